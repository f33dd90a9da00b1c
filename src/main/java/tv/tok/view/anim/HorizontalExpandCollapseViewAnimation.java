/*
 * Animates a view's layout width from a start value to an end value. A ValueAnimator's evaluator
 * writes each interpolated width into the view's layout params. The create overloads only store
 * the duration, interpolator and callbacks, and start() reads them when it builds a fresh
 * animator. Before and after callbacks are tied to the animator's start and end events, and during
 * callbacks run on each evaluation.
 */
package tv.tok.view.anim;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import tv.tok.R;

public class HorizontalExpandCollapseViewAnimation extends ViewAnimation {
    
    public static ViewAnimation create(View v, int startWidth, int endWidth, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new HorizontalExpandCollapseViewAnimation(v, startWidth, endWidth);
        
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, int startWidth, int endWidth, BeforeCallback bcb, AfterCallback acb) {
        return HorizontalExpandCollapseViewAnimation.create(v, startWidth, endWidth, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v, int startWidth, int endWidth) {
        return HorizontalExpandCollapseViewAnimation.create(v, startWidth, endWidth, 0, null, null, null);
    }
    
    /**
     * Widths in pixels, written straight into LayoutParams.width.
     */
    private int mStartWidth;
    private int mEndWidth;
    
    private ValueAnimator mValueAnimator;
    
    public HorizontalExpandCollapseViewAnimation(View v, int startWidth, int endWidth) {
        super(v);
        mStartWidth = startWidth;
        mEndWidth = endWidth;
    }
    
    @Override
    public void start() {
        // The params object is captured once and changed on every frame; setLayoutParams is called
        // each time so the view lays out again with the new width.
        final ViewGroup.LayoutParams params = mView.getLayoutParams();
        
        // The int widths box to Integer, and FloatEvaluator accepts any Number, so the evaluation
        // still runs in floats.
        mValueAnimator = ValueAnimator.ofObject(new FloatEvaluator() {
            @Override
            public Float evaluate(float fraction, Number startValue, Number endValue) {
                float v = super.evaluate(fraction, startValue, endValue);
                // Width is rounded to the nearest pixel: from 100 to 300 at fraction 0.25 the
                // evaluator yields 150.0, giving a width of 150.
                params.width = Math.round(v);
                mView.setLayoutParams(params);
                
                // The animator hands its evaluator the interpolated fraction, so the progress
                // reported here follows the interpolator curve.
                runDuringCallbacks(fraction);
                
                return v;
            }
        }, mStartWidth, mEndWidth);
        
        // Before callbacks fire when the animator starts and after callbacks when it ends; repeat
        // and cancel events add nothing of their own.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                runBeforeCallbacks();
            }
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                runAfterCallbacks();
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        
        // When no positive duration was set, a resource integer supplies it; when no interpolator
        // was set, an accelerate-decelerate curve is used.
        if (mDuration > 0) mValueAnimator.setDuration(mDuration);
        else mValueAnimator.setDuration(mView.getResources().getInteger(R.integer.toktv_view_expand_collapse_duration));
        if (mInterpolator != null) mValueAnimator.setInterpolator(mInterpolator);
        else mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each start() replaces the field with a new animator, so cancel() only reaches the most
        // recent run.
        mValueAnimator.start();
    }
    
    @Override
    public void cancel() {
        // The field is null until start() has run, and cancel then does nothing.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }
    
}
