/*
 * Shows the current user's show-bar notifications in a list. Once the activity exists,
 * onActivityCreated asks ShowBarActionCreator for all notifications of the user. The result
 * returns through onRxStoreChanged as a ShowBarStore event, which replaces list, refreshes
 * MyAdapter and then calls updataShowMsg. MyAdapter draws each ShowMessage according to its type
 * string, colours its text by its isRead flag, and loads the avatar and photo through
 * ImageDownLoader. The loading frame stays visible from onCreateView until the fetch event or an
 * error arrives.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.a_2;

import com.a.a.a.a.c;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.ShowBarActionCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.stores.ShowBarStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseFragment;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.widgets.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀吧消息
 */
public class ShowBarMessageFragment extends BaseFragment {
    private View mRootView;
    /**
     * Created in onCreate from the activity. onCreateView uses it instead of the inflater it is
     * passed.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * ShowBarMessageFragment$$ViewBinder assigns these two fields directly in bind and sets them
     * to null in unbind, so they cannot be private.
     */
    @a_2(a = R.id.lv_showbar_msg)
    ListView lvShowBarMsg;

    @a_2(a = R.id.rl_loading_frame)
    RelativeLayout loading;
    private MyAdapter adapter;
    private boolean isShowAllMsg = true;
    private String userId;
    /**
     * Backing data for the adapter. Each "id_showbar_getall_notify" event replaces its contents
     * with the whole fetched batch.
     */
    List<ShowMessage> list = new ArrayList<ShowMessage>();
    private ShowBarStore showBarStore;
    private ShowBarActionCreator mShowBarActionCreator;
    /**
     * Holds the list returned by the store. list receives the same elements through addAll instead
     * of sharing this reference.
     */
    private List<ShowMessage> unreadNotifys;
    final private static int HEAD_ITEM = 0;
    /**
     * Derived as HEAD_ITEM + 1, which is 1.
     */
    final private static int CONTENT_ITEM = HEAD_ITEM + 1;
    /**
     * These strings are matched against ShowMessage.getType() in MyAdapter.getView. The comparison
     * is exact, so a type such as "01" matches none of them.
     */
    private static final String ONE = "1";//点赞
    public static final String TWO = "2";//评论
    public static final String THERE = "3";//提醒
    public static final String FOUR = "4";//关注
    private static final int MAX_TEXT_LINE_NUMBER = 3;
    public static final int MAX = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(getActivity());

        // Built in onCreate so it exists before onActivityCreated calls getAllNotify. The three
        // helper getters read the application object, so the fragment must already be attached to
        // its activity.
        mShowBarActionCreator = new ShowBarActionCreator(
                getActivity(),
                getDataManager(),
                getDispatcher(),
                getSubscriptionManager()
        );
        // Reports a fixed event id each time the fragment is created.
        MobEventUtil.onEvent(getActivity(), "1046010001");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the fragment container are
        // applied to the root view.
        mRootView = mLayoutInflater.inflate(R.layout.fragment_showbar_msg, null);
        // The fields loading and lvShowBarMsg are read right after this call, so it has to come
        // first.
        ButterKnife.a(this, mRootView);
        // Stays visible until onRxStoreChanged gets the fetch event or onRxError runs.
        loading.setVisibility(View.VISIBLE);
        // Attaches an adapter over the still-empty list. Rows appear only once the fetch event
        // fills list.
        initView();
        // 设置分割线
        lvShowBarMsg.setDivider(getResources().getDrawable(R.drawable.divide));
        // Gives a 1-pixel divider drawn with the divide drawable.
        lvShowBarMsg.setDividerHeight(1);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here, once the activity exists, and passed to getAllNotify. The later updataShowMsg
        // call fetches the id from UserStore again instead of using this field.
        userId = UserStore.get(getContext()).getUserId();
        mShowBarActionCreator.getAllNotify(userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.a(this);
    }

    private void initView() {
        adapter = new MyAdapter();
        lvShowBarMsg.setAdapter(adapter);
    }

    @Override
    public void onRxStoresRegister() {
        // The store is fetched and registered in this hook. onRxStoresUnRegister relies on
        // showBarStore having been set here.
        showBarStore = ShowBarStore.get(getActivity());
        showBarStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        showBarStore.unregister();
    }

    @Override
    public void onRxStoreChanged(b event) {
        // Events are matched by string, first on the store name and then on the action id from
        // event.b().a(). The two base_store loading cases do nothing, so only the fetch event and
        // onRxError hide the loading frame.
        switch (event.a()) {
            case "ShowBarStore":
                String id = event.b().a();
                switch (id) {
                    case "id_showbar_getall_notify":
                        loading.setVisibility(View.GONE);
                        // Messages are replaced and the adapter is refreshed before updataShowMsg
                        // is sent. The rows therefore already hold the isRead values from this
                        // fetch.
                        unreadNotifys = showBarStore.getShowAllMessages();
                        list.clear();
                        list.addAll(unreadNotifys);
                        adapter.notifyDataSetChanged();
                        mShowBarActionCreator.updataShowMsg(UserStore.get(getActivity().getApplicationContext()).getUserId());
                        break;
                }
                break;
            case "base_store_show_loading":
                break;
            case "base_store_stop_loading":
                break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Every error hides the loading frame, whatever action failed. The list keeps its previous
        // contents.
        loading.setVisibility(View.GONE);
    }

    /**
     * Each getter casts the application context to HaierApplication. getActivity() must not be
     * null, so these getters work only while the fragment is attached.
     */
    private DataManager getDataManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getDataManager();
    }

