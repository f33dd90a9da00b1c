/*
 * A ListView that keeps a running vertical scroll offset and reports it to a content-scroll
 * listener, while still passing every scroll event on to one outside listener. Each constructor
 * registers the view as its own scroll listener, and the overridden setter stores any other
 * listener in a field instead of replacing that registration. On each onScroll the tracker
 * supplies the change since the last call; it is added to the running total, and the negated total
 * is reported before the outside listener is called.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ObservableListView extends ListView implements AbsListView.OnScrollListener {
	
    private int m_listViewScrollY = 0;
    private ListViewScrollTracker m_tracker = new ListViewScrollTracker(this);
    private AbsListView.OnScrollListener m_externalOnScrollListener;
    private ObservableAbsListViewListener m_observableListViewListener;


    public ObservableListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Only an ObservableListView reaches the platform registration; a caller's listener is
        // kept aside so it cannot displace this view's own scroll handling.
        if (l instanceof ObservableListView) {
            super.setOnScrollListener(l);
        } else {
            m_externalOnScrollListener = l;
        }
    }

    public void setOnContentScrolledListener(ObservableAbsListViewListener l) {
        m_observableListViewListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (m_externalOnScrollListener != null) {
            m_externalOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int incrementalOffset = m_tracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
        m_listViewScrollY += incrementalOffset;
        if (m_observableListViewListener != null) {
            // The listener gets the negated running total, so an accumulated offset of 120 is
            // reported as -120.
            m_observableListViewListener.onContentScrolled(-m_listViewScrollY);
        }
        if (m_externalOnScrollListener != null) {
            m_externalOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
