/*
 * Adapts a list of ChefInfo into list rows showing each entry's user id and avatar. getView builds
 * or recycles a row and caches its child views in a ViewHolder stored as the row's tag.
 * updateViewList swaps in new data and asks the list to redraw, so it must run on the UI thread
 * like any adapter change.
 */
package com.galdarix.uhome.goodtaste.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo;
import com.galdarix.uhome.goodtaste.ui.main.HandleHomeRankInterface;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseAdapter {

    private List<ChefInfo> mData;
    private Activity mActivity;
    /**
     * Created once from the activity in the constructor and reused for every row inflation.
     */
    private LayoutInflater mInflater = null;
    private HandleHomeRankInterface mHandleHomeRankInterface;
    private static final String TAG = "RankAdapter";

    public RankAdapter(Activity activity, List<ChefInfo> data,HandleHomeRankInterface itf) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(mActivity);
        // A null list becomes an empty one, so getCount and getView never dereference null.
        if (data == null) {
            this.mData = new ArrayList<ChefInfo>();
        } else {
            this.mData = data;
        }
        this.mHandleHomeRankInterface = itf;
    }

    @Override
    public int getCount() {

        return mData.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a fresh row is inflated and searched with findViewById; a recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_rank_cooker, null);
            vh.ivCookerPic = (ImageView) convertView.findViewById(R.id.item_rank_cooker_pic);
            vh.tvCookerId = (TextView) convertView.findViewById(R.id.item_rank_cooker_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The name field shows the user id, not a display name.
        vh.tvCookerId.setText(mData.get(position).getUserId());
        // The placeholder is set explicitly for empty avatars so a recycled row never keeps the
        // previous entry's picture.
        if (TextUtils.isEmpty(mData.get(position).getAvater())) {
            vh.ivCookerPic.setImageResource(R.drawable.test_pic_user);
        } else {
            ImageDownLoader.get(mActivity).display(mData.get(position).getAvater(),
                    R.drawable.test_pic_user, vh.ivCookerPic);
        }
        return convertView;
    }

    public void updateViewList(List<ChefInfo> list) {

        // Null or empty lists are ignored, so the rows already shown stay in place. Otherwise the
        // adapter keeps a reference to the caller's list rather than a copy.
        if (list != null && list.size() > 0) {
            mData = list;
            HaierLoger.d(TAG, "updateRankViewList list.size()" + list.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Static so holders carry no reference to the adapter.
     */
    static class ViewHolder {
        public ImageView ivCookerPic;
        public TextView tvCookerId;
    }
}
