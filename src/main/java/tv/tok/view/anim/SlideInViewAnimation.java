/*
 * Builds a slide-in animation whose XML resource is picked by a SlideDirection. The entrance base
 * makes the view visible when the animation starts. The create overloads apply an optional
 * duration, interpolator and callbacks.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInViewAnimation extends InViewAnimation {
    
    public static ViewAnimation create(View v, SlideDirection direction, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new SlideInViewAnimation(v, direction);
        
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, SlideDirection direction, BeforeCallback bcb, AfterCallback acb) {
        return SlideInViewAnimation.create(v, direction, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v, SlideDirection direction) {
        return SlideInViewAnimation.create(v, direction, 0, null, null, null);
    }
    
    public SlideInViewAnimation(View v, SlideDirection direction) {
        // The direction supplies the in-animation resource id; a null direction throws a
        // NullPointerException here, before the base constructor runs.
        super(v, direction.getInAnimResId());
    }
    
}
