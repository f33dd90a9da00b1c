/*
 * Builds a fade-in animation for a view: the constructor binds the fade-in resource through the
 * entrance base, which makes the view visible when the animation starts, and the create overloads
 * apply an optional duration, interpolator and callbacks.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Interpolator;

import tv.tok.R;

public class FadeInViewAnimation extends InViewAnimation {
    
    public static ViewAnimation create(View v, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new FadeInViewAnimation(v);
        
        // A duration of zero or less is skipped, so the resource's own duration stays in effect.
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, BeforeCallback bcb, AfterCallback acb) {
        return FadeInViewAnimation.create(v, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v) {
        return FadeInViewAnimation.create(v, 0, null, null, null);
    }
    
    public FadeInViewAnimation(View v) {
        super(v, R.anim.toktv_view_fade_in);
    }
    
}
