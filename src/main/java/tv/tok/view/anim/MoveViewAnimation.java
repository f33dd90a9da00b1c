/*
 * Moves a view by a fixed offset from wherever it sits when start() is called. A ValueAnimator
 * runs a factor from 0 to 1, and each frame scales the offset by it. The create overloads and
 * setters only store settings, and start() reads them to build a fresh animator. Before and after
 * callbacks follow the animator's start and end events, and during callbacks run on every
 * evaluation.
 */
package tv.tok.view.anim;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import tv.tok.R;

public class MoveViewAnimation extends ViewAnimation {
    
    public static ViewAnimation create(View v, float dx, float dy, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new MoveViewAnimation(v, dx, dy);
        
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, float dx, float dy, BeforeCallback bcb, AfterCallback acb) {
        return MoveViewAnimation.create(v, dx, dy, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v, float dx, float dy) {
        return MoveViewAnimation.create(v, dx, dy, 0, null, null, null);
    }
    
    /**
     * Total displacement in pixels along each axis, added to the start position.
     */
    private float mDx;
    private float mDy;
    
    private ValueAnimator mValueAnimator;
    
    public MoveViewAnimation(View v, float dx, float dy) {
        super(v);
        
        mDx = dx;
        mDy = dy;
    }
    
    @Override
    public void start() {
        // The start position is read in start(), not at construction, so chained moves begin from
        // wherever the view is at that moment.
        final float x = mView.getX();
        final float y = mView.getY();
        
        mValueAnimator = ValueAnimator.ofObject(new FloatEvaluator() {
            @Override
            public Float evaluate(float fraction, Number startValue, Number endValue) {
                float v = super.evaluate(fraction, startValue, endValue);
                // Position is the base plus the scaled offset: from x 50 with dx 200, a value of
                // 0.5 puts the view at x 150.
                mView.setX(x + (v * mDx));
                mView.setY(y + (v * mDy));
                
                // Because the range is 0 to 1, the fraction reported here equals v, the
                // interpolated factor.
                runDuringCallbacks(fraction);
                
                return v;
            }
        }, 0.f, 1.f);
        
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
        // was set, motion is linear.
        if (mDuration > 0) mValueAnimator.setDuration(mDuration);
        else mValueAnimator.setDuration(mView.getResources().getInteger(R.integer.toktv_view_move_def_duration));
        if (mInterpolator != null) mValueAnimator.setInterpolator(mInterpolator);
        else mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.start();
    }
    
    @Override
    public void cancel() {
        // The field is null before the first start(), and cancel is then a no-op.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }
    
}
