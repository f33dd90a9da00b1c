/*
 * Card that lifts while pressed and sinks back when released, by animating its card elevation
 * between a minimum and a maximum. Touch events start a rise animator on the first down or move
 * and a fall animator on up or cancel. Both animators are rebuilt whenever either bound changes,
 * so they span the current range. Touch handling is passed on to the card afterwards, so clicks
 * still work.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalnoren.mcclient.MyMadrid.R;

public class ClickElevationCardView extends CardView {
    /**
     * These defaults are used directly as pixel values.
     */
    private static final int MIN_DEFAULT_ELEVATION = 4;
    private static final int MAX_DEFAULT_ELEVATION = 12;


    private ValueAnimator elevationAnimator;
    private ValueAnimator downAnimator;
    private boolean mIsTouched = false;
    private float mMinElevation = MIN_DEFAULT_ELEVATION;
    private float mMaxElevation = MAX_DEFAULT_ELEVATION;


    public ClickElevationCardView(@NonNull Context context) {
        this(context, null);
    }

    public ClickElevationCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attribute dimensions come back in pixels, rounded to whole values.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickElevationCardView);
            mMinElevation = a.getDimensionPixelSize(R.styleable.ClickElevationCardView_min_elevation, MIN_DEFAULT_ELEVATION);
            mMaxElevation = a.getDimensionPixelSize(R.styleable.ClickElevationCardView_max_elevation, MAX_DEFAULT_ELEVATION);
            a.recycle();
        }

        setCardElevation(mMinElevation);
        setMaxCardElevation(mMaxElevation);
        // Compat padding makes the card reserve room for its shadow, sized from the max card
        // elevation set above.
        setUseCompatPadding(true);
        configAnimators();
    }

    public void setMaxElevation(final float maxElevation) {
        mMaxElevation = maxElevation;
        setMaxCardElevation(mMaxElevation);
        configAnimators();
    }

    public void setMinElevation(final float minElevation) {
        mMinElevation = minElevation;
        setCardElevation(mMinElevation);
        configAnimators();
    }

    /**
     * ValueAnimator.ofFloat fixes its endpoints when it is created, so the animators must be
     * rebuilt after a bound changes.
     */
    private void configAnimators() {
        elevationAnimator = ValueAnimator.ofFloat(mMinElevation, mMaxElevation);
        downAnimator = ValueAnimator.ofFloat(mMaxElevation, mMinElevation);
        elevationAnimator.addUpdateListener(updateListener);
        downAnimator.addUpdateListener(updateListener);
        elevationAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        downAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    /**
     * This field initializer runs before any constructor body, so the listener is already set when
     * the constructor calls configAnimators.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setCardElevation((Float) animation.getAnimatedValue());
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag makes a rise start only once per press even though move events keep
                // arriving, and makes a fall start only after a rise.
                if (mIsTouched) {
                    mIsTouched = false;
                    animateCardDown();
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouched) {
                    mIsTouched = true;
                    animateCardElevation();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void animateCardElevation() {
        elevationAnimator.start();
    }

    private void animateCardDown() {
        downAnimator.start();
    }
}
