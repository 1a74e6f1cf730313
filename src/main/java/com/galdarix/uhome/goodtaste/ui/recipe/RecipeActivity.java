/*
 * Shows a paged list of recipes, with a toolbar that leads to the recipe search screen, and opens
 * dish and cook pages in a web screen. Page requests go out through RecipeActionsCreator, and
 * results come back through onRxStoreChanged or onRxError. Those callbacks update the shared
 * paging fields (currentPage, canGetMoreRecipe, isLoadingMore, loadMoreFail,
 * isGetRecipeListFinished), which the load-more listener and the retry click read before asking
 * for another page. Page 1 is requested from onCreate. A page of 10 or more moves currentPage
 * forward, and a shorter page ends paging. onStop cancels an unfinished first load and onRestart
 * issues it again.
 */
package com.galdarix.uhome.goodtaste.ui.recipe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.RecipeActionsCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.RecipeStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.main.HandleHomeDishInterface;
import com.galdarix.uhome.goodtaste.ui.recipe.adapter.RecipeListAdapter;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecipeActivity extends BaseActivity {
    public static final String TAG = RecipeActivity.class.getSimpleName();
    private static final int          LIMIT                = 10;
    /**
     * Set in onRxStoresRegister and read in onRxStoreChanged, so the store must be registered
     * before any result arrives.
     */
    private              RecipeStore  mRecipeStore;
    private              UserStore    mUserStore;
    RecipeActionsCreator mRecipeActionsCreator;
    private TextView mLeftBack;
    private TextView mRightBtn;
    EditText mKeyEditText;
    LinearLayout mLoadMoreFrame;
    private RelativeLayout mLoadFrame;
    private RelativeLayout mNoResultFrame;
    HaoRecyclerView mRecipeRecylerView;
    private RecipeListAdapter mRecipeListAdapter;
    Activity mActivity;
    /**
     * Is false only from initData until the first get_all_recipe result. It decides whether
     * finishTopRefreshComplete enables paging and whether onStop cancels the request. The error
     * path leaves it false.
     */
    private boolean     isGetRecipeListFinished = true;
    /**
     * After the first result this points at the list the store returns for the latest page, not at
     * everything shown. onLoadMore reads its size to judge whether another page may exist.
     */
    List<RecipeWithUser> recipeWithUserList      = new ArrayList<RecipeWithUser>();
    LinearLayoutManager layoutManager;
    /**
     * Is the page the next load-more asks for. It only grows after a non-empty successful page, so
     * a failed page is asked for again with the same number.
     */
    int currentPage = 1;
    /**
     * Is false while the first page is loading. finishTopRefreshComplete turns it back on.
     */
    boolean canGetMoreRecipe = true;
    /**
     * Is true while a later page is outstanding, so onStop can reset the list's load-more footer.
     */
    boolean isLoadingMore = false;
    /**
     * Is set when a later page fails. A tap on the list then retries that page.
     */
    boolean loadMoreFail  = false;


    /**
     * Each callback reads the current user id from UserStore and passes it along with the dish or
     * cook id. Page callbacks build a hybrid URL and open it through startWebView, and praise
     * sends an action through the creator.
     */
    private HandleHomeDishInterface handleHomeDishInterface = new HandleHomeDishInterface() {
        @Override
        public void onDishMainPage(final String dishId, final String displayName) {
            final String userId = UserStore.get(getBaseContext()).getUserId();
            String url = H5HybirdUrl.instance().getDishDetailH5Url(dishId, userId);
            startWebView(url, displayName);
        }

        @Override
        public void onDishCookerPage(final String cookerId) {
            final String userId = UserStore.get(getBaseContext()).getUserId();
            String url = H5HybirdUrl.instance().getCookerPersonalH5Url(cookerId, userId);
            startWebView(url, getString(R.string.chef_page_title));
        }

        @Override
        public void onDishPraise(final String dishId) {
            final String userId = UserStore.get(getBaseContext()).getUserId();
            mRecipeActionsCreator.recipePraise(userId, dishId);
        }
    };


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);
        // Must run before initData, which uses the creator to request page 1 at once.
        mRecipeActionsCreator = new RecipeActionsCreator(this, getDataManager(), getDispatcher(), getSubscriptionManager());
        mActivity = this;
        initView();
        initData();
    }

    private void initView() {

        mRecipeRecylerView = (HaoRecyclerView) findViewById(R.id.rv_recipe_list);
        mLoadFrame = (RelativeLayout) findViewById(R.id.rl_loading_frame);
        // Swallow clicks so they don't reach the views underneath the overlay
        mLoadFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mNoResultFrame = (RelativeLayout) findViewById(R.id.rl_search_no_frame);
        mNoResultFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mLoadMoreFrame = (LinearLayout) findViewById(R.id.rl_loading_trans_frame);
        // The list runs vertically in portrait and horizontally otherwise (see
        // getLayoutManagerOrientation).
        final int orientation = getResources().getConfiguration().orientation;
        int direction = getLayoutManagerOrientation(orientation);
        layoutManager = new LinearLayoutManager(this, direction, false);
        mRecipeRecylerView.setLayoutManager(layoutManager);
        mRecipeRecylerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Needs more than one item in the last delivered page. Example: page 1 brings 10
                // items, so currentPage becomes 2, size 10 passes both short-page checks, and page
                // 2 is requested. If page 2 had brought 4, currentPage would be 3 and this call
                // would end paging through loadMoreEnd.
                if (canGetMoreRecipe && recipeWithUserList != null && recipeWithUserList.size() > 1) {
                    // If currentPage is still 1, the first page held fewer than 10 items, so
                    // load-more is switched off for good.
                    if (currentPage == 1) {
                        if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < 10) {
                            mRecipeRecylerView.setCanloadMore(false);
                            mRecipeRecylerView.loadMoreComplete();
                            return;
                        }
                    } else if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < 10) {
                        mRecipeRecylerView.loadMoreEnd();
                        return;
                    }
                    mRecipeRecylerView.setCanloadMore(true);
                    isLoadingMore = true;
                    // Asks for currentPage, which the last successful result already moved
                    // forward. The bottom overlay shown next is hidden again in addMoreRecipeView
                    // or onRxError.
                    mRecipeActionsCreator.getAllRecipe(currentPage);
                    mLoadMoreFrame.setVisibility(View.VISIBLE);

                } else {
                    mRecipeRecylerView.setCanloadMore(false);
                    mRecipeRecylerView.loadMoreComplete();
                }
            }
        });
        // The adapter gets this fresh empty list. Later pages reach it through setmRecipeDataList
        // and addmRecipeDataList, not through this field.
        recipeWithUserList = new ArrayList<RecipeWithUser>();
        mRecipeListAdapter = new RecipeListAdapter(this, recipeWithUserList, handleHomeDishInterface);
        mRecipeRecylerView.setAdapter(mRecipeListAdapter);

        // Retry the failed page load when the list is tapped
        mRecipeRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Only acts after onRxError marked a later-page failure. It re-requests the same
                // currentPage and shows the bottom overlay as in onLoadMore.
                if (loadMoreFail) {
                    loadMoreFail = false;
                    isLoadingMore = true;
                    mRecipeRecylerView.setloadFail();
                    mRecipeRecylerView.setCanloadMore(true);
                    mRecipeActionsCreator.getAllRecipe(currentPage);
                    mLoadMoreFrame.setVisibility(View.VISIBLE);
                    return;
                }
            }
        });
    }

    private void initData() {
        // Paging stays disabled and the full-screen loading frame covers the list until the first
        // get_all_recipe result or error comes back.
        mRecipeActionsCreator.getAllRecipe(1);
        isGetRecipeListFinished = false;
        canGetMoreRecipe = false;
        mNoResultFrame.setVisibility(View.GONE);
        mLoadFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createToolbarView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View mToolbar = layoutInflater.inflate(R.layout.layout_toolbar_recipe, viewGroup);
        mLeftBack = (TextView) mToolbar.findViewById(R.id.toolbar_left_btn);
        mRightBtn = (TextView) mToolbar.findViewById(R.id.toolbar_right_btn);
        mKeyEditText = (EditText) mToolbar.findViewById(R.id.etv_search_recipe_key);
        mKeyEditText.clearFocus();
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onToolbarLeftButtonClicked(v);
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onToolbarRightButtonClicked(v);
            }
        });
        // The field acts as a button. On gaining focus it drops focus at once, so the keyboard
        // stays closed and a later tap can fire again, then logs an event and opens the search
        // screen.
        mKeyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    mKeyEditText.clearFocus();
                    MobEventUtil.onEvent(mActivity, "1045011003");
                    Intent it = new Intent();
                    it.setClass(getBaseContext(), RecipeSearchActivity.class);
                    startActivity(it);
                }
            }
        });
        return mToolbar;
    }

    @Override
    protected void onToolbarLeftButtonClicked(final View v) {
        finish();
    }

    @Override
    protected void onToolbarRightButtonClicked(final View v) {
        MobEventUtil.onEvent(mActivity, "1045011004");
        Intent it = new Intent();
        it.setClass(this, RecipeSearchActivity.class);
        startActivity(it);

    }


    @Override
    public void onRxStoresRegister() {
        // RecipeStore and UserStore are both registered here, and onRxStoresUnRegister uses these
        // fields, so register must come first.
        mRecipeStore = RecipeStore.get(this);
        mRecipeStore.register();
        mUserStore = UserStore.get(this);
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mRecipeStore.unregister();
        mUserStore.unregister();
    }

    @Override
    public void onRxStoreChanged(final com.a.a.a.c.b change) {
        // Handles only the get_all_recipe result of RecipeStore. Every other change is ignored.
        switch (change.a()) {
            case "RecipeStore":
                switch (change.b().a()) {
                    case "get_all_recipe":
                        isGetRecipeListFinished = true;
                        recipeWithUserList = mRecipeStore.getRecipeWithUserList();
                        // First page: 1 to 9 items show the list with load-more off and
                        // currentPage left at 1. 10 or more items show the list and move
                        // currentPage to 2. Null or empty shows the no-result frame and leaves
                        // paging disabled.
                        if (currentPage == 1) {
                            if (recipeWithUserList != null && recipeWithUserList.size() >= 1) {
                                if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < 10) {
                                    mRecipeRecylerView.setCanloadMore(false);
                                    mRecipeRecylerView.loadMoreComplete();
                                    refreshRecipeView(recipeWithUserList);
                                    break;
                                } else {
                                    currentPage++;
                                    refreshRecipeView(recipeWithUserList);
                                    break;

                                }
                            } else {
                                if (mLoadFrame.getVisibility() == View.VISIBLE) {
                                    mLoadFrame.setVisibility(View.GONE);
                                }
                                mNoResultFrame.setVisibility(View.VISIBLE);
                                HaierLoger.d(TAG, "recipeWithUserList == null");
                                break;

                            }
                        } else if (currentPage > 1) {
                            isLoadingMore = false;
                            if (recipeWithUserList != null && recipeWithUserList.size() >= 1) {
                                if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < 10) {
                                    mRecipeRecylerView.loadMoreEnd();
                                    currentPage++;
                                    addMoreRecipeView(recipeWithUserList);
                                } else {
                                    currentPage++;
                                    addMoreRecipeView(recipeWithUserList);
                                }
                            } else {
                                if (mLoadMoreFrame.getVisibility() == View.VISIBLE) {
                                    mLoadMoreFrame.setVisibility(View.GONE);
                                }
                                mRecipeRecylerView.loadMoreEnd();
                                break;
                            }
                        }
                }
                break;
        }
    }

    @Override
    public void onRxError(final c error) {
        // The error toast is shown for every error, before the request type is checked.
        showToast(ErrorHandler.handelError(error.d(), this));
        switch (error.c().a()) {
            case "get_all_recipe":
                // A failed first page leaves the no-result frame. A failed later page sets
                // loadMoreFail so the item-click listener can retry it.
                if (currentPage == 1) {
                    if (mLoadFrame.getVisibility() == View.VISIBLE) {
                        mLoadFrame.setVisibility(View.GONE);
                    }
                    mNoResultFrame.setVisibility(View.VISIBLE);
                } else {
                    if (mLoadMoreFrame.getVisibility() == View.VISIBLE) {
                        mLoadMoreFrame.setVisibility(View.GONE);
                    }
                    isLoadingMore = false;
                    loadMoreFail = true;
                    mRecipeRecylerView.loadFail();
                }
                break;
        }
    }

    /**
     * Scrolls to the top and replaces the adapter data only when the page is non-empty, then lets
     * finishTopRefreshComplete re-enable paging.
     */
    private void refreshRecipeView(final List<RecipeWithUser> mRecipeDataList) {
        if (mLoadFrame.getVisibility() == View.VISIBLE) {
            mLoadFrame.setVisibility(View.GONE);
        }
        layoutManager.scrollToPosition(0);
        if (mRecipeListAdapter != null && mRecipeDataList != null && mRecipeDataList.size() > 0) {
            mRecipeListAdapter.setmRecipeDataList(mRecipeDataList);
        }
        finishTopRefreshComplete();

    }

    /**
     * Hides the bottom overlay, appends the page to the adapter when it is non-empty, and clears
     * the list's loading state.
     */
    private void addMoreRecipeView(final List<RecipeWithUser> mRecipeDataList) {
        if (mLoadMoreFrame.getVisibility() == View.VISIBLE) {
            mLoadMoreFrame.setVisibility(View.GONE);
        }
        if (mRecipeListAdapter != null && mRecipeDataList != null && mRecipeDataList.size() > 0) {
            mRecipeListAdapter.addmRecipeDataList(mRecipeDataList);
        }
        mRecipeRecylerView.loadMoreComplete();
        finishTopRefreshComplete();
    }

    /**
     * Paging is re-enabled only after the first page has reported back, so a load-more event
     * during the first load cannot start a request.
     */
    private void finishTopRefreshComplete() {
        if (isGetRecipeListFinished) {
            canGetMoreRecipe = true;
        }
    }

    /**
     * Logs both values and passes them to WebActivity under the extras "url" and "title".
     */
    final void startWebView(String url, String title) {
        HaierLoger.d(TAG, "url=" + url);
        HaierLoger.d(TAG, "title=" + title);
        Intent it = new Intent().setClass(this, WebActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", title);
        startActivity(it);
    }

    /**
     * Square and undefined orientations fall into the default branch and get a horizontal list.
     */
    private int getLayoutManagerOrientation(final int orientation) {
        int direction;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                direction = LinearLayoutManager.VERTICAL;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                direction = LinearLayoutManager.HORIZONTAL;
                break;
            default:
                direction = LinearLayoutManager.HORIZONTAL;
        }
        return direction;
    }

    /**
     * 获得数据中心.
     */
    private DataManager getDataManager() {
        // The cast holds only while the application object is a HaierApplication. Otherwise it
        // throws ClassCastException.
        return ((HaierApplication) getApplicationContext()).getDataManager();
    }

    /**
     * 获得调度器.
     */
    private com.a.a.a.b.a_2 getDispatcher() {
        return ((HaierApplication) getApplicationContext()).getRxFlux().e();
    }

    /**
     * 获得订阅管理.
     */
    private com.a.a.a.d.b getSubscriptionManager() {
        return ((HaierApplication) getApplicationContext()).getRxFlux().f();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears a pending load-more footer so the list is not stuck in loading after the screen
        // returns.
        if (isLoadingMore && mRecipeRecylerView != null) {
            mRecipeRecylerView.loadMoreComplete();
        }
        // Only an unfinished first-page request is cancelled. onRestart then issues it again
        // through initData.
        if (!isGetRecipeListFinished) {
            mRecipeActionsCreator.cancelAllRecipe();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-runs initData only when the first page never finished, whether it was cancelled in
        // onStop or failed, since onRxError leaves the flag false.
        if (!isGetRecipeListFinished) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both event ids are sent on every resume, and the second id is sent again in onPause.
        MobEventUtil.onEvent(this, "1045011001");
        MobEventUtil.onEvent(this, "1045011002");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEventUtil.onEvent(this, "1045011002");
    }
}
