package com.dalnoren.mcclient.MyMadrid.views.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a front and a back view, one shown at a time. While enabled, a horizontal drag wider than
 * the touch slop turns it over to the other side. It starts disabled: the owner enables it once the
 * back has something to show.
 */
public class DraggableFlipView extends FrameLayout {

	private View mFront;
	private View mBack;
	private boolean mShowingFront = true;
	private float mDownX;
	private final int mTouchSlop;

	public DraggableFlipView(Context context) {
		this(context, null);
	}

	public DraggableFlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setEnabled(false);
	}

	public void setFrontLayout(View front) {
		if (mFront != null) {
			removeView(mFront);
		}
		mFront = front;
		addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		showSide();
	}

	public void setBackLayout(View back) {
		if (mBack != null) {
			removeView(mBack);
		}
		mBack = back;
		addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		showSide();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isEnabled() || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = event.getX();
				return true;
			case MotionEvent.ACTION_UP:
				if (Math.abs(event.getX() - mDownX) > mTouchSlop) {
					mShowingFront = !mShowingFront;
					showSide();
				}
				return true;
			default:
				return true;
		}
	}

	private void showSide() {
		if (mFront != null) {
			mFront.setVisibility(mShowingFront ? VISIBLE : INVISIBLE);
		}
		if (mBack != null) {
			mBack.setVisibility(mShowingFront ? INVISIBLE : VISIBLE);
		}
	}
}
