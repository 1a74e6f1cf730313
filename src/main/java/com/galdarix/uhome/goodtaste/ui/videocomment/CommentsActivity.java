/*
 * Pages of comments are requested through loadPage, which records the page number, and the store's
 * ID_MORE_MESSAGE event appends the page the store holds and decides whether more can be loaded.
 * Deletions pass through a confirm dialog and come back as ID_DELETE_VIDEO_ITEM, after which every
 * comment with that id is dropped. Both events set the empty text by whether the list is empty and
 * refresh the adapter, which shares mComments.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.VideoCommentActionsCreator;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoData;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.stores.VideoCommentStores;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All comments of a video (extra CommentVideoActivity.VIDEO_INFO, its VideoData), a page at a time
 * as the list is scrolled to its end; one's own comments can be deleted after a dialog.
 */
public class CommentsActivity extends BaseActivity implements CommentDeleteInterface, LoadMoreListener {

    /** The stand-in server's page size: a shorter page is the last. */
    private static final int PAGE_SIZE = 10;

    private VideoData mVideoData;
    private final List<VideoCommentInfo> mComments = new ArrayList<>();
    private CommentAdapter mAdapter;
    private HaoRecyclerView mRecyclerView;
    private TextView mEmpty;
    /** The last page shown, and the one asked for. */
    private int mPage;
    /**
     * Both start at 0, so an onLoadMore before any page has arrived asks for page 1.
     */
    private int mLoadingPage;

    private VideoCommentActionsCreator mActionsCreator;
    private VideoCommentStores mCommentStores;
    private UserStore mUserStore;

    @Override
    public void onRxStoresRegister() {
        mCommentStores = VideoCommentStores.get(this);
        mCommentStores.register();
        // loadPage reads the user id through this store.
        mUserStore = UserStore.get(this);
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mCommentStores.unregister();
        mUserStore.unregister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        setToolbarTitle(getString(R.string.video_all_comments));
        mActionsCreator = new VideoCommentActionsCreator(this, getApp().getDataManager(),
                getApp().getRxFlux().e(), getApp().getRxFlux().f());
        mVideoData = (VideoData) getIntent().getSerializableExtra(CommentVideoActivity.VIDEO_INFO);
        mEmpty = (TextView) findViewById(R.id.tv_comments_empty);
        mRecyclerView = (HaoRecyclerView) findViewById(R.id.rv_comments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(this, mComments, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(this);
        // Without the extra no page is asked for, and the list stays empty.
        if (mVideoData != null) {
            loadPage(1);
        }
    }

    @Override
    public void onLoadMore() {
        loadPage(mPage + 1);
    }

    private void loadPage(int page) {
        // Recorded before the request, so the response handler knows which page it answered.
        mLoadingPage = page;
        mActionsCreator.moreVideoComment(mUserStore.getUserId(), mVideoData.getId(), page);
    }

    /** From a row's delete button; the arguments come as the interface orders them. */
    @Override
    public void delete(final String videoId, final String commenterId, final String commentId) {
        new DialogHelper(this).showDialog2(getString(R.string.message_dialog_title),
                getString(R.string.delete_dialog_video), getString(R.string.cancel_btn),
                getString(R.string.delete_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent only from the dialog's delete button; this call takes commentId,
                        // videoId and commenterId in that order.
                        mActionsCreator.deleteVideoComment(commentId, videoId, commenterId);
                    }
                });
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b change) {
        if (!VideoCommentStores.ID.equals(change.a())) {
            return;
        }
        switch (change.b().a()) {
            case VideoCommentActionsCreator.ID_MORE_MESSAGE:
                List<VideoCommentInfo> page = mCommentStores.getMoreComments();
                // mPage advances even when the page is null, so the next load asks for the page
                // after it.
                mPage = mLoadingPage;
                if (page != null) {
                    mComments.addAll(page);
                }
                // Trace: a full page of 10 calls loadMoreComplete and more can be asked for; a
                // page of 4, or none, calls loadMoreEnd.
                if (page == null || page.size() < PAGE_SIZE) {
                    mRecyclerView.loadMoreEnd();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
                // The empty text follows the whole list, so a short later page leaves it hidden.
                mEmpty.setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            case VideoCommentActionsCreator.ID_DELETE_VIDEO_ITEM:
                String deleted = mCommentStores.getDeleteCommentId();
                // The Iterator's remove drops entries during the walk without skipping any;
                // comments with null data are kept.
                Iterator<VideoCommentInfo> iterator = mComments.iterator();
                while (iterator.hasNext()) {
                    VideoCommentInfo comment = iterator.next();
                    if (comment.getData() != null && comment.getData().getId().equals(deleted)) {
                        iterator.remove();
                    }
                }
                mEmpty.setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Only a failed page load puts the list into its fail state, while every error, a delete
        // included, is shown as a toast.
        if (VideoCommentActionsCreator.ID_MORE_MESSAGE.equals(error.c().a())) {
            mRecyclerView.loadFail();
        }
        showToast(ErrorHandler.handelError(error.d(), this));
    }
}
