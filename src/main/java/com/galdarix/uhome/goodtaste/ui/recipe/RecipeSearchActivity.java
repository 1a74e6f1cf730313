/*
 * Runs a recipe keyword search screen. It first shows a grid of hot keywords. A search from the
 * keyboard action, the toolbar button or a tapped hot key hides that grid, shows a loading frame
 * and requests page 1 of matching recipes. Replies arrive through onRxStoreChanged and onRxError,
 * which swap the loading, no-result and list views and advance currentPage. Later pages are
 * requested from the list's load-more callback, gated by canGetMoreRecipe, currentPage and the
 * size of the last list read from the store, and are appended to the adapter; after a failed later
 * page, the next item click re-requests it.
 */
package com.galdarix.uhome.goodtaste.ui.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.RecipeActionsCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.RecipeStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.main.HandleHomeDishInterface;
import com.galdarix.uhome.goodtaste.ui.recipe.adapter.HotKeyAdapter;
import com.galdarix.uhome.goodtaste.ui.recipe.adapter.RecipeListAdapter;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.widgets.UnScrollGridView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecipeSearchActivity extends BaseActivity {

    /**
     * Tag passed to HaierLoger for this screen's debug output.
     */
    public static final String TAG = RecipeSearchActivity.class.getSimpleName();

    /**
     * Page size used as the end-of-results test: any reply with fewer than 10 items is treated as
     * the last page, so paging stops after it.
     */
    private static final int LIMIT = 10;

    HaoRecyclerView mRecipeRecylerView;

    /**
     * 热门关键字Gridview
     */
    private UnScrollGridView mHotKeyGrid;

    /**
     * 推荐菜谱列表适配器
     */
    private RecipeListAdapter mRecipeListAdapter;

    /**
     * 热门关键字列表适配器
     */
    private HotKeyAdapter mHotKeyAdapter;

    /**
     * 加载中界面。如菜谱列表加载中
     */
    private RelativeLayout mLoadFrame;

    /**
     * 无搜索结果界面。因跳转无结果
     */
    private RelativeLayout mNoResultFrame;

    /**
     * 上拉加载更多布局frame
     */
    LinearLayout mLoadMoreFrame;

    /**
     * 热门关键字View界面。一开始进来展示热门关键字
     */
    private FrameLayout searchFrame;

    /**
     * 热门关键字临时接收列表
     */
    private List<HotKey> tempHotKey;

    /**
     * 是否已获取到菜谱数据的标记，
     * 在length=0情况时，避免出现出现上拉更多加载菜谱工作已完成，但是出现无数据情况
     */
    private boolean isGetRecipeListFinished = true;

    /**
     * toolbar 顶部框
     */
    /**
     * 返回按钮
     */
    private TextView mLeftBack;

    /**
     * 右侧搜索按钮
     */
    private TextView mRightBtn;

    /**
     * 搜索输入框
     */
    EditText mKeyEditText;

    /**
     * 推荐菜谱列表的集合容器
     */
    List<RecipeWithUser> recipeWithUserList = new ArrayList<>();

    /**
     * 用户的key搜索关键字
     */
    String keyWord = "";

    /**
     * 推荐的菜谱列表当前需加载获取到的页码
     */
    int currentPage = 1;

    /**
     * 可否再次加载更多，检测条件为无已获取的数据并长度为0
     */
    boolean canGetMoreRecipe = true;

    /**
     * 正在加载中的界面标志位
     * isLoadingMore = true
     */
    boolean isLoadingMore = false;

    /**
     * 菜谱列表失败的标记位
     */
    boolean loadMoreFail = false;

    /**
     * 菜谱列表的布局管理器
     */
    LinearLayoutManager layoutManager;

    /**
     * Sends the hot-key, keyword-recipe and praise requests; onRxStoreChanged tells the two fetch
     * replies apart by the names get_hot_key and get_key_recipe.
     */
    RecipeActionsCreator mRecipeActionsCreator;

    /**
     * Activity实例对象
     */
    Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_search);

        // Created before initView and initData because initData calls getHotKey on it straight
        // away and the load-more callback uses it.
        mRecipeActionsCreator = new RecipeActionsCreator(this, getDataManager(), getDispatcher(), getSubscriptionManager());
        // Kept so the anonymous dish callbacks can pass this activity to MobEventUtil.
        mActivity = this;

        // initView must run first, because initData sets adapters on the grid and recycler view
        // that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        mRecipeRecylerView = (HaoRecyclerView) findViewById(R.id.rv_recipe_list);

        mLoadFrame = (RelativeLayout) findViewById(R.id.rl_search_loading_frame);
        mNoResultFrame = (RelativeLayout) findViewById(R.id.rl_search_no_frame);
        mLoadMoreFrame = (LinearLayout) findViewById(R.id.rl_search_loading_trans_frame);

        // An empty listener makes the frame clickable, so taps on the overlay are consumed instead
        // of reaching the views underneath; the no-result and hot-key frames below get the same
        // treatment.
        mLoadFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        mNoResultFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        searchFrame = (FrameLayout) findViewById(R.id.rl_search_frame);
        searchFrame.setVisibility(View.VISIBLE);

        searchFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        mHotKeyGrid = (UnScrollGridView) findViewById(R.id.gv_hot_key);

        // Portrait gives a vertical list; landscape or any other value gives a horizontal one, as
        // mapped by getLayoutManagerOrientation.
        Configuration conf = getResources().getConfiguration();
        int orientation = getLayoutManagerOrientation(conf.orientation);

        layoutManager = new LinearLayoutManager(this, orientation, false);

        mRecipeRecylerView.setLayoutManager(layoutManager);

        // Called when the list is pulled past its end; recipeWithUserList holds the list last read
        // from mRecipeStore (or the empty list from initData), and its size is compared with LIMIT
        // to decide whether another page can exist.
        mRecipeRecylerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Refuses to page before the first recipe reply (canGetMoreRecipe starts false in
                // initData) and when the last reply was empty, switching load-more off.
                if (!canGetMoreRecipe || recipeWithUserList == null || recipeWithUserList.size() < 1) {
                    mRecipeRecylerView.setCanloadMore(false);
                    mRecipeRecylerView.loadMoreComplete();
                    return;
                }
                // A full first page has already moved currentPage to 2 in onRxStoreChanged, so
                // page 1 with 1 to 9 items means the first page was also the last.
                if (currentPage == 1) {
                    if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < LIMIT) {
                        //如果开始第一份加载菜谱没有10份或以内的，则默认置加载完成，不在接受上推刷新操作
                        mRecipeRecylerView.setCanloadMore(false);
                        mRecipeRecylerView.loadMoreComplete();
                        return;
                    }
                } else {
                    // Example: page 2 returned 4 items, so currentPage is now 3 and 4 < 10; the
                    // footer goes to its end state and no request is sent.
                    if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < LIMIT) {
                        // RecyclerView加载完成，并不再接受上推刷新事件
                        mRecipeRecylerView.loadMoreEnd();
                        return;
                    }
                }
                // Last page was full, e.g. 10 items with currentPage 2: page 2 is requested and
                // the load-more frame shown; isLoadingMore lets onStop reset the footer if the
                // screen stops mid-request.
                mRecipeRecylerView.setCanloadMore(true);
                isLoadingMore = true;
                mRecipeActionsCreator.getKeyRecipe(keyWord, currentPage);
                mLoadMoreFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initData() {
        // The grid starts empty and is filled when the get_hot_key reply reaches onRxStoreChanged.
        mRecipeActionsCreator.getHotKey();
        // Both flags start false so load-more stays blocked until a recipe reply sets
        // isGetRecipeListFinished and finishTopRefreshComplete turns canGetMoreRecipe back on.
        isGetRecipeListFinished = false;
        canGetMoreRecipe = false;
        //初始化热门搜索关键字
        tempHotKey = new ArrayList<HotKey>();
        mHotKeyAdapter = new HotKeyAdapter(this, tempHotKey, mRecipeSearchInterface);
        mHotKeyGrid.setAdapter(mHotKeyAdapter);
        //初始化推荐菜谱列表
        recipeWithUserList = new ArrayList<RecipeWithUser>();
        mRecipeListAdapter = new RecipeListAdapter(this, recipeWithUserList, handleHomeDishInterface);
        mRecipeRecylerView.setAdapter(mRecipeListAdapter);
        // Item clicks act only after a failed later page: they clear loadMoreFail and request the
        // same currentPage again, which onRxError left unchanged.
        mRecipeRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (loadMoreFail) {
                        loadMoreFail = false;
                        isLoadingMore = true;
                        mRecipeRecylerView.setloadFail();
                        mRecipeRecylerView.setCanloadMore(true);
                        mRecipeActionsCreator.getKeyRecipe(keyWord, currentPage);
                        mLoadMoreFrame.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    private String[] getDummyDataSet() {
        return getResources().getStringArray(R.array.hotkey);
    }

    @Override
    protected View createToolbarView(LayoutInflater inflater, ViewGroup parent) {
        // The toolbar layout is inflated into the given parent and its back button, search button
        // and search box are kept in fields.
        final View layout = inflater.inflate(R.layout.layout_toolbar_recipe, parent);
        mLeftBack = (TextView) layout.findViewById(R.id.toolbar_left_btn);
        mRightBtn = (TextView) layout.findViewById(R.id.toolbar_right_btn);
        mKeyEditText = (EditText) layout.findViewById(R.id.etv_search_recipe_key);

        mKeyEditText.requestFocus();
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecipeSearchActivity.this
                        .onToolbarLeftButtonClicked(view);
            }
        });

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecipeSearchActivity.this
                        .onToolbarRightButtonClicked(view);
            }
        });

        mKeyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mKeyEditText.requestFocus();
                    }
                }
            });
        // Only the keyboard's search action is consumed; any other action returns false and is
        // left to default handling.
        mKeyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //点击搜索的时候隐藏软键盘
                        closeKeyBoard();
                        goSearch(mKeyEditText.getText().toString());
                        handled = true;
                    }
                    return handled;
                }
            });
        return layout;
    }

    @Override
    protected void onToolbarLeftButtonClicked(View view) {
        finish();
    }
    @Override
    protected void onToolbarRightButtonClicked(View view) {
        //点击搜索的时候隐藏软键盘
        closeKeyBoard();
        // Same path as the keyboard search action; goSearch ignores an empty box.
        goSearch(mKeyEditText.getText().toString());
    }

    @Override
    public void onRxStoresRegister() {
        // Stores are fetched and registered here and released in onRxStoresUnRegister;
        // onRxStoreChanged reads mRecipeStore, which stays null until this runs.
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
        // Only changes whose a() value is RecipeStore are handled; the inner switch maps the
        // action name to 0 for hot keys, 1 for keyword recipes and -1 for anything else, which is
        // ignored.
        switch (change.a()) {
            case "RecipeStore":
                final int event;
                switch (change.b().a()) {
                    case "get_key_recipe":
                        event = 1;
                        break;
                    case "get_hot_key":
                        event = 0;
                        break;
                    default:
                        event = -1;
                }

                switch (event) {
                    case 0:
                        //获取热门关键字
                        tempHotKey = mRecipeStore.getHotKeyList();
                        if (null != tempHotKey && tempHotKey.size() > 0) {
                            refreshHotKey(tempHotKey);
                        }
                        break;
                    case 1:
                        //获取菜谱列表
                        isGetRecipeListFinished = true;
                        recipeWithUserList = mRecipeStore.getRecipeWithUserList();
                        // First page: an empty reply shows the no-result frame and returns before
                        // finishTopRefreshComplete, so canGetMoreRecipe keeps its current value.
                        if (currentPage == 1) {
                            mRecipeRecylerView.setCanloadMore(true);
                            if (null == recipeWithUserList || recipeWithUserList.size() < 1) {
                                if (mLoadFrame.getVisibility() == View.VISIBLE) {
                                    mLoadFrame.setVisibility(View.GONE);
                                }
                                mNoResultFrame.setVisibility(View.VISIBLE);
                                HaierLoger.d(TAG, "recipeWithUserList == null");
                                return;
                            }
                            // Example: 7 results are shown, load-more is switched off and
                            // currentPage stays 1, so page 2 is never requested.
                            if (recipeWithUserList != null&& recipeWithUserList.size() > 0 && recipeWithUserList.size() < LIMIT) {
                                mRecipeRecylerView.setCanloadMore(false);
                                mRecipeRecylerView.loadMoreComplete();
                                refreshRecipeView(recipeWithUserList);
                                return;
                            }
                            // A page of 10 or more items moves currentPage to 2 for the next
                            // load-more; refreshRecipeView then replaces the list and scrolls to
                            // the top.
                            currentPage++;
                            refreshRecipeView(recipeWithUserList);
                        } else if (currentPage > 1) {
                            //加载更多
                            isLoadingMore = false;
                            // An empty later page ends paging without touching the adapter or
                            // currentPage, and skips finishTopRefreshComplete.
                            if (null == recipeWithUserList || recipeWithUserList.size() < 1) {
                                if (mLoadMoreFrame.getVisibility() == View.VISIBLE) {
                                    mLoadMoreFrame.setVisibility(View.GONE);
                                }
                                mRecipeRecylerView.loadMoreEnd();
                            } else {
                                // A short page sets the footer to its end state and is then
                                // appended like a full one; both branches advance currentPage so
                                // it names the next page to ask for.
                                if (recipeWithUserList.size() > 0 && recipeWithUserList.size() < LIMIT) {
                                    mRecipeRecylerView.loadMoreEnd();
                                    currentPage++;
                                    addMoreRecipeView(recipeWithUserList);
                                } else {
                                    currentPage++;
                                    addMoreRecipeView(recipeWithUserList);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onRxError(com.a.a.a.a.c rxError) {
        // A toast is shown for every error, but only get_key_recipe failures change the screen.
        showToast(ErrorHandler.handelError(rxError.d(), this));
        switch (rxError.c().a()) {
            case "get_key_recipe":
                //获取菜谱列表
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
            default:
                break;
        }
    }
    /**
     * RxFlux 框架管理接口类定义
     */
    private RecipeStore mRecipeStore;
    private UserStore mUserStore;

    private void refreshRecipeView(List<RecipeWithUser> recipeWithUserList) {
        // Replaces the adapter data for a first page: loading and no-result frames are hidden, the
        // list scrolls to the top, a null or empty list leaves the adapter untouched, then the
        // footer is reset and paging may be re-enabled.
        if (mLoadFrame.getVisibility() == View.VISIBLE) {
            mLoadFrame.setVisibility(View.GONE);
        }
        mNoResultFrame.setVisibility(View.GONE);

        layoutManager.scrollToPosition(0);
        if (null != mRecipeListAdapter && null != recipeWithUserList && recipeWithUserList.size() > 0) {
            mRecipeListAdapter.setmRecipeDataList(recipeWithUserList);
        }
        mRecipeRecylerView.loadMoreComplete();
        finishTopRefreshComplete();
    }

    /**
     * 加载更多
     */
    private void addMoreRecipeView(List<RecipeWithUser> recipeWithUserList) {
        // Appends a later page: the load-more frame is hidden, a non-empty list is added to the
        // adapter, then the footer is reset and paging may be re-enabled.
        if (mLoadMoreFrame.getVisibility() == View.VISIBLE) {
            mLoadMoreFrame.setVisibility(View.GONE);
        }

        if (null != mRecipeListAdapter && null != recipeWithUserList && recipeWithUserList.size() > 0) {
            mRecipeListAdapter.addmRecipeDataList(recipeWithUserList);
        }
        mRecipeRecylerView.loadMoreComplete();
        finishTopRefreshComplete();
    }

    /**
     * 刷新热门关键字
     */
    private void refreshHotKey(List<HotKey> hotKeyS) {
        mHotKeyAdapter.updateHotKeyList(tempHotKey);
    }

    private void finishTopRefreshComplete() {
        // isGetRecipeListFinished is set on each recipe reply and cleared only in initData, so
        // after the first displayed reply this always turns paging back on.
        if (isGetRecipeListFinished) {
            //如果无数据，Length=0情况
            canGetMoreRecipe = true;
        }
    }

    /**
     * Callbacks from recipe rows. Dish and cook taps build a web page URL from the id and the
     * current user id and open it through startWebView; a praise tap sends recipePraise for that
     * user and recipe. Each first records an event with MobEventUtil.
     */
    private HandleHomeDishInterface handleHomeDishInterface = new HandleHomeDishInterface() {
        @Override
        public void onDishMainPage(String recipeId, String recipeTile) {
            MobEventUtil.onEvent(mActivity, "1045008000");
            String userId = UserStore.get(getBaseContext()).getUserId();
            String url = H5HybirdUrl.instance().getDishDetailH5Url(recipeId, userId);
            startWebView(url, recipeTile);
        }

        @Override
        public void onDishCookerPage(String cookerId) {
            MobEventUtil.onEvent(mActivity, "1045010000");
            String userId = UserStore.get(getBaseContext()).getUserId();
            String url = H5HybirdUrl.instance().getCookerPersonalH5Url(cookerId, userId);
            startWebView(url, getString(R.string.chef_page_title));
        }

        @Override
        public void onDishPraise(String recipeId) {
            MobEventUtil.onEvent(mActivity, "1045009000");
            String userId = UserStore.get(getBaseContext()).getUserId();
            mRecipeActionsCreator.recipePraise(userId, recipeId);
        }
    };

    /**
     * 关键字搜索
     */
    RecipeSearchInterface mRecipeSearchInterface = new RecipeSearchInterface() {
        // A tapped hot key runs the same search as typed text, and goSearch writes the key into
        // the search box.
        @Override
        public void onSearchHotkey(String key) {
            closeKeyBoard();
            goSearch(key);
        }
    };

    final void startWebView(String url, String title) {
        // Both values are logged, then WebActivity is started with them in the extras url and
        // title.
        HaierLoger.d(TAG, "url=" + url);
        HaierLoger.d(TAG, "title=" + title);
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    final void closeKeyBoard() {
        // Hides the keyboard with the focused view's window token; when nothing has focus or the
        // input manager is inactive, nothing happens.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (imm.isActive() && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    private void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            imm.showSoftInput(mKeyEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    private int getLayoutManagerOrientation(int viewPageOrientation) {
        // HORIZONTAL is also the result for any orientation other than portrait and landscape.
        int orientaction = LinearLayoutManager.HORIZONTAL;
        switch (viewPageOrientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                orientaction = LinearLayoutManager.HORIZONTAL;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                orientaction = LinearLayoutManager.VERTICAL;
                break;
            default:
                break;
        }
        return orientaction;
    }

    private DataManager getDataManager() {
        // This and the two getters below cast the application context to HaierApplication, so a
        // different application class would throw ClassCastException here.
        DataManager dataManager = ((HaierApplication) getApplicationContext()).getDataManager();
        return dataManager;
    }

    private com.a.a.a.b.a_2 getDispatcher() {
        com.a.a.a.b.a_2 dispatcher = ((HaierApplication) getApplicationContext()).getRxFlux().e();
        return dispatcher;
    }

    private com.a.a.a.d.b getSubscriptionManager() {
        com.a.a.a.d.b subscriptionManager = ((HaierApplication) getApplicationContext()).getRxFlux().f();
        return subscriptionManager;
    }

    /**
     * 转入搜索
     *
     * @param searchkey
     */
    final void goSearch(String searchkey) {
        // Null or empty keys are ignored. Each search restarts at page 1, shows the loading frame
        // and hides the hot-key frame, which nothing in this class shows again.
        if (!TextUtils.isEmpty(searchkey)) {
            keyWord = searchkey;
            // Writing the key back keeps the box in step with hot-key taps, which do not come from
            // typed text.
            mKeyEditText.setText(keyWord);
            mKeyEditText.clearFocus();
            currentPage = 1;
            mRecipeActionsCreator.getKeyRecipe(keyWord, currentPage);
            mLoadFrame.setVisibility(View.VISIBLE);
            if (searchFrame.getVisibility() == View.VISIBLE) {
                searchFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // isLoadingMore is cleared only by a later-page reply or error, so a stop mid-request
        // resets the footer instead of leaving it loading.
        if (isLoadingMore && null != mRecipeRecylerView) {
            mRecipeRecylerView.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobEventUtil.onEvent(this, "1045011005");
        MobEventUtil.onEvent(this, "1045011006");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEventUtil.onEvent(this, "1045011006");
    }
}
