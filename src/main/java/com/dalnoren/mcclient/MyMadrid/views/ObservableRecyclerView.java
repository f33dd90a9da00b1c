package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Reports scrolling to two optional listeners through a scroll listener that every constructor
 * attaches. One listener gets the scroll direction of each step. The other gets the vertical
 * offset summed over every scroll step since construction.
 */
public class ObservableRecyclerView extends RecyclerView {

	private ObservableScrollListener mObservableScrollListener;
	private ObservableAmountScrollListener mObservableAmountScrollListener;


	private OnScrollListener mOnScrollListener = new OnScrollListener() {
		// accumulated vertical scroll offset
		int mCurrentScrollY;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Sums the signed dy values, so +30 followed by -10 reports 20; nothing here resets
			// it.
			mCurrentScrollY += dy;
			if (mObservableScrollListener != null) {
				// Passes true for a positive dy and false for zero or a negative dy.
				mObservableScrollListener.onContentScrolled(dy > 0);
			}

			if(mObservableAmountScrollListener != null) {
				mObservableAmountScrollListener.onContentScrolled(mCurrentScrollY);
			}
		}


	};


	public ObservableRecyclerView(Context context) {
		super(context);
		// Each constructor attaches the same listener, so the totals are tracked whichever
		// constructor builds the view.
		addOnScrollListener(mOnScrollListener);
	}

	public ObservableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnScrollListener(mOnScrollListener);
	}

	public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addOnScrollListener(mOnScrollListener);
	}

	public void setListener(ObservableScrollListener listener) {
		this.mObservableScrollListener = listener;
	}

	public void setObservableAmountScrollListener(ObservableAmountScrollListener listener) {
		this.mObservableAmountScrollListener = listener;
	}
}
