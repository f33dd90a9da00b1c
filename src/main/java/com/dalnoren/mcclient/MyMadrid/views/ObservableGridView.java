/*
 * Grid view that keeps itself as its own scroll listener, so it can sum the offset of each scroll
 * callback into a running total and report it. It still forwards every scroll event to one
 * externally set listener.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

public class ObservableGridView extends GridView implements AbsListView.OnScrollListener{

    /**
     * Holds at most one outside listener; setting another replaces it.
     */
    private AbsListView.OnScrollListener mExternalOnScrollListener;
    private ObservableAbsListViewListener mObservableListViewListener;

    // the total offset
    private int mListViewScrollY = 0;
    /**
     * Turns each onScroll's first visible item and visible count into the offset moved since the
     * last callback.
     */
    private ListViewScrollTracker mTracker = new ListViewScrollTracker(this);

    public ObservableGridView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ObservableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ObservableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Only the grid itself reaches the real AbsListView hook; any other listener is kept and
        // called from this class's callbacks, so callers can register as usual without breaking
        // the offset tracking.
        if(l instanceof ObservableGridView) {
            // set the listener on super
            super.setOnScrollListener(l);
        } else {
            // another listener is being registered, save off reference
            mExternalOnScrollListener = l;
        }
    }

    public void setOnContentScrolledListener(ObservableAbsListViewListener listViewListener) {
        mObservableListViewListener = listViewListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(mExternalOnScrollListener != null) {
            mExternalOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //offset since the previous scroll callback
        int incrementalOffset = mTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
        // track the total offset
        mListViewScrollY = mListViewScrollY + incrementalOffset;

        // Example: increments of 10 and then 15 bring the total to 25, so the listener receives
        // -25.
        if(mObservableListViewListener != null) {
            //report the inverted total offset
            mObservableListViewListener.onContentScrolled(-mListViewScrollY);
        }

        // chain to the external listener and do any work they need to do
        if(mExternalOnScrollListener != null) {
            mExternalOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
