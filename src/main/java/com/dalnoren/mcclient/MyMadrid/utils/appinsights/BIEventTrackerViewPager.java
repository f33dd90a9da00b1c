package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.views.UserSwipeObservableViewPager;

/**
 * The Class BIEventTrackerViewPager. This is a special view pager that will register the navigation
 * events in the behavior service. It requires setting the BITransactionListener (via
 * setTransactionListener) for interacting with its containing class
 */
public class BIEventTrackerViewPager extends UserSwipeObservableViewPager {
	/** The mCurrentPosition (page in the pager) */
	private int mCurrentPosition;

	/** The previous position. */
	private int mPreviousPosition;

	/** The m transaction listener. */
	private BITransactionListener mTransactionListener;
	
	/**
	 * Instantiates a new behaviour insights view pager.
	 *
	 * @param context the context
	 */
	public BIEventTrackerViewPager(Context context) {
		this(context, null);
	}

	/**
	 * Instantiates a new behaviour insights view pager.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public BIEventTrackerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both positions start at 0, so the first selection reports page 0 as the previous page.
		mCurrentPosition = 0;
		mPreviousPosition = 0;
		// A simple listener for registering the events in the BI service
		addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The previous position is copied before the current one is overwritten, so it
				// holds the page being left. Swapping these two lines would make both values
				// equal.
				mPreviousPosition = mCurrentPosition;
				mCurrentPosition = position;
				// Positions are updated on every selection, including programmatic ones. An event
				// is sent only when a listener is set and userDidSwipe is true.
				if ((mTransactionListener != null) && getUserDidSwipe()) {
					// The pager's indices take the place of the listener's section values. Swiping
					// from page 0 to page 2 sends "0" as the from-section and "2" as the
					// to-section.
					BITracker.trackBusinessNavigationAtOnce(	context, mTransactionListener.getTriggeredBy(),
											mTransactionListener.getFromView(),
											String.valueOf(mPreviousPosition),
											mTransactionListener.getFromSubSection(),
											mTransactionListener.getFromParams(),
											mTransactionListener.getFromPosition(),
											mTransactionListener.getToView(),
											String.valueOf(mCurrentPosition),
											mTransactionListener.getToSubSection(),
											mTransactionListener.getToParams());
				}
			}
		});		
	}
	
	/**
	 * Sets the events transaction listener. This listener will collect the information about 
	 * the events parameters
	 * @param listener - the listener
	 */
	public void setTransactionListener(BITransactionListener listener) {
		// Passing null stops tracking, but positions are still recorded.
		mTransactionListener = listener;
	}
	
	/**
	 * Gets the previous position.
	 *
	 * @return the previous position
	 */
	public int getPreviousPosition() {
		return mPreviousPosition;
	}
	
	/**
	 * Gets the current position.
	 *
	 * @return the current position
	 */
	public int getCurrentPosition() {
		return mCurrentPosition;
	}

}
