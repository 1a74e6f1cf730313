/*
 * Keeps one list of comments, seeded from the feed's extra and shared with the adapter, which
 * server pages and deletions change in place before notifyDataSetChanged. Store events drive the
 * replacing, appending, paging and removal, while onRxError ends any pending progress and
 * load-more state. After every change setShowResult rebuilds the activity result, so leaving the
 * screen at any moment hands the current comments back to the feed.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.ShowBarActionCreator;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.ShowBarStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All comments of one show (extra ShowBarComment, the show's id), first those the feed gave in
 * comment_list, then page by page from the server; one's own can be deleted. The show with its
 * comments goes back under showInfo, with the feed position under show_item.
 */
public class ShowBarCommentsActivity extends BaseActivity implements ShowBarInterface {

    /** The show's id, as ShowBarFragment puts it */
    private static final String SHOW_KEY = "ShowBarComment";
    /**
     * A server page with fewer comments than this turns load more off.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter is given this very list, so it is changed in place and never reassigned.
     */
    private final List<CommentShowInfo> mComments = new ArrayList<>();
    private ShowBarCommentAdapter mAdapter;
    private HaoRecyclerView mList;
    private ShowBarActionCreator mShowBarActionCreator;
    private ShowBarStore mShowBarStore;
    private String mShowId;
    private int mPosition;
    /**
     * The last server page shown; it advances only when a later page arrives, not when one is
     * asked for.
     */
    private int mPage = 1;
    /**
     * False until the first server page arrives; it decides whether a page replaces the list or is
     * appended.
     */
    private boolean mServerPageShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowBarActionCreator = new ShowBarActionCreator(this, getApp().getDataManager(),
                getApp().getRxFlux().e(), getApp().getRxFlux().f());
        setContentView(R.layout.activity_show_bar_comments);
        setToolbarTitle(getString(R.string.showba_all_comment_title));
        mShowId = getIntent().getStringExtra(SHOW_KEY);
        // -1 when the caller gives no feed position; the value is passed back unchanged either
        // way.
        mPosition = getIntent().getIntExtra("show_item", -1);
        List<CommentShowInfo> given = (List<CommentShowInfo>) getIntent().getSerializableExtra("comment_list");
        if (given != null) {
            mComments.addAll(given);
        }
        mList = (HaoRecyclerView) findViewById(R.id.rv_show_comments);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShowBarCommentAdapter(this, mComments, new ArrayList<Integer>(), this,
                UserStore.get(this));
        mList.setAdapter(mAdapter);
        mList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one shown without changing mPage: with page 1
                // shown it asks for page 2, and mPage becomes 2 only when that page's event is
                // handled.
                mShowBarActionCreator.getCommentShowInfo(mShowId, mPage + 1);
            }
        });
        // Sets a result before any request, so backing out at once still returns the feed's own
        // comments with RESULT_OK.
        setShowResult();
        mShowBarActionCreator.getCommentShowInfo(mShowId, mPage);
    }

    @Override
    public void onRxStoresRegister() {
        mShowBarStore = ShowBarStore.get(this);
        mShowBarStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mShowBarStore.unregister();
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b event) {
        // Changes whose a() is not ShowBarStore.ID are ignored.
        if (!ShowBarStore.ID.equals(event.a())) {
            return;
        }
        switch (event.b().a()) {
            case ShowBarActionCreator.ID_SHOWBAR_GET_COMMENT: {
                List<CommentShowInfo> page = (List<CommentShowInfo>) event.b().b();
                // The first page replaces what the feed gave; later ones are appended
                if (!mServerPageShown) {
                    // The feed's comments are cleared this one time and page 1 from the server
                    // takes their place; mPage stays at 1.
                    mServerPageShown = true;
                    mComments.clear();
                } else {
                    mPage++;
                }
                mComments.addAll(page);
                // Trace: a page of 10 leaves load more on, while a page of 7 turns it off as the
                // last one.
                mList.setCanloadMore(page.size() >= PAGE_SIZE);
                mList.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
                setShowResult();
            }
            break;
            case ShowBarActionCreator.ID_SHOWBAR_DELETE_COMMENT: {
                stopProgressDialog();
                String commentId = (String) event.b().b();
                // Walks backwards, so removing index i leaves the indexes still to visit
                // unchanged; every comment with the id is removed.
                for (int i = mComments.size() - 1; i >= 0; i--) {
                    if (mComments.get(i).getId().equals(commentId)) {
                        mComments.remove(i);
                    }
                }
                mAdapter.notifyDataSetChanged();
                setShowResult();
            }
            break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Any failure, a delete or a page load, ends both the progress dialog and the load-more
        // spinner.
        stopProgressDialog();
        mList.loadMoreComplete();
        showToast(ErrorHandler.handelError(error.d(), this));
    }

    @Override
    public void deleteComment(final String commentId, String fromUserId, int position) {
        // Nothing is sent until the dialog's delete button is pressed, and the request names the
        // logged-in user taken from UserStore.
        new DialogHelper(this).showDialog2(getString(R.string.message_dialog_title),
                getString(R.string.showba_delete_dialog_msg), getString(R.string.showba_delete_dialog_cancle),
                getString(R.string.showba_delete_dialog_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog(getString(R.string.showba_delete_now));
                        mShowBarActionCreator.deleteComment(commentId, UserStore.get(ShowBarCommentsActivity.this).getUserId());
                    }
                });
    }

    @Override
    public void goUserPage(String userId) {
        Intent intent = new Intent(this, WebActivity.class);
        // The page URL is built from the viewed user's id and the logged-in user's id.
        intent.putExtra("url", H5HybirdUrl.getCookerPersonalH5Url(userId, UserStore.get(this).getUserId()));
        intent.putExtra("title", getString(R.string.his_mine));
        startActivity(intent);
    }

    /** The show's comments as the feed holds them, for whenever the screen is left. */
    private void setShowResult() {
        // Each comment is copied field by field into the feed's CommsInfo type; fields not set
        // here keep CommsInfo's defaults.
        List<CommsInfo> commInfos = new ArrayList<>();
        for (CommentShowInfo comment : mComments) {
            CommsInfo commsInfo = new CommsInfo();
            commsInfo.setId(comment.getId());
            commsInfo.setShowId(comment.getShowId());
            commsInfo.setContent(comment.getContent());
            commsInfo.setCreateTime(comment.getCreateTime());
            commsInfo.setFromUser(comment.getFromUser());
            commsInfo.setFromUserInfo(comment.getFromUserInfo());
            commsInfo.setToUser(comment.getToUser());
            commsInfo.setToUserInfo(comment.getToUserInfo());
            commInfos.add(commsInfo);
        }
        // The ShowInfo is built fresh, with only its id and its comments set.
        ShowInfo showInfo = new ShowInfo();
        showInfo.setId(mShowId);
        showInfo.setCommInfos(commInfos);
        Intent data = new Intent();
        data.putExtra("showInfo", showInfo);
        data.putExtra("show_item", mPosition);
        // Each call replaces the earlier result, so the last one before the screen closes is what
        // the caller gets.
        setResult(Activity.RESULT_OK, data);
    }
}
