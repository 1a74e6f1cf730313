/*
 * Shows the paged user list fetched by findFocusByUserId inside a pull-to-refresh frame, with
 * further pages loaded on scroll. flushCommentData records the requested page in pageNumfollow,
 * marks a load as in flight and sends the request. The result comes back through onRxStoreChanged,
 * and getData then reads it from the registered RemindStore; errors are handled in onRxError. Page
 * 1 is requested on activity creation and on every pull, and that request resets the list. Higher
 * pages come from the load-more listener or from a tap retry after a failure. onCreateView has to
 * run first, because it creates the action creator the initial request uses.
 */
package com.galdarix.uhome.goodtaste.ui.remind;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a.a.a.a.c;
import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.RemindActionCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.RemindStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseFragment;
import com.galdarix.uhome.goodtaste.ui.remind.adapter.MyAdapter;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.widgets.HomePtrClassicFrameLayout;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrDefaultHandler;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrFrameLayout;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the tag constructor below. A no-argument constructor is also provided.
 */
@SuppressLint("ValidFragment")
public class FollowFragment extends BaseFragment {
    private View mRootView;
    private LayoutInflater mLayoutInflater;
    private RemindStore mRemindStore;
    private RemindActionCreator mRemindActionCreator;
    /**
     * Only the latest page of users lives here; it is passed to the adapter after each result, and
     * an empty list blocks load-more.
     */
    List<UserInfo> getUserInfoFollow = new ArrayList<UserInfo>();
    RelativeLayout noFrame;
    HomePtrClassicFrameLayout remindFrame;
    private String userId;
    /**
     * The page to request next, starting at 1; getData increments it only after receiving at least
     * 10 users.
     */
    int pageNumfollow = 1;
    private boolean canGetMoreRecipe = true;
    /**
     * Marks a failed load of a page after the first, so that an item tap can retry it.
     */
    boolean loadMoreFail=false;
    /**
     * Set when a request is sent and cleared by getData or by a page-1 error; it gates onLoadMore
     * and lets onStop close any indicator still open.
     */
    boolean isLoadingMore=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    HaoRecyclerView mRecycleView;
    private String tag;
    private MyAdapter myFollowAdapter;

    public FollowFragment() {
    }

    public FollowFragment(String tag) {
        this.tag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before onActivityCreated issues the first request; all three collaborators come
        // from the application object.
        mRemindActionCreator = new RemindActionCreator(getActivity(), getDataManager(), getDispatcher(), getSubscriptionManager());
        mLayoutInflater = LayoutInflater.from(getActivity());
        mRootView = initView(mLayoutInflater);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        HaierLoger.a("onActivityCreated", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Must be set before flushCommentData, because the user id goes into every request.
        userId = UserStore.get(getContext()).getUserId();
        // The first request is page 1, which getData handles as a refresh.
        flushCommentData(1);
    }

    public View initView(LayoutInflater mLayoutInflater) {
        // This fragment uses its own layout and view ids, the ones with the 1 suffix, and ignores
        // the container argument.
        View view = mLayoutInflater.inflate(R.layout.fragment_remind1, null);
        mRecycleView = (HaoRecyclerView) view.findViewById(R.id.remind_recyclerview1);
        remindFrame = (HomePtrClassicFrameLayout) view.findViewById(R.id.remind_ptr_frame1);
        noFrame = (RelativeLayout) view.findViewById(R.id.no_data_frame1);
        // The empty-state frame stays visible until a page-1 result or a "get_follows" error hides
        // it.
        noFrame.setVisibility(View.VISIBLE);
        remindFrame.setPtrHandler(mPtrHandler);
        remindFrame.setResistance(1.7f);
        remindFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        remindFrame.setDurationToClose(200);
        remindFrame.setDurationToCloseHeader(1000);
        remindFrame.setPullToRefresh(false);
        remindFrame.setKeepHeaderWhenRefresh(true);
        remindFrame.disableWhenHorizontalMove(true);
        int defaultOrientation = getResources().getConfiguration().orientation;
        int i = getLayoutManagerOrientation(defaultOrientation);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), i, false);
        mRecycleView.setLayoutManager(manager);
        // "followBtn" is the same string getData compares against; the cast requires a
        // RemindActivity host.
        myFollowAdapter = new MyAdapter((RemindActivity) getActivity(), "followBtn");
        mRecycleView.setAdapter(myFollowAdapter);

        mRecycleView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                HaierLoger.a("setLoadMoreListener", "setLoadMoreListener");
                // A load-more request is refused while one is pending or while no users are
                // listed; the footer is disabled and completed so the widget does not hang.
                if (isLoadingMore || getUserInfoFollow == null || getUserInfoFollow.size() == 0) {
                    mRecycleView.setCanloadMore(false);
                    mRecycleView.loadMoreComplete();
                    return;
                }

