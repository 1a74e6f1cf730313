/*
 * Shows a paged list of the current user's fans inside a pull-to-refresh frame, with more pages
 * loaded as the list scrolls. Every fetch goes through flushCommentData, which records the page in
 * pageNumfans, sets isLoadingMore and asks the action creator for that page. Results come back
 * asynchronously through onRxStoreChanged, and getData then reads them from the registered
 * RemindStore; failures arrive in onRxError instead. Page 1 requests come from onActivityCreated
 * and from pull-to-refresh, and they reset the list. Later pages come from the load-more listener,
 * or from a tap that retries after a failed load. onCreateView must run before onActivityCreated,
 * because the first fetch uses the action creator it builds.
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
public class FansFragment extends BaseFragment {
    private View mRootView;
    private LayoutInflater mLayoutInflater;
    private RemindStore mRemindStore;
    private RemindActionCreator mRemindActionCreator;
    /**
     * Holds only the users of the most recently received page and is handed to the adapter after
     * each result; load-more is refused while it is empty.
     */
    List<UserInfo> getUserInfoFans = new ArrayList<UserInfo>();
    RelativeLayout noFrame;
    HomePtrClassicFrameLayout remindFrame;
    private String userId;
    /**
     * The next page to request, starting at 1; flushCommentData overwrites it, and getData
     * advances it only when a page of 10 or more users arrives.
     */
    int pageNumfans = 1;
    private boolean canGetMoreRecipe = true;
    /**
     * Set when a page after the first fails; while it is set, tapping an item retries that same
     * page.
     */
    boolean loadMoreFail=false;
    /**
     * True from the moment a request is sent until getData or a first-page error clears it;
     * onLoadMore refuses to fetch while it is set, and onStop checks it to close open indicators.
     */
    boolean isLoadingMore=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    HaoRecyclerView mRecycleView;
    private String tag;
    private MyAdapter myFansAdapter;

    public FansFragment() {
    }

    public FansFragment(String tag) {
        this.tag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Built here so that it exists before onActivityCreated triggers the first fetch; its data
        // manager, dispatcher and subscription manager all come from the application object.
        mRemindActionCreator = new RemindActionCreator(getActivity(), getDataManager(), getDispatcher(), getSubscriptionManager());
        mLayoutInflater = LayoutInflater.from(getActivity());
        mRootView = initView(mLayoutInflater);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        HaierLoger.a("onActivityCreated", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The user id must be read before the first flushCommentData, because every request passes
        // it.
        userId = UserStore.get(getContext()).getUserId();
        // The initial load always asks for page 1, so getData treats it as a refresh.
        flushCommentData(1);
    }

    public View initView(LayoutInflater mLayoutInflater) {
        // Inflated without a parent, so the container passed to onCreateView is not used.
        View view = mLayoutInflater.inflate(R.layout.fragment_remind, null);
        mRecycleView = (HaoRecyclerView) view.findViewById(R.id.remind_recyclerview);
        remindFrame = (HomePtrClassicFrameLayout) view.findViewById(R.id.remind_ptr_frame);
        noFrame = (RelativeLayout) view.findViewById(R.id.no_data_frame);
        // The empty-state frame starts visible and is hidden once a first-page result or a
        // "get_fans" error arrives.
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
        // The shared adapter gets "fansBtn", the same string getData checks; the cast means the
        // host must be a RemindActivity, otherwise a ClassCastException is thrown.
        myFansAdapter = new MyAdapter((RemindActivity) getActivity(), "fansBtn");
        mRecycleView.setAdapter(myFansAdapter);

        mRecycleView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                HaierLoger.a("setLoadMoreListener", "setLoadMoreListener");
                // Refuses to load more while a request is in flight or before any fans are shown,
                // turning the footer off and completing it so the widget stops waiting.
                if (isLoadingMore || getUserInfoFans == null || getUserInfoFans.size() == 0) {
                    mRecycleView.setCanloadMore(false);
                     mRecycleView.loadMoreComplete();
                    return;
                }
                mRecycleView.setCanloadMore(true);
                // pageNumfans already points at the next page, because getData advanced it after
                // the last full page.
                flushCommentData(pageNumfans);
            }
        });
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // Taps matter only after a failed load-more: the
                                                    // flag is cleared and the same page is requested
                                                    // again, since pageNumfans was not advanced on
                                                    // failure.
                                                    if (loadMoreFail) {
                                                        loadMoreFail = false;
                                                        mRecycleView.setloadFail();
                                                        mRecycleView.setCanloadMore(true);
                                                        flushCommentData(pageNumfans);
                                                    }

                                                }
                                            }

        );
        return view;
    }

    final void flushCommentData(final int pageNumIn) {
        HaierLoger.a("flushCommentData", "flushCommentData");
        HaierLoger.a("pageNumIn", pageNumIn);
        // Set before the request goes out, so further load-more calls are refused until the result
        // arrives.
        isLoadingMore=true;
        if (getUserInfoFans != null) {
            HaierLoger.a("flushCommentData", "flushCommentData");
            this.pageNumfans = pageNumIn;
            // The page goes out as a string, so page 2 becomes "2"; the answer arrives later
            // through onRxStoreChanged or onRxError.
            mRemindActionCreator.findFansByUserId(userId, this.pageNumfans + "");
        } else {
            noFrame.setVisibility(View.GONE);
        }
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
        // The store reference is kept so getData can read results, and unregister runs on the same
        // instance.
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
            HaierLoger.a("onRefreshBegin", "onRefreshBegin");
            HaierLoger.a("mPtrHandlerfansBtn", "mPtrHandlerfansBtn");
            // A pull always restarts from page 1, so getData takes the refresh path and clears the
            // adapter.
            pageNumfans = 1;
            flushCommentData(pageNumfans);

        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };

    @Override
    public void onRxStoreChanged(b change) {
        // Only a change whose a() is "RemindStore" and whose b().a() is "get_fans" reloads the
        // list; the two loading keys are ignored.
        switch (change.a()) {
            case "RemindStore":
                switch (change.b().a()) {
                    case "get_fans":
                        getData("fansBtn");
                        break;
                }
                break;
            case "base_store_show_loading":
                break;
            case "base_store_stop_loading":
                break;

        }
    }

    /**
     * Redraws the rows without refetching; the null check covers calls made before initView.
     */
    public void refreshList() {
        if (myFansAdapter != null)
            myFansAdapter.notifyDataSetChanged();
    }

    private void getData(String refresh) {
        List<UserInfo> userInfosfans = mRemindStore.getUserInfosfans();
        mRemindStore.getUserInfosfollow();
        isLoadingMore = false;
        // refresh is always "fansBtn" here, so this splits on page number alone: any page after
        // the first takes the append path, and page 1 takes the refresh path.
        if (!("fansBtn".equals(refresh) && 1 == pageNumfans)) {
            getUserInfoFans.clear();
            if (userInfosfans != null)
                getUserInfoFans.addAll(userInfosfans);
            if (userInfosfans != null && userInfosfans.size() > 0) {
                // Fewer than 10 users is treated as the last page. Example: page 1 returns 10, so
                // pageNumfans becomes 2 and load-more stays on; if page 2 then returns 4,
                // loadMoreEnd closes the footer and the page stays at 2.
                if (userInfosfans.size() >= 10) {
                    pageNumfans = pageNumfans + 1;
                    mRecycleView.setCanloadMore(true);
                    mRecycleView.loadMoreComplete();
                } else {
                    mRecycleView.loadMoreEnd();
                }
            } else {

                mRecycleView.loadMoreEnd();
            }

        } else {
            // Refresh path: stop the pull header and empty the adapter before the new first page
            // is added.
            remindFrame.refreshComplete();
            getUserInfoFans.clear();
            myFansAdapter.clearlist();
            if (userInfosfans != null && userInfosfans.size() > 0) {
                getUserInfoFans.addAll(userInfosfans);
                if (userInfosfans.size() >= 10) {
                    pageNumfans = pageNumfans + 1;
                    mRecycleView.setCanloadMore(true);
                    mRecycleView.loadMoreComplete();
                } else {
                    // A short first page turns load-more off instead of calling loadMoreEnd.
                    mRecycleView.setCanloadMore(false);
                }
            }
            // Hidden even when the first page comes back empty.
            noFrame.setVisibility(View.GONE);
        }
        // Passes whatever the chosen branch left in the local list, which may be empty.
        if (myFansAdapter != null)
            myFansAdapter.addlist(getUserInfoFans);
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the fragment stops with a request still pending, both indicators are closed so
        // neither is left running; isLoadingMore itself stays set.
        if (isLoadingMore &&mRecycleView!=null) {
            mRecycleView.loadMoreComplete();
            remindFrame.refreshComplete();
        }

    }

    @Override
    public void onRxError(c change) {
        // For a fans error the page number decides the recovery: on page 1 the refresh header
        // closes and loading is cleared, otherwise the footer shows a failure and loadMoreFail
        // arms the tap retry.
        switch (change.c().a()) {
            case "get_fans":
                noFrame.setVisibility(View.GONE);
                if (1 == pageNumfans) {
                    isLoadingMore = false;
                    remindFrame.refreshComplete();
                } else {
                    loadMoreFail = true;
                    mRecycleView.loadFail();
                }
                // The message text comes from ErrorHandler, built from change.d().
                Toast.makeText(getActivity(), ErrorHandler.handelError(change.d(), getActivity()), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private DataManager getDataManager() {
        // These three getters cast the application context to the app's application class, so they
        // need getActivity() to be non-null, which holds when onCreateView calls them.
        return ((HaierApplication) getActivity().getApplicationContext()).getDataManager();
    }

    private a_2 getDispatcher() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().e();
    }

    private com.a.a.a.d.b getSubscriptionManager() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().f();
    }

}
