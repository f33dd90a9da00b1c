package com.dalnoren.mcclient.MyMadrid.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * Works out how far a list scrolled between two scroll callbacks. A list view has no scroll
 * offset of its own, so the tops of the visible rows are kept by adapter position and compared
 * with the previous callback: the first row seen in both gives the change in pixels.
 */
public class ListViewScrollTracker {

    private final AbsListView mListView;
    private SparseIntArray mPositions;

    public ListViewScrollTracker(AbsListView listView) {
        mListView = listView;
    }

    /**
     * Returns the scroll since the last call, positive when the content moved up. Zero on the
     * first call, or when no row visible now was visible before.
     */
    public int calculateIncrementalOffset(int firstVisiblePosition, int visibleItemCount) {
        SparseIntArray previousPositions = mPositions;
        mPositions = new SparseIntArray();
        for (int i = 0; i < visibleItemCount; i++) {
            View child = mListView.getChildAt(i);
            if (child != null) {
                mPositions.put(firstVisiblePosition + i, child.getTop());
            }
        }
        if (previousPositions != null) {
            for (int i = 0; i < previousPositions.size(); i++) {
                int position = previousPositions.keyAt(i);
                int previousTop = previousPositions.get(position);
                int currentTop = mPositions.get(position, Integer.MIN_VALUE);
                if (currentTop != Integer.MIN_VALUE) {
                    return previousTop - currentTop;
                }
            }
        }
        return 0;
    }

    public void clear() {
        mPositions = null;
    }
}