                mRecycleView.setCanloadMore(true);
                // Uses the page number getData already advanced after the previous full page.
                flushCommentData(pageNumfollow);
            }
        });
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // Only a prior load-more failure makes a tap do
                                                    // anything; it then requests the same page again,
                                                    // since failure left pageNumfollow unchanged.
                                                    if (loadMoreFail) {
                                                        loadMoreFail = false;
                                                        mRecycleView.setloadFail();
                                                        mRecycleView.setCanloadMore(true);
                                                        flushCommentData(pageNumfollow);
                                                    }

                                                }
                                            }

        );
        return view;
    }

    final void flushCommentData(final int pageNumIn) {
        HaierLoger.a("flushCommentData", "flushCommentData");
        HaierLoger.a("pageNumIn", pageNumIn);
        // Raised before sending, so overlapping load-more triggers are ignored until the response
        // arrives.
        isLoadingMore=true;
        if (getUserInfoFollow != null) {
            HaierLoger.a("followBtn", "followBtn");
            this.pageNumfollow = pageNumIn;
            // The page number is sent as text, so page 3 becomes "3"; the response is delivered
            // asynchronously.
            mRemindActionCreator.findFocusByUserId(userId, this.pageNumfollow + "");
        } else {
            noFrame.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        // Unlike the fans version there is no null check, so this must be called only after
        // initView has created the adapter.
        myFollowAdapter.notifyDataSetChanged();
    }

    // Vertical list in portrait, horizontal otherwise.
    private int getLayoutManagerOrientation(int defaultOrientation) {
        int i = 0;
        switch (defaultOrientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                i = 0;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                i = 1;
                break;
            case Configuration.ORIENTATION_SQUARE:
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                break;
        }
        return i;
    }

    @Override
    public void onRxStoresRegister() {
        // Kept so getData can read the received users and unregister can release the same store.
        mRemindStore = RemindStore.get(getActivity());
        mRemindStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mRemindStore.unregister();
    }

    private PtrHandler mPtrHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            HaierLoger.a("mPtrHandlerfollowBtn", "mPtrHandlerfollowBtn");
            // Every pull starts over at page 1, so the response takes the refresh branch in
            // getData.
            pageNumfollow = 1;
            flushCommentData(pageNumfollow);

        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };

    @Override
    public void onRxStoreChanged(b change) {
        // Reloads only when a() is "RemindStore" and b().a() is "get_follows"; the loading keys do
        // nothing.
        switch (change.a()) {
            case "RemindStore":
                switch (change.b().a()) {
                    case "get_follows":
                        getData("followBtn");
                        break;
                }
                break;
            case "base_store_show_loading":
                break;
            case "base_store_stop_loading":
                break;


        }
    }

    private void getData(String refresh) {
        List<UserInfo> userInfosfollow = mRemindStore.getUserInfosfollow();
        isLoadingMore = false;
        // refresh is always "followBtn" here, so only the page number matters: page 1 takes the
        // refresh branch, and later pages take the append branch.
        if (!(1 == pageNumfollow && "followBtn".equals(refresh))) {
            getUserInfoFollow.clear();
            if (userInfosfollow != null)
                getUserInfoFollow.addAll(userInfosfollow);
            if (userInfosfollow != null && userInfosfollow.size() > 0) {
                // A page of at least 10 users means more may exist. Example: page 1 returns 12, so
                // pageNumfollow becomes 2 and load-more is re-enabled; a later page of 3 calls
                // loadMoreEnd and leaves the number unchanged.
                if (userInfosfollow.size() >= 10) {
                    pageNumfollow = pageNumfollow + 1;
                    mRecycleView.setCanloadMore(true);
                    mRecycleView.loadMoreComplete();
                } else {
                    mRecycleView.loadMoreEnd();
                }

            } else {
                mRecycleView.loadMoreEnd();
            }

        } else {
            // Refresh branch: close the pull header and empty the adapter before adding the first
            // page.
            remindFrame.refreshComplete();
            getUserInfoFollow.clear();
            myFollowAdapter.clearlist();

            if (userInfosfollow != null && userInfosfollow.size() > 0) {
                getUserInfoFollow.addAll(userInfosfollow);
                if (userInfosfollow.size() >= 10) {
                    pageNumfollow = pageNumfollow + 1;
                    mRecycleView.setCanloadMore(true);
                    mRecycleView.loadMoreComplete();
                } else {
                    // A first page under 10 users just disables load-more.
                    mRecycleView.setCanloadMore(false);
                }

            }
            // Hidden regardless of whether any users arrived.
            noFrame.setVisibility(View.GONE);
        }
        // Hands the adapter whatever the branch left in the local list, possibly nothing.
        if (myFollowAdapter != null)
            myFollowAdapter.addlist(getUserInfoFollow);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping during a pending request closes the footer and the header so neither keeps
        // spinning; the flag is not reset here.
        if (isLoadingMore &&mRecycleView!=null) {
            mRecycleView.loadMoreComplete();
            remindFrame.refreshComplete();
        }

    }

    @Override
    public void onRxError(c change) {
        // A "get_follows" failure on page 1 closes the refresh header and clears loading; on a
        // later page the footer shows the failure and loadMoreFail enables the tap retry.
        switch (change.c().a()) {
            case "get_follows":
                noFrame.setVisibility(View.GONE);
                if (1 == pageNumfollow) {
                    isLoadingMore = false;
                    remindFrame.refreshComplete();
                } else {
                    loadMoreFail = true;
                    mRecycleView.loadFail();
                }
                // The toast text comes from ErrorHandler applied to change.d().
                Toast.makeText(getActivity(), ErrorHandler.handelError(change.d(), getActivity()), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private DataManager getDataManager() {
        // Each of these getters casts the application context to the app's application class and
        // needs an attached activity, as inside onCreateView.
        return ((HaierApplication) getActivity().getApplicationContext()).getDataManager();
    }

    private a_2 getDispatcher() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().e();
    }

    private com.a.a.a.d.b getSubscriptionManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().f();
    }


}
