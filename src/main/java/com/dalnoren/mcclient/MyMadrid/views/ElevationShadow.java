/*
 * Draws a top shadow drawable whose height follows a scroll offset, from zero up to a maximum of 8
 * dp converted to pixels. notifyScroll updates the height and asks for a new layout, and onMeasure
 * then reports that height.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class ElevationShadow extends View {

    private static final int MAX_ELEVATION_DEFAULT = 8;
    private static final float DELTA_FACTOR = 0.01f;
    private int mMaxElevation = 0;
    private int mCurrentElevation = 0;

    public ElevationShadow(Context context) {
        this(context, null);
    }

    public ElevationShadow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElevationShadow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.shadow_top);

        mMaxElevation = SizeUtils.getDpSizeInPixels(context, MAX_ELEVATION_DEFAULT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width offered by the parent but ignores the height spec, so the view is
        // exactly mCurrentElevation pixels tall, which is zero before any scroll.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mCurrentElevation);
    }

    public void notifyScroll(int scroll) {
        // shadow height grows with the scroll offset, clamped between zero and the maximum elevation
        float delta = DELTA_FACTOR * scroll;
        if (delta < 0) {
            delta = 0;
        }

        int previousElevation = mCurrentElevation;
        // A scroll of 500 gives 5 px. A scroll of 5000 gives 50, which is capped at mMaxElevation.
        mCurrentElevation = delta < mMaxElevation ? (int) delta : mMaxElevation;

        // Requests a relayout only when the truncated height changes, so small scroll steps cost
        // nothing.
        if(mCurrentElevation != previousElevation) {
            requestLayout();
        }
    }
}
