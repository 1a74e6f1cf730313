/*
 * Shows a pull-to-refresh, load-more feed of shows kept in ShowBarStore, merged with the current
 * user's unsent shows read from the local database. Adapter callbacks for follow, delete, comment,
 * share and resend start requests through the action creators. Results come back as store-change
 * or error events in onRxStoreChanged and onRxError, which edit the store lists in place and then
 * redraw the adapter. Fields such as showItem, showInfo, numSIZE, filePathList and count carry
 * state from a request to its result, so each result handler assumes the matching action set them
 * first. Resending a show uploads its images one at a time, retrying each, and then posts the text
 * with the returned image URLs.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.a_2;

import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.HomePageActionCreator;
import com.galdarix.uhome.goodtaste.actions.PhotoActionCreator;
import com.galdarix.uhome.goodtaste.actions.ShowBarActionCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.FocusUser_Table;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo_Table;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.ChefStore;
import com.galdarix.uhome.goodtaste.stores.PhotoStore;
import com.galdarix.uhome.goodtaste.stores.ShowBarStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseFragment;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.clipphoto.InfosPhotoActivity;
import com.galdarix.uhome.goodtaste.ui.clipphoto.UpLoadFile;
import com.galdarix.uhome.goodtaste.ui.login.LoginActivity;
import com.galdarix.uhome.goodtaste.ui.main.HomeActivity;
import com.galdarix.uhome.goodtaste.utils.DateUtil;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.utils.NetWorkUtils;
import com.galdarix.uhome.goodtaste.widgets.CustomProgressDialog;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.goodtaste.widgets.HomePtrClassicFrameLayout;
import com.galdarix.uhome.goodtaste.widgets.ProgressDialog;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrDefaultHandler;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrFrameLayout;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrHandler;
import com.raizlabs.android.dbflow.sql.language.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShowBarFragment extends BaseFragment implements ShowBaAdapterCallback {

    /**
     * Request codes that let onActivityResult tell a single new comment apart from a returned full
     * comment list.
     */
    private static final int REQUEST_CODE_SHOW_COMMENT = 1001;
    private static final int REQUEST_CODE_SHOW_ALLCOMMENT = 2001;
    public static final String TAG = "ShowBarFragment";
    private View mRootView;
    private static final int STR_ONE = 1;
    /**
     * Intent extra keys for the show id and the adapter position sent to ShowBarCommentsActivity;
     * the position comes back under the same "show_item" key.
     */
    public final static String SHOW_KEY = "ShowBarComment";
    private static final String SHOW_ITEM = "show_item";
    private static final int STR_FOUR = 4;
    private static final int STR_ZERO = 0;
    /**
     * Page size. The local query loads at most this many sent shows, and load-more is enabled only
     * once the list holds at least this many items.
     */
    public static final int PAGE_NUM = 10;

    @a_2(a = R.id.lv_show_bar)
    HaoRecyclerView lvShowbarActivity;
    @a_2(a = R.id.iv_show)
    ImageView ivShow;
    @a_2(a = R.id.rl_loading_frame)
    RelativeLayout loading;
    private PhotoInfo upLoadPhoto;
    private ChefStore mChefStore;
    private PhotoStore mPhotoStore;
    private CustomProgressDialog progressDialog;
    @a_2(a = R.id.menu_ptr_frame)
    HomePtrClassicFrameLayout mPtrFrame;
    @a_2(a = R.id.rl_loading_frame_text)
    TextView tvLoading;
    ShowBarActionCreator mShowBarActionCreator;
    ShowBarStore mShowBarStore;
    UserStore mUserStore;
    ShowBarAdapter adapter;
    private HomePageActionCreator mHomePageActionCreator;
    /**
     * The item whose follow or unfollow request is pending. The ChefStore result handler reads it
     * and then clears it, so a result that arrives with no pending item is ignored.
     */
    private ShowBarItemInfo showItem;
    private LayoutInflater mLayoutInflater;
    private final boolean getAllShowMsg = false;
    private ProgressDialog mProgressDialog;
    /**
     * True while a load-more request runs; onStop uses it to end the footer's loading state.
     */
    boolean isLoadingMore = false;
    private int adapterItem;
    /**
     * Id of the user the cached data belongs to; the local database queries filter by it.
     */
    private String userId;
    /**
     * Index into filePathList of the image being uploaded. It also indexes count and advances
     * after each successful upload.
     */
    int numSIZE = 0;
    String[] filePathList;
    private PhotoActionCreator photoActionCreator;
    private List<PhotoInfo> uploadPhotoList = new ArrayList<>();
    /**
     * Failed-attempt counter for each image, one slot per entry of filePathList.
     */
    int[] count;
    /**
     * Send time of the item being resent, passed with the new show id to updataShowId once the
     * text is posted.
     */
    private long createTime = 0;
    /**
     * Base64 text of the most recently encoded image. getBitmap2String writes it and upLoadPhoto
     * reads it, so the encode must run first.
     */
    private String fromUtftoBase64 = "'";
    /**
     * The show targeted by the latest comment action; comment results edit this object in place.
     */
    private ShowInfo showInfo;
    private String sendMsg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three action creators are built on the same data manager, dispatcher and
        // subscription manager, taken from the application.
        mShowBarActionCreator = new ShowBarActionCreator(getActivity(), getDataManager(), getDispatcher(),
                getSubscriptionManager());
        mShowBarStore = ShowBarStore.get(getActivity());
        mHomePageActionCreator = new HomePageActionCreator(getActivity(), getDataManager(), getDispatcher(),
                getSubscriptionManager());
        photoActionCreator = new PhotoActionCreator(getActivity(), getDataManager(), getDispatcher(),
                getSubscriptionManager());
        mUserStore = UserStore.get(getActivity());
        // Captured at creation. onResume compares it with the current user to detect an account
        // switch, then takes the new user's id.
        userId = mUserStore.getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutInflater = LayoutInflater.from(getActivity());

        // Inflated with a null parent, so layout parameters on the XML root are not applied.
        mRootView = mLayoutInflater.inflate(R.layout.activity_showbar, null);

        ButterKnife.a(this, mRootView);
        // getShowBarLocalDatas fills the store lists before initView builds the adapter from them
        // and sets the load-more state from their size.
        getShowBarLocalDatas();
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Both progress dialogs are closed first, while the activity is still attached.
        stopProgressDialog();
        dismissDialog();
        super.onDestroyView();
        ButterKnife.a(this);
        // Drops the last encoded image text.
        fromUtftoBase64 = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store list may already be filled from an earlier visit, so the loading overlay is
        // hidden again here.
        if (mShowBarStore.getShowbarItemInfoList().size() > 0)
            loading.setVisibility(View.GONE);
        // When logged in, this refreshes the unread-notice count. When logged out, every item is
        // marked -1, the same value filterUserFocus gives when the token is empty.
        if (!TextUtils.isEmpty(mUserStore.getAccessToken())) {
            mShowBarActionCreator.getUnReadNotify(mUserStore.getUserId());
        } else {
            if (mShowBarStore.getShowbarItemInfoList().size() > 0) {
                for (ShowBarItemInfo itemInfo : mShowBarStore.getShowbarItemInfoList()) {
                    itemInfo.setIsSubscribe(-1);
                }
            }
        }

        // After an account switch, the new user may like every cached show.
        if(!userId.equals(mUserStore.getUserId())) {
            for(ShowBarItemInfo itemInfo : mShowBarStore.getShowbarItemInfoList()) {
                itemInfo.setIsCanLiked(0);
            }
            userId = mUserStore.getUserId();
        }

        // Recomputes every item's follow flag from the focus list and the current user before
        // redrawing.
        filterUserFocus();
        adapter.notifyDataSetChanged();
        if (mShowBarStore.getShowbarItemInfoList().size() != 0) {
            loading.setVisibility(View.GONE);
        }
        MobEventUtil.onEvent(getActivity(),"1046001000");
        MobEventUtil.onPageStart(getActivity(), "1046001001");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEventUtil.onPageEnd(getActivity(), "1046001001");

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Used by pull-to-refresh and the loading overlay. When logged in it also refreshes unread
     * notices and the followed-user list; in every case it requests the newest page.
     */
    final void loadingData() {
        if (!TextUtils.isEmpty(mUserStore.getAccessToken())) {
            mShowBarActionCreator.getUnReadNotify(mUserStore.getUserId());
            mHomePageActionCreator.getAllFocusUser(mUserStore.getUserId());
        }
        mShowBarActionCreator.getLastestList();
    }

    private void initView() {
        // Pull-to-refresh setup. The refresh itself is driven by mPtrHandler, which reloads
        // through loadingData.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(mPtrHandler);
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.disableWhenHorizontalMove(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvShowbarActivity.setLayoutManager(linearLayoutManager);
        // The adapter is built from the store's item list and unread messages. Later code edits
        // that store list and then notifies the adapter.
        adapter = new ShowBarAdapter(getActivity(), mShowBarStore.getShowbarItemInfoList(), mShowBarStore.getShowUnreadMessages(), this);
        lvShowbarActivity.addItemDecoration(new SimpleDividerItemDecoration(getContext().getApplicationContext()));
        lvShowbarActivity.setAdapter(adapter);
        // A click on the list is used only to retry a failed load-more. When loadMoreFail is set,
        // it clears the flag, resets the footer and asks again for the page after the last
        // successfully sent show found from the end, or for the newest page when none is found.
        lvShowbarActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (loadMoreFail) {
                    loadMoreFail = false;
                    isLoadingMore = true;
                    lvShowbarActivity.setloadFail();
                    lvShowbarActivity.setCanloadMore(true);
                    String id = "";
                    // Scans from the end toward the front for an item with isSendShowSuccess == 1,
                    // so unsent items at the tail are passed over.
                    for (int j = mShowBarStore.getShowbarItemInfoList().size() - 1; j > 0; j--) {
                        if (mShowBarStore.getShowbarItemInfoList().get(j).getIsSendShowSuccess() == 1) {
                            id = mShowBarStore.getShowbarItemInfoList().get(j).getShowInfo().getId();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(id)) {
                        //重新发送
                        mShowBarActionCreator.getLastestList();
                    } else {
                        //重新发送
                        mShowBarActionCreator.getShowBarItem(id, DateUtil.getFormatCurrentTime());
                    }

                }
            }
        });
        // With a full first page (10 or more items) the footer may load more; with fewer items it
        // is disabled.
        if (mShowBarStore.getShowbarItemInfoList().size() >= PAGE_NUM) {
            lvShowbarActivity.setCanloadMore(true);
            lvShowbarActivity.loadMoreComplete();
        } else {
            lvShowbarActivity.setCanloadMore(false);
        }
        // mProgressDialog shows text for delete and send, while progressDialog is used by the
        // follow and unfollow flow.
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_ProgressDialog);
        progressDialog = new CustomProgressDialog(getActivity(), R.style.ProgressHUD);
        // The iv_show button opens photo publishing only for a logged-in user. Otherwise it goes
        // straight to login, without the toast that checkIsLogin shows.
        mRootView.findViewById(R.id.iv_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobEventUtil.onEvent(getActivity(), "1046008000");

                if (!TextUtils.isEmpty(mUserStore.getAccessToken())) {
                    Intent intent = new Intent(getActivity(), InfosPhotoActivity.class);
                    startActivity(intent);
                } else {
                    goLogin();
                }
            }
        });
        // Visible at first; the first-page result or error later hides it or changes its text.
        // Tapping it resets the text and reloads.
        loading.setVisibility(View.VISIBLE);
        loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLoading.setText(getString(R.string.search_loading_title));
                loadingData();
            }
        });
        // Initial network fetch, started right after setup, on top of the local data already in
        // the list.
        if (!TextUtils.isEmpty(mUserStore.getAccessToken())) {
            mShowBarActionCreator.getUnReadNotify(mUserStore.getUserId());
        }
        mShowBarActionCreator.getLastestList();
        // Load-more waits one second through handler message 0, and only when the list already
        // holds a full page.
        lvShowbarActivity.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (mShowBarStore.getShowbarItemInfoList().size() >= PAGE_NUM) {
                    Message obtain = handler.obtainMessage();
                    obtain.what = 0;
                    handler.sendMessageDelayed(obtain, 1000);
                }
            }
        });

        // The publish button hides while the list scrolls and comes back when scrolling stops.
        lvShowbarActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ivShow.setVisibility(View.VISIBLE);
                } else {
                    ivShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


        });


    }

    private void getShowBarLocalDatas() {
        // Sent shows: at most PAGE_NUM of them, highest showInfo_id first.
        List<ShowBarItemInfo> datas = c.a().from(ShowBarItemInfo.class).
                where(ShowBarItemInfo_Table.isSendShowSuccess.eq(1)).
                orderBy(ShowBarItemInfo_Table.showInfo_id, false).
                limit(PAGE_NUM).queryList();
        // This user's unsent shows, newest sendTime first; filterShowInfos reads index 0 as the
        // newest and the last index as the oldest.
        List<ShowBarItemInfo> failItems = c.a().from(ShowBarItemInfo.class).
                where(ShowBarItemInfo_Table.isSendShowSuccess.notEq(1)).and(ShowBarItemInfo_Table.userInfo_userId.eq(userId)).
                orderBy(ShowBarItemInfo_Table.sendTime, false).queryList();
        List<FocusUser> focusUsers = c.a().from(FocusUser.class).
                where(FocusUser_Table.loginUserId.eq(userId)).queryList();

        // Each store list is replaced only when its query returned a list.
        if (datas != null) {
            mShowBarStore.getShowbarItemInfoList().clear();
            mShowBarStore.getShowbarItemInfoList().addAll(datas);
        }
        if (failItems != null) {
            mShowBarStore.getShowbarFailItemInfos().clear();
            mShowBarStore.getShowbarFailItemInfos().addAll(failItems);
        }
        if(focusUsers != null) {
            mShowBarStore.getFocusUserList().clear();
            mShowBarStore.getFocusUserList().addAll(focusUsers);
            // No local follow records for this user means the followed users are fetched from the
            // server.
            if(focusUsers.size() == 0) {
                mHomePageActionCreator.getAllFocusUser(UserStore.get(getContext().getApplicationContext()).getUserId());
            }
        }
        // Merges unsent shows into the cached page, with isPullDown true so unsent shows newer
        // than the page also go on top. The merged list is copied back into the store list after
        // clearing it.
        List<ShowBarItemInfo> filterItems = filterShowInfos(mShowBarStore.getShowbarItemInfoList(), true);
        mShowBarStore.getShowbarItemInfoList().clear();
        mShowBarStore.getShowbarItemInfoList().addAll(filterItems);

        filterUserFocus();
        initLoddingLay();
    }

    /**
     * 判断是否显示加载页面
     */
    private void initLoddingLay() {
        if (mShowBarStore.getShowbarItemInfoList().size() == 0) {
            tvLoading.setText(getString(R.string.search_loading_title));
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClickFocus(ShowBarItemInfo item, int position) {
        MobEventUtil.onEvent(getActivity(), "1046004000");
        // Only logged-in users get past this check. The item and position are saved for the
        // "home_cooker_subscribe" result, which reads showItem.
        if (checkIsLogin()) {

            showItem = item;
            adapterItem = position;
            progressDialog.setStyle(getActivity(), true, false, null, 1);
            progressDialog.show();
            mHomePageActionCreator.homeCookerSubscribe(mUserStore.getUserId(), item.getUserInfo().getUserId());
        }
    }

    @Override
    public void showDeleteShowDialog(ShowBarItemInfo itemInfo) {
        // Deletes at once, with no confirm step; the "id_showbar_delete_show" result closes this
        // dialog.
        showProgressDialog(getActivity().getString(R.string.showba_delete_now),
                null, false);
        mShowBarActionCreator.deleteShow(itemInfo, mUserStore.getUserId());
    }

    @Override
    public void showDeleteCommentDialog(ShowInfo showInfo, final String commentId) {
        // Saved so the "id_showbar_delete_comment" result can remove the comment from this object
        // and lower reply counts.
        this.showInfo = showInfo;
        // The delete request is sent only from the listener passed here, under the delete button
        // text.
        new DialogHelper(getActivity()).showDialog2(
                getActivity().getString(R.string.message_dialog_title),
                getActivity().getString(R.string.showba_delete_dialog_msg),
                getActivity().getString(R.string.showba_delete_dialog_cancle),
                getActivity().getString(R.string.showba_delete_dialog_delete),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog(getActivity().getString(R.string.showba_delete_now),
                                null, false);
                        mShowBarActionCreator.deleteComment(commentId,UserStore.get(getActivity()).getUserId());
                    }
                });
    }

    /**
     * Pull-down reloads through loadingData. Pulling is allowed only when PtrDefaultHandler finds
     * that the content can be pulled down.
     */
    private PtrHandler mPtrHandler = new PtrHandler() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            loadingData();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };

    @Override
    public void addPraise(String showId) {
        MobEventUtil.onEvent(getActivity(), "1046006000");
        // The local like count is not changed here, and the "id_showbar_add_praise" result case
        // does nothing.
        mShowBarActionCreator.addPraise(mUserStore.getUserId(), showId);
    }

    @Override
    public void openCommentInput(UserInfo userInfo, ShowInfo showInfo) {
        MobEventUtil.onEvent(getActivity(), "1046007000");
        if (checkIsLogin()) {
            // Kept so onActivityResult can add the new comment to this show.
            this.showInfo = showInfo;
            Intent intent = new Intent(getActivity(), ShowInputComentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("showId", showInfo.getId());
            bundle.putSerializable("toUserInfo", userInfo);
            intent.putExtras(bundle);
            // The reply is handled under REQUEST_CODE_SHOW_COMMENT.
            startActivityForResult(intent, REQUEST_CODE_SHOW_COMMENT);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onClickHasFocus(ShowBarItemInfo item, int position) {
        if (checkIsLogin()) {
            // Same flow as onClickFocus, but the request is an unsubscribe, whose result is
            // "home_cooker_unsubscribe".
            showItem = item;
            adapterItem = position;
            progressDialog.setStyle(getActivity(), true, false, null, 2);
            progressDialog.show();
            mHomePageActionCreator.homeCookerUnSubscribe(mUserStore.getUserId(), item.getUserInfo().getUserId());
        }
    }

    @Override
    public void gotoUserPage(String userId) {
        MobEventUtil.onEvent(getActivity(), "1046002000");
        // Without a network it only shows a toast. Otherwise it opens the chef's page, built from
        // the chef's id and the viewer's id, in WebActivity.
        if (NetWorkUtils.isNetworkAvailable(getActivity())) {
            String h5Url = H5HybirdUrl.getCookerPersonalH5Url(userId, mUserStore.getUserId());
            Intent intentWeb = new Intent().setClass(getActivity(), WebActivity.class);
            intentWeb.putExtra("url", h5Url);
            intentWeb.putExtra("title", getString(R.string.his_mine));
            startActivity(intentWeb);
        } else {
            Toast.makeText(getActivity(), this.getString(R.string.net_no), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void gotoAllComment(ShowInfo showInfo, int position) {
        Intent intent = new Intent(getActivity(), ShowBarCommentsActivity.class);
        intent.putExtra(SHOW_KEY, showInfo.getId());
        intent.putExtra(SHOW_ITEM, position);
        // Copies each CommsInfo field by field into a CommentShowInfo; a null comment list sends
        // an empty list.
        List<CommentShowInfo> commentShowInfos = new ArrayList<>();
        if (showInfo.getCommInfos() != null) {
            for (CommsInfo comminfo : showInfo.getCommInfos()) {
                CommentShowInfo commentShowInfo = new CommentShowInfo();
                commentShowInfo.setCreateTime(comminfo.getCreateTime());
                commentShowInfo.setShowId(comminfo.getShowId());
                commentShowInfo.setId(comminfo.getId());
                commentShowInfo.setContent(comminfo.getContent());
                commentShowInfo.setFromUser(comminfo.getFromUser());
                commentShowInfo.setFromUserInfo(comminfo.getFromUserInfo());
                commentShowInfo.setToUser(comminfo.getToUser());
                commentShowInfo.setToUserInfo(comminfo.getToUserInfo());
                commentShowInfos.add(commentShowInfo);
            }
        }
        // ArrayList is Serializable, so the whole list travels as one extra. The reply is handled
        // under REQUEST_CODE_SHOW_ALLCOMMENT.
        intent.putExtra("comment_list", (Serializable) commentShowInfos);
        startActivityForResult(intent, REQUEST_CODE_SHOW_ALLCOMMENT);
    }

    @Override
    public void updataShowMsg(String showId) {
        MobEventUtil.onEvent(getActivity(), "1046010000");
    }

    @Override
    public void gotoReSend(ShowBarItemInfo showBarItemInfo) {
        // Resets the upload chain: index 0, and no returned photos yet.
        numSIZE = 0;
        uploadPhotoList.clear();
        createTime = showBarItemInfo.getSendTime();
        // Image paths are stored comma-separated, so "a.jpg,b.jpg" gives two paths and a two-slot
        // retry counter.
        filePathList = showBarItemInfo.getShowInfo().getImageUrl().split(",");
        count = new int[filePathList.length];
        getUpLoadPhoto(showBarItemInfo);

    }

    @Override
    public void toShare(final ShowBarItemInfo item) {
        MobEventUtil.onEvent(getActivity(), "1046005000");
        if (checkIsLogin()) {
            DialogHelper dialogHelper = new DialogHelper(getActivity());
            // Missing user or show info falls back to empty strings in the share title and URL.
            String userName = "";
            if (item.getUserInfo() != null) {
                userName = item.getUserInfo().getNickName();
            }
            String showId = "";
            if (item.getShowInfo() != null) {
                showId = item.getShowInfo().getId();
            }
            dialogHelper.showCommonShareDialog(
                    getActivity().getString(R.string.share_showba_dialog_title),
                    getActivity().getString(R.string.share_showba_title, userName),
                    getActivity().getString(R.string.share_showba_text),
                    H5HybirdUrl.getShowShareH5Url(showId),
                    new DialogHelper.OnShareSucess() {
                        @Override
                        public void onSucess() {
                            // After a successful share, the first list item with the same show id
                            // gets its share count raised by one, and only that row is redrawn.
                            // The server is then asked to count the share too.
                            int result = -1;
                            for (int i = 0; i < mShowBarStore.getShowbarItemInfoList().size(); i++) {
                                ShowBarItemInfo itemInfo = mShowBarStore.getShowbarItemInfoList().get(i);
                                if (itemInfo.getShowInfo().getId().equals(item.getShowInfo().getId())) {
                                    int shareNumber = itemInfo.getShowInfo().getShareNumber();
                                    itemInfo.getShowInfo().setShareNumber(shareNumber + 1);
                                    result = i;
                                    break;
                                }
                            }
                            if (result != -1) {
                                adapter.notifyItemChanged(result);
                            }
                            mShowBarActionCreator.countShareNumber(item.getShowInfo().getId());
                        }
                    });
        }
    }

    @Override
    public void clickImage() {
        MobEventUtil.onEvent(getActivity(), "1046009000");

    }

    /**
     * Reminder user ids of the show being resent, posted with the text once all images are
     * uploaded.
     */
    private String remindUserID;

    /**
     * 文件base64编码
     */
    final void getBitmap2String(String path) {
        Bitmap bm = BitmapFactory.decodeFile(path);
        // A picture that is gone or cannot be decoded is sent empty, and the server refuses it.
        if (bm == null) {
            fromUtftoBase64 = "";
        } else {
            fromUtftoBase64 = UpLoadFile.bitmapFromUtftoBase64(bm);
            // The bitmap's memory is released as soon as the text is made.
            bm.recycle();
        }
        HaierLoger.i(fromUtftoBase64);
    }

    private void getUpLoadPhoto(ShowBarItemInfo itemInfo) {

        // With no image paths it only shows a toast.
        if (filePathList != null && filePathList.length > 0) {

            remindUserID = "";

            showProgressDialog(getActivity().getString(R.string.showba_send_show),
                    null, false);
            UserInfo userInfo = itemInfo.getUserInfo();
            ShowInfo showInfoNew = itemInfo.getShowInfo();
            String time = DateUtil.getFormatCurrentTime();
            remindUserID = showInfoNew.getReminder();
            // The show gets the current time as its new create time, and the item is marked -1
            // before the upload starts.
            showInfoNew.setCreateTime(time);
            sendMsg = showInfoNew.getContent();
            itemInfo.setIsSendShowSuccess(-1);
            String userValue = userInfo.getUserId();
            // Starts with the image at numSIZE, which is 0 after gotoReSend. The rest follow one
            // by one from the "id_upload_photo" result.
            getBitmap2String(filePathList[numSIZE]);
            upLoadPhoto(userValue);

        } else {
            Toast.makeText(getActivity(), R.string.remind_text, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends whatever fromUtftoBase64 holds, so callers encode the wanted image just before this.
     */
    final void upLoadPhoto(String userValue) {
        photoActionCreator.upLoadPhoto(userValue, fromUtftoBase64);

    }

    private void getSendPicMsg() {
        String serViceUrl = null;
        if (uploadPhotoList != null && uploadPhotoList.size() > 0) {
            HaierLoger.i("TAG", "服务器返回" + uploadPhotoList.size() + "图片数据");
            // Builds the URL list from an initial null, so for URLs u1 and u2 the text is
            // "nullu1,u2," and the substring below leaves "u1,u2".
            for (PhotoInfo photoInfo : uploadPhotoList) {
                serViceUrl += photoInfo.getOriginalPicUrl().getUrl() + ",";
            }
            // strip the leading "null" and the trailing comma
            serViceUrl = serViceUrl.substring("null".length(), serViceUrl.length() - 1);
            String userValue = mUserStore.getUserId();
            // The text, the joined URLs and the reminder ids are posted under the logged-in user's
            // id.
            photoActionCreator.sendPhotoMsg(userValue, sendMsg, serViceUrl, remindUserID);
        }
    }

    protected View createToolbarView(LayoutInflater inflater, ViewGroup container) {
        // With a container given, inflate attaches the layout to it and returns the container, so
        // the button lookups search the container.
        View toolbar = inflater.inflate(R.layout.layout_toolbar, container);
        toolbar.findViewById(R.id.toolbar_right_btn).setVisibility(View.INVISIBLE);
        toolbar.findViewById(R.id.toolbar_left_btn).setVisibility(View.INVISIBLE);
        return toolbar;
    }

    @Override
    public void onRxStoresRegister() {
        mShowBarStore.register();
        // mChefStore and mPhotoStore are first assigned here, so onRxStoresUnRegister and the
        // PhotoStore handler need this to have run.
        mChefStore = ChefStore.get(getActivity());
        mChefStore.register();
        mPhotoStore = PhotoStore.get(getActivity());
        mPhotoStore.register();
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mShowBarStore.unregister();
        mChefStore.unregister();
        mPhotoStore.unregister();
        mUserStore.unregister();
    }

    @Override
    public void onRxStoreChanged(b event) {
        // Outer cases match store name strings and inner cases match action type strings; cases
        // with empty bodies take no action.
        switch (event.a()) {
            case "ShowBarStore":
                switch (event.b().a()) {
                    case "id_save_show_local": {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    // A load-more page. A non-empty page is merged with the unsent shows in its
                    // time range and appended. An empty page adds any unsent shows not yet listed
                    // and calls loadMoreEnd.
                    case "id_showbar_item": {
                        List<ShowBarItemInfo> datas = (List<ShowBarItemInfo>) event.b().b();
                        if (datas.size() > 0) {
                            List<ShowBarItemInfo> filterItems = filterShowInfos(datas, false);
                            mShowBarStore.getShowbarItemInfoList().addAll(filterItems);
                            lvShowbarActivity.loadMoreComplete();
                        } else {
                            List<ShowBarItemInfo> filterItems = filterShowInfos(datas, false);
                            addMissingItems(filterItems);
                            lvShowbarActivity.loadMoreEnd();
                        }

                        filterUserFocus();
                        adapter.notifyDataSetChanged();
                        // Clearing this lets onStop skip the footer reset.
                        isLoadingMore = false;
                    }
                    break;
                    case "id_showbar_add_praise": {
                    }
                    break;
                    // The newest page. The list is cleared only when the server returned items, so
                    // an empty reply keeps the cache.
                    case "id_showbar_new_ten_msg": {
                        List<ShowBarItemInfo> datas = (List<ShowBarItemInfo>) event.b().b();
                        if (datas.size() > 0) {
                            mShowBarStore.getShowbarItemInfoList().clear();
                        }
                        // isPullDown true also puts unsent shows newer than the page on top.
                        // addMissingItems then appends only the items not already in the list.
                        List<ShowBarItemInfo> filterItems = filterShowInfos(datas, true);
                        addMissingItems(filterItems);
                        mPtrFrame.refreshComplete();
                        filterUserFocus();
                        if (mShowBarStore.getShowbarItemInfoList().size() >= PAGE_NUM) {
                            lvShowbarActivity.setCanloadMore(true);
                            lvShowbarActivity.loadMoreComplete();
                        }
                        // If the list is still empty, the overlay stays up with an error text
                        // chosen by whether a network is available.
                        if (mShowBarStore.getShowbarItemInfoList().size() == 0) {
                            if (NetWorkUtils.isNetworkAvailable(getContext())) {
                                tvLoading.setText(getString(R.string.request_error1));
                            } else {
                                tvLoading.setText(getString(R.string.net_no));
                            }
                            loading.setVisibility(View.VISIBLE);
                        } else {
                            loading.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case "id_updata_show_showid": {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case "id_showbar_delete_show": {
                        // A non-empty id means success; an empty or null id shows the failure
                        // toast.
                        String id = (String) event.b().b();
                        stopProgressDialog();
                        if (!TextUtils.isEmpty(id)) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.showba_delete_successs),
                                    Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.showba_delete_fail),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                    case "id_showbar_delete_comment": {
                        stopProgressDialog();
                        String commentId = (String) event.b().b();
                        // Needs showInfo from showDeleteCommentDialog. The comment is removed from
                        // that object, and every list item with the same show id loses one reply,
                        // for example 5 to 4.
                        if(!TextUtils.isEmpty(commentId)) {
                            if(showInfo != null) {
                                for (Iterator<CommsInfo> iterator = showInfo.getCommInfos().iterator(); iterator.hasNext(); ) {
                                    CommsInfo commItem = iterator.next();
                                    if(commentId.equals(commItem.getId())) {
                                        iterator.remove();
                                    }
                                }

                                for(ShowBarItemInfo itemInfo : mShowBarStore.getShowbarItemInfoList()) {
                                    if(itemInfo.getShowInfo().getId().equals(showInfo.getId())) {
                                        int replyNum = itemInfo.getShowInfo().getReplyNumber();
                                        itemInfo.getShowInfo().setReplyNumber(replyNum - 1);
                                    }
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                    case "id_showbar_get_issubscribe_local": {
                    }
                    break;
                    case "id_get_all_focus_user": {
                        filterUserFocus();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case "id_showbar_getunread_notify": {
                        filterUserFocus();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case "id_showbar_count_share_number": {

                    }
                    break;
                }
                break;
            case "ChefStore":
                switch (event.b().a()) {
                    case "home_cooker_subscribe": {
                        // Follow succeeded. A FocusUser built from the chef's id and the viewer's
                        // id is passed to updataIsSubscribe with 1 and added to the focus list.
                        // Flags are then recomputed, so every show by that chef shows as followed.
                        if (showItem != null) {
                            dismissDialog();
                            progressDialog.setStyle(getActivity(), true, false, null, 3);
                            progressDialog.show();
                            UserInfo userInfo = showItem.getUserInfo();
                            if (userInfo != null) {
                                FocusUser focusUser = new FocusUser(userInfo.getUserId(), UserStore.get(getContext()).getUserId());
                                mShowBarActionCreator.updataIsSubscribe(STR_ONE, focusUser);
                                mShowBarStore.getFocusUserList().add(focusUser);
                                filterUserFocus();
                            }
                            adapter.notifyDataSetChanged();
                            // Cleared so a repeated result without a new click does nothing.
                            showItem = null;
                        }
                    }
                    break;
                    case "home_cooker_unsubscribe": {
                        // Unfollow succeeded. Same flow with -1, and every focus entry with that
                        // chef's id is removed.
                        if (showItem != null) {
                            dismissDialog();
                            progressDialog.setStyle(getActivity(), true, false, null, 4);
                            progressDialog.show();
                            UserInfo userInfo = showItem.getUserInfo();
                            if (userInfo != null) {
                                FocusUser focusUser = new FocusUser(userInfo.getUserId(), UserStore.get(getContext()).getUserId());
                                mShowBarActionCreator.updataIsSubscribe(-STR_ONE, focusUser);
                                for (Iterator<FocusUser> iterator = mShowBarStore.getFocusUserList().iterator(); iterator.hasNext(); ) {
                                    FocusUser user = iterator.next();
                                    if (user.getUserId().equals(userInfo.getUserId()))
                                        iterator.remove();
                                }

                                filterUserFocus();
                            }
                            adapter.notifyDataSetChanged();
                            showItem = null;
                        }
                    }
                    break;
                }
                break;
            case "PhotoStore":
                switch (event.b().a()) {
                    //上传服务器返回
                    case "id_upload_photo": {
                        // Each upload result is collected and numSIZE advances. When the number of
                        // results equals the number of paths, the text is sent. Otherwise the next
                        // image is encoded and uploaded 50 ms later with its retry counter reset.
                        // With three paths, results 1 and 2 start images 1 and 2, and result 3
                        // sends the text.
                        upLoadPhoto = mPhotoStore.getUpLoadPhoto();
                        uploadPhotoList.add(upLoadPhoto);
                        numSIZE++;
                        if (uploadPhotoList != null && uploadPhotoList.size() > STR_ZERO && uploadPhotoList.size() == filePathList.length) {
                            getSendPicMsg();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String userValue = mUserStore.getUserId();
                                    getBitmap2String(filePathList[numSIZE]);
                                    count[numSIZE] = 0;
                                    upLoadPhoto(userValue);
                                }
                            }, 50);


                        }
                    }
                    break;
                    //上传文本信息返回
                    case "id_send_photomsg": {
                        // A non-empty returned id goes to updataShowId with flag 1 and the
                        // createTime saved by gotoReSend.
                        String msg = mPhotoStore.getSendPhotoMsg();
                        Toast.makeText(getActivity(), getActivity().getString(R.string.showba_send_show_success),
                                Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(msg))
                            mShowBarActionCreator.updataShowId(msg, STR_ONE, createTime);
                        stopProgressDialog();
                    }
                    break;
                }
                break;
        }
    }

    private void dismissDialog() {
        // Touches only the follow and unfollow dialog, and only while it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean isSendSuccess = false;
    private boolean isFocus = false;

    @Override
    public void onRxError(com.a.a.a.a.c error) {
        // Every error first closes the text progress dialog. Each case then toasts the handled
        // message and undoes its own loading state.
        stopProgressDialog();
        isSendSuccess = false;
        switch (error.c().a()) {

            case "home_cooker_subscribe": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                dismissDialog();
                isFocus = false;
            }
            break;
            case "home_cooker_unsubscribe": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                dismissDialog();
                isFocus = false;
            }
            break;
            // On a first-page failure, the overlay is shown with an error text only when nothing
            // is cached. The pull header is closed either way.
            case "id_showbar_new_ten_msg": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                if (mShowBarStore.getShowbarItemInfoList().size() == 0) {
                    if (NetWorkUtils.isNetworkAvailable(getContext())) {
                        tvLoading.setText(getString(R.string.request_error1));
                    } else {
                        tvLoading.setText(getString(R.string.net_no));
                    }
                    loading.setVisibility(View.VISIBLE);
                }
                mPtrFrame.refreshComplete();

            }
            break;
            case "id_showbar_delete_show": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            break;
            // On a load-more failure, the footer shows the failed state, and loadMoreFail lets the
            // next list click retry.
            case "id_showbar_item": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                lvShowbarActivity.loadFail();
                loadMoreFail = true;
            }
            break;

            case "id_upload_photo": {
                // Each image may fail three times. Counts 1 and 2 re-encode and resend the same
                // image; count 3 gives up with a toast and ends the chain, and the item keeps its
                // -1 mark.
                count[numSIZE]++;
                if (count[numSIZE] < 3) {
                    String userValue = mUserStore.getUserId();
                    getBitmap2String(filePathList[numSIZE]);
                    upLoadPhoto(userValue);
                } else if (count[numSIZE] == 3) {
                    String message = ErrorHandler.handelError(error.d(), getActivity());
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            case "id_send_photomsg": {
                stopProgressDialog();
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }

            break;
            case "id_showbar_delete_comment": {
                String message = ErrorHandler.handelError(error.d(), getActivity());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These three helpers cast the activity's application context to the app's Application class,
     * so they only work while the fragment is attached.
     */
    private DataManager getDataManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getDataManager();
    }

    private com.a.a.a.b.a_2 getDispatcher() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux()
                .e();
    }

    private com.a.a.a.d.b getSubscriptionManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux()
                .f();
    }

    /**
     * Message 0 sets isLoadingMore. It then fetches the page after the last sent show found from
     * the end of the list, or the newest page when none is found.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isLoadingMore = true;
                    String showID = "";
                    for (int i = mShowBarStore.getShowbarItemInfoList().size() - 1; i > 0; i--) {
                        if (mShowBarStore.getShowbarItemInfoList().get(i).getIsSendShowSuccess() == 1) {
                            showID = mShowBarStore.getShowbarItemInfoList().get(i).getShowInfo().getId();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(showID)) {
                        mShowBarActionCreator.getLastestList();
                    } else {
                        mShowBarActionCreator.getShowBarItem(showID, DateUtil.getFormatCurrentTime());
                    }
                    break;
            }

        }
    };

    public void showProgressDialog(String message, final DialogInterface.OnCancelListener cancelListener, boolean isCancelable) {
        // A call while the dialog is visible is ignored, message included. A null listener leaves
        // any earlier cancel listener in place.
        if (mProgressDialog.isShowing())
            return;
        if (cancelListener != null)
            mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.setCancelable(isCancelable);

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * Set by a failed load-more and cleared by the list click that retries it.
     */
    private boolean loadMoreFail = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New comment from ShowInputComentActivity. It goes first in a fresh comment list for
        // showInfo, and the reply count grows by one even when no comment came back.
        if (REQUEST_CODE_SHOW_COMMENT == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                CommsInfo commentItem = (CommsInfo) data.getSerializableExtra("commentInfo");
                if(showInfo != null) {
                    LinkedList<CommsInfo> commItems = new LinkedList<>();
                    if(showInfo.getCommInfos() != null) {
                        commItems.addAll(showInfo.getCommInfos());
                    }
                    if(commentItem != null) {
                        commItems.addFirst(commentItem);
                    }

                    int replyNum = showInfo.getReplyNumber();
                    showInfo.setReplyNumber(replyNum + 1);
                    showInfo.setCommInfos(commItems);
                }

                adapter.notifyDataSetChanged();
            }
        } else if (REQUEST_CODE_SHOW_ALLCOMMENT == requestCode) {
            // From the all-comments screen, a non-empty returned list replaces the comments of
            // every item with that show id, and the reply count becomes the list size (3 returned
            // comments gives 3). An empty list is stored at the returned position instead.
            if (Activity.RESULT_OK == resultCode) {
                ShowInfo showInfoNew = (ShowInfo) data.getSerializableExtra("showInfo");
                int position = data.getIntExtra("show_item", -1);
                if(showInfoNew.getCommInfos().size() > 0) {
                    for(ShowBarItemInfo itemInfo : mShowBarStore.getShowbarItemInfoList()) {
                        if(itemInfo.getShowInfo().getId().equals(showInfoNew.getId())) {
                            List<CommsInfo> commInfos = itemInfo.getShowInfo().getCommInfos();
                            // Items whose comment list is null are left unchanged.
                            if(commInfos != null) {
                                commInfos.clear();
                                commInfos.addAll(showInfoNew.getCommInfos());
                                itemInfo.getShowInfo().setCommInfos(commInfos);
                                itemInfo.getShowInfo().setReplyNumber(commInfos.size());
                            }
                        }
                    }

                }else if(position != -1) {
                    mShowBarStore.getShowbarItemInfoList().get(position).getShowInfo().setCommInfos(showInfoNew.getCommInfos());
                    mShowBarStore.getShowbarItemInfoList().get(position).getShowInfo().setReplyNumber(showInfoNew.getCommInfos().size());
                }
                if(position != -1) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    private boolean checkIsLogin() {
        // The host must be HomeActivity for the toast cast. When logged out, this also starts
        // LoginActivity and returns false.
        boolean result = true;
        if (TextUtils.isEmpty(mUserStore.getAccessToken())) {
            ((HomeActivity) getActivity()).showToast(getString(R.string.home_title_bar_login));
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            result = false;
        }
        return result;
    }
    final void goLogin() {
        Intent intent = new Intent().setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any running pull refresh so the header is not left open.
        mPtrFrame.refreshComplete();
        if(isLoadingMore && lvShowbarActivity != null) {
            lvShowbarActivity.loadMoreComplete();//防止加载状态仍然转圈圈
        }
    }

    /**
     * Merges unsent shows into a page of fetched shows by createTime, all lists ordered newest
     * first. The times are compared as text, which matches time order only when they share one
     * fixed-width format.
     */
    private List<ShowBarItemInfo> filterShowInfos(List<ShowBarItemInfo> datas, boolean isPullDown) {
        // Works on a new list, so datas itself is never changed.
        LinkedList<ShowBarItemInfo> result = new LinkedList<>();
        result.addAll(datas);
        if (mShowBarStore.getShowbarFailItemInfos().size() != 0) {

            // With an empty page, the store's own unsent list is returned rather than a copy.
            if(datas.size() == 0) {
                result = mShowBarStore.getShowbarFailItemInfos();
            } else {
                String failFirstTime = mShowBarStore.getShowbarFailItemInfos().get(0).getShowInfo().getCreateTime();
                String failLastTime = mShowBarStore.getShowbarFailItemInfos().get(mShowBarStore.getShowbarFailItemInfos().size() - 1).getShowInfo().getCreateTime();

                String firstTime = result.get(0).getShowInfo().getCreateTime();
                String lastTime = result.get(result.size() - 1).getShowInfo().getCreateTime();
                // The insert runs only when the page's time range and the unsent range overlap,
                // meaning either end of one range lies between the ends of the other.
                if((lastTime.compareTo(failFirstTime) <= 0 && lastTime.compareTo(failLastTime) >= 0) || (firstTime.compareTo(failFirstTime) <= 0 && firstTime.compareTo(failLastTime) >= 0)
                        || (failFirstTime.compareTo(firstTime) <= 0 && failFirstTime.compareTo(lastTime) >= 0) || (failLastTime.compareTo(firstTime) <= 0 && failLastTime.compareTo(lastTime) >= 0)){
                    for(ShowBarItemInfo info : mShowBarStore.getShowbarFailItemInfos()) {
                        String failTime = info.getShowInfo().getCreateTime();
                        // An unsent show inside the page's range goes before the first page item
                        // that is not newer. Page times 10:05, 10:03, 10:01 and an unsent 10:04
                        // give 10:05, 10:04, 10:03, 10:01.
                        if(failTime.compareTo(firstTime) <=0 && failTime.compareTo(lastTime) >= 0) {
                            for(int i = 0; i < result.size(); i++) {
                                if(failTime.compareTo(result.get(i).getShowInfo().getCreateTime()) >= 0) {
                                    result.add(i, info);
                                    break;
                                }
                            }
                        }
                    }
                }

                // On pull-down, unsent shows newer than the page's first item go on top. Walking
                // from the oldest end with addFirst keeps the newest first: unsent 10:09 and 10:07
                // over a page starting at 10:05 give 10:09, 10:07, 10:05.
                if(isPullDown) {
                    for (int i = mShowBarStore.getShowbarFailItemInfos().size() - 1; i > -1; i--) {
                        ShowBarItemInfo info = mShowBarStore.getShowbarFailItemInfos().get(i);
                        if (info.getShowInfo().getCreateTime().compareTo(firstTime) > 0) {
                            result.addFirst(info);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Appends each item that is not already in the store's list as the same object (the models
     * keep Object's equals).
     */
    private void addMissingItems(List<ShowBarItemInfo> items) {
        List<ShowBarItemInfo> list = mShowBarStore.getShowbarItemInfoList();
        for (ShowBarItemInfo item : items) {
            // contains scans the whole list, so each call costs one scan per incoming item.
            if (!list.contains(item)) {
                list.add(item);
            }
        }
    }

    /**
     * Sets each item's isSubscribe to 0 for the viewer's own shows, to 1 for chefs in the focus
     * list while logged in, and to -1 otherwise. Items without user info are left as they are.
     */
    private void filterUserFocus() {
        List<FocusUser> focusUsers = mShowBarStore.getFocusUserList();
        for(ShowBarItemInfo itemInfo : mShowBarStore.getShowbarItemInfoList()) {
            UserInfo userInfo = itemInfo.getUserInfo();
            if( userInfo != null) {
                if(userInfo.getUserId().equals(UserStore.get(getContext().getApplicationContext()).getUserId())) {
                    itemInfo.setIsSubscribe(0);
                    continue;
                }
                boolean focus = false;
                // A linear search of the focus list for each item.
                for(FocusUser focusUser : focusUsers) {
                    if(userInfo.getUserId().equals(focusUser.getUserId())) {
                        focus = true;
                        break;
                    }
                }
                if(TextUtils.isEmpty(mUserStore.getAccessToken())) {
                    itemInfo.setIsSubscribe(-1);
                }else {
                    if(focus) {
                        itemInfo.setIsSubscribe(1);
                    }else {
                        itemInfo.setIsSubscribe(-1);
                    }
                }
            }
        }
    }
}
