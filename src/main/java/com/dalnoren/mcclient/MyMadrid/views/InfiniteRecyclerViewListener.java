package com.dalnoren.mcclient.MyMadrid.views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the user scrolls to within a few items of the end of the list.
 * One request is made per page: the next one only after the list has grown. A list that shrinks
 * (new data) starts again from the first page.
 */
public abstract class InfiniteRecyclerViewListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager mLayoutManager;
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    private boolean mLoading = true;
    private boolean mEnabled = true;

    public InfiniteRecyclerViewListener(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * @param page            the page to load, counted from 1
     * @param totalItemsCount the items the list holds now
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Call when the list is emptied to load its pages again.
     */
    public void reset() {
        mCurrentPage = 0;
        mPreviousTotalItemCount = 0;
        mLoading = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = mLayoutManager != null ? mLayoutManager : recyclerView.getLayoutManager();
        if (!mEnabled || layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItemPosition(layoutManager);

        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = 0;
            mPreviousTotalItemCount = totalItemCount;
            mLoading = totalItemCount == 0;
        }
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }
        if (!mLoading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            mCurrentPage++;
            mLoading = true;
            onLoadMore(mCurrentPage, totalItemCount);
        }
    }

    private static int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return 0;
    }
}