    private com.a.a.a.b.a_2 getDispatcher() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().e();
    }

    private com.a.a.a.d.b getSubscriptionManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().f();
    }

    /**
     * Reads the fragment's list field directly, so every change to list must be followed by
     * notifyDataSetChanged, as onRxStoreChanged does.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so an id does not follow its message when the list is
            // replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the view tag. Any view property that a branch below leaves
            // unset keeps the value from the message this row showed before.
            ViewHodler vHodler = null;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_my_msg_showbar, null);
                vHodler = new ViewHodler();
                vHodler.avater = (RoundedImageView) convertView.findViewById(R.id.iv_commen_user_icon);
                vHodler.nickName = (TextView) convertView.findViewById(R.id.tv_comment_username);
                vHodler.typecon = (TextView) convertView.findViewById(R.id.tv_comment_typecon);
                vHodler.iv = (ImageView) convertView.findViewById(R.id.iv_liked_showbar);
                vHodler.msg = (TextView) convertView.findViewById(R.id.tv_showbar_msg);
                vHodler.time = (TextView) convertView.findViewById(R.id.tv_time_showbar);
                vHodler.photo = (RoundedImageView) convertView.findViewById(R.id.iv_show_picture);
                vHodler.shawMore = (TextView) convertView.findViewById(R.id.tv_show_content_more);

                // The fade-in animation is attached only when a row is first inflated, not when a
                // recycled row is bound again.
                Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                convertView.setAnimation(fadeInAnimation);
                convertView.setTag(vHodler);
            } else {
                vHodler = (ViewHodler) convertView.getTag();
            }
            ShowMessage showMessage = list.get(position);
            vHodler.time.setText(showMessage.getTime());
            vHodler.nickName.setText(showMessage.getNickName());
            showMessage.getId();

            // An empty type skips the switch and only hides iv and typecon. A type other than "1"
            // to "4" matches no case, so only the shared avatar and photo code below changes the
            // row.
            if (!"".equals(showMessage.getType())) {
                switch (showMessage.getType()) {
                    case ONE://点赞
                        // An isRead of -1 marks the message unread and selects the message_unread
                        // colour. Any other value, such as 0 or 1, selects home_rank_more_cooker.
                        if (showMessage.getIsRead() == -1) {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.message_unread));
                        } else {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.home_rank_more_cooker));
                        }
                        vHodler.typecon.setVisibility(View.GONE);
                        // The like type is the only branch that shows the iv image.
                        vHodler.iv.setVisibility(View.VISIBLE);
                        vHodler.msg.setText(ShowBarMessageFragment.this.getString(R.string.favour_you));
                        vHodler.shawMore.setVisibility(View.GONE);
                        break;
                    // Example: type "2" with isRead -1 and msg "Nice" gives the unread colour,
                    // hides iv and typecon, and shows the text "Nice".
                    case TWO://评论
                        if (showMessage.getIsRead() == -1) {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.message_unread));
                        } else {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.home_rank_more_cooker));
                        }
                        vHodler.typecon.setVisibility(View.GONE);
                        vHodler.typecon.setVisibility(View.GONE);
                        vHodler.iv.setVisibility(View.GONE);
                        // For an empty comment text the msg text is cleared. shawMore
                        // visibility is not set in this case.
                        if (!"".equals(showMessage.getMsg())) {
                            vHodler.msg.setText(showMessage.getMsg());
                        } else {
                            vHodler.msg.setText("");
                        }
                        break;
                    case THERE://提醒
                        if (showMessage.getIsRead() == -1) {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.message_unread));
                        } else {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.home_rank_more_cooker));
                        }
                        vHodler.typecon.setVisibility(View.GONE);
                        vHodler.msg.setText(ShowBarMessageFragment.this.getString(R.string.remind_you));
                        vHodler.iv.setVisibility(View.GONE);
                        vHodler.shawMore.setVisibility(View.GONE);
                        break;
                    case FOUR://关注
                        if (showMessage.getIsRead() == -1) {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.message_unread));
                        } else {
                            vHodler.msg.setTextColor(getResources().getColor(R.color.home_rank_more_cooker));
                        }
                        vHodler.typecon.setVisibility(View.GONE);
                        vHodler.typecon.setVisibility(View.VISIBLE);
                        vHodler.iv.setVisibility(View.GONE);
                        vHodler.typecon.setVisibility(View.GONE);
                        vHodler.shawMore.setVisibility(View.GONE);
                        vHodler.msg.setText(ShowBarMessageFragment.this.getString(R.string.attention_you));
                        break;
                }
            } else {
                vHodler.iv.setVisibility(View.GONE);
                vHodler.typecon.setVisibility(View.GONE);
            }

            // The avatar is loaded once with no placeholder. When its URL is not empty, the view
            // is made visible and loaded again with head_default_icon as the placeholder. With an
            // empty URL the row keeps whatever visibility it had before.
            ImageDownLoader.get(getActivity()).display(showMessage.getAvater(), vHodler.avater);
            if (!"".equals(showMessage.getAvater())) {
                vHodler.avater.setVisibility(View.VISIBLE);
                ImageDownLoader.get(getActivity()).display(showMessage.getAvater(), R.drawable.head_default_icon, vHodler.avater);
            }
            // When the photo URL is empty, the photo view is hidden.
            if (!"".equals(showMessage.getPhoto())) {
                vHodler.photo.setVisibility(View.VISIBLE);
                ImageDownLoader.get(getActivity()).display(showMessage.getPhoto(), vHodler.photo);
            } else {
                vHodler.photo.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Caches the row's child views so that a recycled row skips findViewById.
         */
        class ViewHodler {
            RoundedImageView avater;
            TextView nickName;
            TextView msg;
            ImageView iv;
            TextView time;
            TextView typecon;
            RoundedImageView photo;
            TextView shawMore;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported to MobEventUtil as a pair, each with the activity.
        MobEventUtil.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEventUtil.onPause(getActivity());
    }
}
