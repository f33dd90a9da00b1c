/*
 * Builds a fade-out animation for a view: the constructor binds the fade-out resource through the
 * exit base, which hides the view when the animation ends, and the create overloads apply an
 * optional duration, interpolator and callbacks.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Interpolator;

import tv.tok.R;

public class FadeOutViewAnimation extends OutViewAnimation {
    
    public static ViewAnimation create(View v, long duration, Interpolator interpolator, BeforeCallback bcb, AfterCallback acb) {
        ViewAnimation result = new FadeOutViewAnimation(v);
        
        if (duration > 0) result.setDuration(duration);
        if (interpolator != null) result.setInterpolator(interpolator);
        if (bcb != null) result.addBeforeCallback(bcb);
        // Callbacks run in list order, so this after-callback runs once the view has already been
        // set invisible by the base.
        if (acb != null) result.addAfterCallback(acb);
        
        return result;
    }
    
    public static ViewAnimation create(View v, BeforeCallback bcb, AfterCallback acb) {
        return FadeOutViewAnimation.create(v, 0, null, bcb, acb);
    }
    
    public static ViewAnimation create(View v) {
        return FadeOutViewAnimation.create(v, 0, null, null, null);
    }
    
    public FadeOutViewAnimation(View v) {
        super(v, R.anim.toktv_view_fade_out);
    }
    
}
