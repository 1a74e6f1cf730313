package com.galdarix.uhome.goodtaste.widgets.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;

/**
 * A RecyclerView that asks its LoadMoreListener for the next page when the user scrolls to its
 * last item, while it can load more and is not already loading or failed. A footer below the items
 * tells the state: loading, no more (loadMoreEnd) or failed (loadFail; a tap on a row retries).
 */
public class HaoRecyclerView extends RecyclerView {

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;
    private static final int STATE_FAILED = 3;

    private LoadMoreListener mLoadMoreListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private boolean mCanLoadMore = true;
    private int mState = STATE_IDLE;
    private View mFooter;

    public HaoRecyclerView(Context context) {
        super(context);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /** Taps on the rows (and on the footer) go to the listener, with no AdapterView. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setCanloadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        if (canLoadMore && mState == STATE_END) {
            setState(STATE_IDLE);
        }
    }

    /** The page arrived: the loading footer goes; a "no more" footer stays. */
    public void loadMoreComplete() {
        if (mState != STATE_END) {
            setState(STATE_IDLE);
        }
    }

    /** The last page arrived: no more loads, and the footer says so. */
    public void loadMoreEnd() {
        mCanLoadMore = false;
        setState(STATE_END);
    }

    /** The page failed: no more loads until a retry; the footer says so. */
    public void loadFail() {
        setState(STATE_FAILED);
    }

    /** A retry of the failed page starts: the footer shows loading again. */
    public void setloadFail() {
        setState(STATE_LOADING);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if ((dx > 0 || dy > 0) && mCanLoadMore && mLoadMoreListener != null
                && (mState == STATE_IDLE || mState == STATE_END) && isLastItemShown()) {
            setState(STATE_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    private boolean isLastItemShown() {
        LayoutManager manager = getLayoutManager();
        // the last item of the screen's adapter is the one before the footer
        return manager instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 2;
    }

    private void setState(int state) {
        mState = state;
        if (mFooter != null) {
            showState();
        }
    }

    private void showState() {
        mFooter.setVisibility(mState == STATE_IDLE ? View.GONE : View.VISIBLE);
        mFooter.findViewById(R.id.pb_load_more).setVisibility(mState == STATE_LOADING ? View.VISIBLE : View.GONE);
        int text = mState == STATE_END ? R.string.load_more_end
                : mState == STATE_FAILED ? R.string.load_more_failed : R.string.load_more_loading;
        ((TextView) mFooter.findViewById(R.id.tv_load_more)).setText(text);
    }

    /** The screen's adapter with the footer as one more item at the end. */
    private class FooterAdapter extends Adapter<ViewHolder> {

        /** A view type no screen adapter uses: the footer's layout id. */
        private static final int TYPE_FOOTER = R.layout.layout_load_more_footer;

        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == mAdapter.getItemCount() ? TYPE_FOOTER : mAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            mFooter = LayoutInflater.from(parent.getContext()).inflate(TYPE_FOOTER, parent, false);
            showState();
            return new ViewHolder(mFooter) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (position < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, position);
            }
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                    }
                });
            }
        }
    }
}
