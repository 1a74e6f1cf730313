/*
 * Binds each related-video row to the VideoInfo at its position, reusing the row view the list
 * hands back when there is one.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.VideoData;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.List;

/**
 * Rows of the related videos: thumbnail, name and play count. The caller's list is kept, so a
 * change to it shows once the adapter is notified.
 */
public class MoreAdapter extends BaseAdapter {
    private final List<VideoInfo> mVideos;
    private final Context mContext;

    public MoreAdapter(List<VideoInfo> videos, Context context) {
        mVideos = videos;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mVideos.size();
    }

    @Override
    public Object getItem(int position) {
        return mVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a video when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every view in it is rebound below, so nothing from its
        // earlier video remains.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_more_video, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_more_video_image);
        TextView name = (TextView) convertView.findViewById(R.id.tv_more_video_name);
        TextView count = (TextView) convertView.findViewById(R.id.tv_more_video_count);
        VideoInfo videoInfo = mVideos.get(position);
        VideoData data = videoInfo == null ? null : videoInfo.getData();
        if (data != null) {
            ImageDownLoader.get(mContext).display(data.getThumbnail(), R.drawable.showba_defalt_image_bg, image);
            name.setText(data.getName());
            // Trace: a play count of 12 shows as 12 followed by the video_play_text string.
            count.setText(data.getPlayNum() + mContext.getString(R.string.video_play_text));
        } else {
            // A null item or null data still resets the image and both texts, so a recycled row
            // does not keep another video's content.
            ImageDownLoader.get(mContext).display("", R.drawable.showba_defalt_image_bg, image);
            name.setText("");
            count.setText("");
        }
        return convertView;
    }
}
