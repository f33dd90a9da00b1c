/*
 * Base for entrance animations: it registers a before-callback that sets the view visible, so a
 * hidden view appears as the animation starts.
 */
package tv.tok.view.anim;

import android.view.View;

abstract class InViewAnimation extends ResourceViewAnimation {
    
    protected InViewAnimation(View v, int animResId) {
        super(v, animResId);
        
        addBeforeCallback(new BeforeCallback() {
            @Override
            public void onBeforeAnimation(ViewAnimation animation) {
                mView.setVisibility(View.VISIBLE);
            }
        });
    }
    
}
