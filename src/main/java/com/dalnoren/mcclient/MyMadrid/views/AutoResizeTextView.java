package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text view that shrinks its text, down to the minimum size, so the text fits its bounds. The
 * size it starts from is the text size set on it.
 */
public class AutoResizeTextView extends AppCompatTextView {

	private float minTextSize;

	public AutoResizeTextView(Context context) {
		super(context);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Smallest text size, in scaled pixels, the text may shrink to.
	 */
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		int minPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics()));
		int maxPx = Math.max(minPx, Math.round(getTextSize()));
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minPx, maxPx, 1, TypedValue.COMPLEX_UNIT_PX);
	}

	public float getMinTextSize() {
		return minTextSize;
	}
}
