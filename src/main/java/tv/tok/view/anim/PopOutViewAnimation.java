/*
 * Builds a pop-out animation for a view: the constructor binds the pop-out resource through the
 * exit base, which hides the view when the animation ends, and the create overloads apply an
 * optional duration, interpolator and callbacks.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Interpolator;

import tv.tok.R;

public class PopOutViewAnimation extends OutViewAnimation {
    
    public static ViewAnimation create(View v, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new PopOutViewAnimation(v);
        
        // A duration of zero or less is skipped, so the resource's own duration stays in effect.
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, BeforeCallback bcb, AfterCallback acb) {
        return PopOutViewAnimation.create(v, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v) {
        return PopOutViewAnimation.create(v, 0, null, null, null);
    }
    
    public PopOutViewAnimation(View v) {
        super(v, R.anim.toktv_view_pop_out);
    }
    
}
