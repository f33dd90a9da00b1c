package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scrolls to an {@link ObservableScrollListener}, with true
 * when the content moved up (the scroll position grew), as ObservableRecyclerView does.
 */
public class ObservableScrollView extends ScrollView {

	private ObservableScrollListener mListener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnVerticalScrollChangedListener(ObservableScrollListener listener) {
		mListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener != null && t != oldt) {
			mListener.onContentScrolled(t > oldt);
		}
	}
}
