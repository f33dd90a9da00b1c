/*
 * Watches a ViewPager that pages a circular adapter with a fake page at each end, and jumps
 * without animation from a fake page to the real page it mirrors. Page events go on to an optional
 * listener, with selection and scroll positions lowered by one so they index the real item list.
 * The jump itself triggers a new selection of the real page, and that event is the one forwarded.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.support.v4.view.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
    public static final int SET_ITEM_DELAY = 300;

    private ViewPager mViewPager;

    private ViewPager.OnPageChangeListener mListener;

    public CircularViewPagerHandler(ViewPager viewPager) {
        mViewPager = viewPager;
        // Starts on page 1, the first real item, because page 0 is the fake copy of the last one.
        mViewPager.setCurrentItem(1, false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    	this.mListener = listener;
    }
    
	@Override
	public void onPageSelected(int position) {
	    // A fake page jumps to the real page it mirrors; the jump re-enters here with the real page, which is the one told.
	    int lastPosition = mViewPager.getAdapter().getCount() - 1;
	    if(position == 0 || position == lastPosition) {
		    handleSetCurrentItem(position);
		    return;
	    }

		this.invokeOnPageSelected(position);
	}

    private void handleSetCurrentItemWithDelay(final int position) {
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleSetCurrentItem(position);
            }
        }, SET_ITEM_DELAY);
    }

    protected long getItemDelay(int position) {
        return SET_ITEM_DELAY;
    }

    /**
     * Worked example with three items: the count is 5 and lastPosition is 4, so page 0 jumps to
     * page 3 (the last real item) and page 4 jumps to page 1.
     */
    private void handleSetCurrentItem(int position) {
	    int lastPosition = mViewPager.getAdapter().getCount() - 1;
	    if(position == 0) {
		    mViewPager.setCurrentItem(lastPosition - 1, false);
	    } else if(position == lastPosition) {
		    mViewPager.setCurrentItem(1, false);
	    }
	}

	private void invokeOnPageSelected(int position) {
		if(this.mListener != null) {
			// Page 1 is reported as 0, the first item in the list.
			this.mListener.onPageSelected(position - 1);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// The scroll state carries no position, so it is passed on unchanged.
		this.invokeOnPageScrollStateChanged(state);
	}

	private void invokeOnPageScrollStateChanged(int state) {
		if(this.mListener != null) {
			this.mListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.invokeOnPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	private void invokeOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(this.mListener != null) {
			// While the pager is at fake page 0, the listener receives -1 here.
			this.mListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
		}
	}

}
