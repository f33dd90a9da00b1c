/*
 * An image view that works as a like toggle: a tap first calls the listener given to
 * setClickListener, then plays a two-stage scale animation that swaps the on and off heart
 * drawables. The first stage shrinks the view to nothing, the icon changes while it is invisible,
 * and the second stage grows it back. Status flips only when the second stage ends. The view stays
 * disabled for the whole sequence, so taps are ignored until it finishes.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleAnimatorListener;

public class HeartView extends AppCompatImageView {

    private OnClickListener mListener;
    /**
     * Whether the heart counts as on. It is package-visible, so code in this package can change it
     * directly, but only setStatus also updates the drawable.
     */
    boolean status = false;

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context) {
        this(context, null);
    }

    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setStatus(boolean status) {
        this.status = status;
        setImageResource(status ? R.drawable.icnlikeon : R.drawable.icnlikeoff);
    }

    public void init() {
        setImageResource(status ? R.drawable.icnlikeon : R.drawable.icnlikeoff);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer listener runs before the animation and still sees the old status,
                // because the flip happens only when the beat ends.
                if (mListener != null) {
                    mListener.onClick(v);
                }
                beat();
            }
        });
    }

    private void beat() {
        setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        // A tension of 4 pulls the value above 1 before it falls to 0, so the heart briefly swells
        // before collapsing.
        animator.setInterpolator(new AnticipateInterpolator(4.0f));
        animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScaleX((Float) animation.getAnimatedValue());
                setScaleY((Float) animation.getAnimatedValue());
            }

        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The test is inverted because status has not flipped yet. Swapping here, at scale
                // 0, hides the change.
                setImageResource(status ? R.drawable.icnlikeoff : R.drawable.icnlikeon);
                ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator2.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setScaleX((Float) animation.getAnimatedValue());
                        setScaleY((Float) animation.getAnimatedValue());
                    }

                });
                animator2.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Status is flipped last so it matches the drawable now shown, and
                        // re-enabling lets the next tap start a new beat.
                        status = !status;
                        setEnabled(true);
                    }
                });
                animator2.start();

            }
        });
        animator.start();
    }

}
