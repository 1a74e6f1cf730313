/*
 * Binds a list of video comments to RecyclerView rows. Each row shows the creator's avatar and
 * nickname, the creation time, the comment text and a delete control. onCreateViewHolder inflates
 * the row layout and wraps it in a CommentHolder. onBindViewHolder reads the comment at a position
 * and fills that holder's views. The list passed to the constructor is kept by reference and read
 * on every bind and count. Deleting is handed off: tapping the delete control passes the video,
 * creator and comment ids to the caller's CommentDeleteInterface.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The caller's own list, not a copy, so the caller's changes to it are what getItemCount and
     * onBindViewHolder see.
     */
    List<VideoCommentInfo> moreVideoData;
    private Context mContext;
    CommentDeleteInterface mCommentDeleteInterface;

    public CommentAdapter(Context context, List<VideoCommentInfo> videoinfo, CommentDeleteInterface commentDeleteInterface){
        moreVideoData = videoinfo;
        // Keeps the application context rather than the given one, so the adapter does not hold a
        // reference to an Activity.
        mContext = context.getApplicationContext();
        mCommentDeleteInterface = commentDeleteInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments_listview, parent, false);
        CommentHolder commentHolder = new CommentHolder(view);
        return commentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentHolder mHolder = (CommentHolder) holder;

        VideoCommentInfo data = moreVideoData.get(position);

        UserInfo userInfo = data.getCreaterUserInfo();
        VideoCommentInfo.Data commentData = data.getData();


        // The delete control shows only when the comment data exists and isDelete() is true.
        // Otherwise it is set to GONE explicitly, because a recycled holder keeps the visibility
        // from the row it showed before.
        if (commentData != null && commentData.isDelete()){
            mHolder.userDele.setVisibility(View.VISIBLE);
        }else{
            mHolder.userDele.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so the captured position matches the row
        // currently in this holder. The creator id becomes null when the comment has no creator
        // info.
        mHolder.userDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserInfo delCreator = moreVideoData.get(position).getCreaterUserInfo();
                String strDelCreatorId = delCreator != null ? delCreator.getUserId() : null;
                String strDelCommentId = moreVideoData.get(position).getData().getId();
                String strDelVideoId = moreVideoData.get(position).getData().getVideoId();
                mCommentDeleteInterface.delete(strDelVideoId,strDelCreatorId,strDelCommentId);
        }});



        // Both else branches clear the views, so a recycled row does not keep the previous
        // comment's avatar, name, date or text.
        if (userInfo!=null) {
            ImageDownLoader.get(mContext).display(userInfo.getAvater(),mHolder.userImage);
            mHolder.userName.setText(userInfo.getNickName());
        } else {
            ImageDownLoader.get(mContext).display(null,mHolder.userImage);
            mHolder.userName.setText("");
        }
        if (commentData!=null){
            mHolder.userDate.setText(commentData.getCreateTimeStr());
            mHolder.userMessage.setText(commentData.getContent());
        }else{
            mHolder.userDate.setText("");
            mHolder.userMessage.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return moreVideoData.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind reuses these references
     * without searching the view tree again.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userDate;
        TextView userName;
        TextView userMessage;
        TextView userDele;

        public CommentHolder(View v) {
            super(v);
            userImage = (ImageView) v.findViewById(R.id.iv_user_image);
            userDate = (TextView) v.findViewById(R.id.tv_report_date);
            userName = (TextView) v.findViewById(R.id.tv_user_name);
            userMessage = (TextView) v.findViewById(R.id.tv_report_message);
            userDele = (TextView) v.findViewById(R.id.tv_user_delete);
        }
    }

}
