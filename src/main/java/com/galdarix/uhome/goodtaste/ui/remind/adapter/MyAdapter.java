/*
 * Shows a list of users with a checkbox each, so the person on the remind screen can pick up to
 * ten of them. The selected ids and the selected UserInfo list are fetched from the RemindActivity
 * in the constructor and changed in place by the click handler. Rows are loaded by calling
 * clearlist and then addlist, since only addlist triggers a redraw. Each checkbox click adds or
 * removes the user in both collections, then reports the new count and list back to the activity
 * and redraws every row.
 */
package com.galdarix.uhome.goodtaste.ui.remind.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.ui.remind.RemindActivity;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows backing the list, one per position; addlist appends to it and clearlist empties it.
     */
    private List<UserInfo> getUserInfos = new ArrayList<>();
    RemindActivity context;
    ArrayList<UserInfo> focuslist;
    /**
     * User ids that are currently ticked; a row's checkbox state is taken from membership here,
     * and the click handler keeps its size at ten or fewer.
     */
    Set<String> checkPositionlist;
    /**
     * Holds the item view last inflated; it is set just before each holder is built, so the
     * holder's lookup through this field reaches the same row.
     */
    private View view;
    private String tag;
    private RxPreference preference = DataManager.instance().getPreference();

    public MyAdapter(RemindActivity context, String tag) {
        this.context = context;
        this.tag = tag;
        checkPositionlist = context.getCheckPositionlist();
        focuslist = context.getFocuslist();
    }

    /**
     * Does not notify the RecyclerView, so the old rows stay on screen until a following addlist
     * call.
     */
    public void clearlist() {
        getUserInfos.clear();
    }

    public void addlist(List<UserInfo> userInfoList) {
        getUserInfos.addAll(userInfoList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_fans_recycleview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // An entry may be null, which the else branch draws as a blank row.
        final UserInfo info = getUserInfos.get(position);
        if (info != null) {
            ImageDownLoader.get(context).display(info.getAvater(), R.drawable.head_default_icon, holder1.userImage);
            holder1.userName.setText(info.getNickName());

            // Both states are set explicitly because holders are recycled; without the else a
            // reused row would keep the previous user's tick.
            if (checkPositionlist.contains(info.getUserId())){
                holder1.select.setChecked(true);
            }else{
                holder1.select.setChecked(false);
            }
        } else {
            ImageDownLoader.get(context).display(null, holder1.userImage);
            holder1.userName.setText("");
        }

        // A new listener is attached on each bind so the click acts on the user now shown in this
        // holder.
        holder1.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users with no id are ignored, so nothing is stored under an empty key.
                if (!TextUtils.isEmpty(info.getUserId())) {
                    if (checkPositionlist.contains(info.getUserId())){
                        checkPositionlist.remove(info.getUserId());
                        // Drops the first entry with the same id from the focus list; the loop
                        // breaks right after remove(i), so the index shift it causes never
                        // matters.
                        for (int i = 0; i < focuslist.size(); i++) {
                            if (focuslist.get(i).getUserId().equals(info.getUserId())){
                                focuslist.remove(i);
                                break;
                            }
                        }
                    }else{
                        // Caps the selection at ten: with ten ids already held, an eleventh click
                        // only shows the toast and changes nothing.
                        if (checkPositionlist.size() < 10) {
                            checkPositionlist.add(info.getUserId());
                            focuslist.add(info);
                        }else{
                            Toast.makeText(context,context.getString(R.string.remind_persons),Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after every toggle, including a refused one, and passes the count after
                    // the change.
                    context.getUserId(info, checkPositionlist.size());
                    context.setFocuslist(focuslist);
                    // Redraws every row so each checkbox matches the updated id set.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getUserInfos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        CheckBox select;

        public MyViewHolder(View view) {
            super(view);
            userImage = (ImageView) view.findViewById(R.id.user_image);
            userName = (TextView) view.findViewById(R.id.user_name);
            select = (CheckBox) MyAdapter.this.view.findViewById(R.id.user_select1);
        }
    }

}
