/*
 * Base for exit animations: it registers an after-callback that sets the view invisible, so it
 * stays hidden but keeps its layout space once the animation ends.
 */
package tv.tok.view.anim;

import android.view.View;

abstract class OutViewAnimation extends ResourceViewAnimation {
    
    protected OutViewAnimation(View v, int animResId) {
        super(v, animResId);
        
        addAfterCallback(new AfterCallback() {
            @Override
            public void onAfterAnimation(ViewAnimation animation) {
                mView.setVisibility(View.INVISIBLE);
            }
        });
    }
    
}
