package com.dalnoren.mcclient.MyMadrid.coins;

import android.widget.AbsListView;

/**
 * Scroll listener of a list that loads more rows when its end is reached: loadMore() is called
 * once each time the last row comes into view, unless loadFinished() says there is nothing left.
 * A new call waits until the list has grown.
 */
public abstract class InfiniteListListener implements AbsListView.OnScrollListener {

	private int requestedAtCount = -1;

	public abstract void loadMore();

	public abstract boolean loadFinished();

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (atEnd && totalItemCount != requestedAtCount && !loadFinished()) {
			requestedAtCount = totalItemCount;
			loadMore();
		}
	}
}
