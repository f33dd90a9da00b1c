/*
 * Plays a view animation loaded from an XML resource. It overrides the duration and interpolator
 * only when they were set. It runs the before and after callbacks from the animation's start and
 * end events.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ResourceViewAnimation extends ViewAnimation {
    
    private int mAnimResId;
    private Animation mAnimation;
    
    public ResourceViewAnimation(View v, int animResId) {
        super(v);
        mAnimResId = animResId;
    }
    
    @Override
    public void start() {
        // The animation is loaded again on every start(), so settings changed between runs take
        // effect on the next run.
        mAnimation = AnimationUtils.loadAnimation(mView.getContext(), mAnimResId);
        if (mDuration > 0) mAnimation.setDuration(mDuration);
        if (mInterpolator != null) mAnimation.setInterpolator(mInterpolator);
        
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runBeforeCallbacks();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                runAfterCallbacks();
            }
        });
        
        mView.startAnimation(mAnimation);
    }
    
    @Override
    public void cancel() {
        // The field is null before start(), and cancel then does nothing.
        if (mAnimation != null) {
            mAnimation.cancel();
        }
    }
    
}
