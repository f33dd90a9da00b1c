/*
 * Pager that remembers the previously and currently selected page and, when a selection comes from
 * a user swipe and a listener is set, reports one navigation event built from the listener's
 * from/to data, with the two page indices passed as strings.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.views.UserSwipeObservableViewPager;

public class BIEventTrackerViewPager extends UserSwipeObservableViewPager {

	/**
	 * Both start at 0, so a first swipe from page 0 to page 2 reports previous "0" and current
	 * "2".
	 */
	private int mCurrentPosition = 0;
	private int mPreviousPosition = 0;

	private BITransactionListener mTransactionListener;
	
	public BIEventTrackerViewPager(Context context) {
		this(context, null);
	}

	public BIEventTrackerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Previous must be saved before current is overwritten; the positions update on
				// every selection, swipe or not, so the getters stay accurate even when nothing is
				// reported.
				mPreviousPosition = mCurrentPosition;
				mCurrentPosition = position;
				
				if((mTransactionListener != null) && (getUserDidSwipe())) {
					
					BITracker.trackBusinessNavigationAtOnce(
							mTransactionListener.getTriggeredBy(),
							mTransactionListener.getFromView(),
							String.valueOf(mPreviousPosition),
							mTransactionListener.getFromSubSection(),
							mTransactionListener.getFromParams(),
							mTransactionListener.getFromPosition(),
							mTransactionListener.getToView(),
							String.valueOf(mCurrentPosition),
							mTransactionListener.getToSubSection(),
							mTransactionListener.getToParams()
					);
				}
			}
			
		});
		
	}

	public void setTransactionListener(BITransactionListener listener) {
		this.mTransactionListener = listener;
	}

	public int getPreviousPosition() {
		return mPreviousPosition;
	}

	public int getCurrentPosition() {
		return mCurrentPosition;
	}
}
