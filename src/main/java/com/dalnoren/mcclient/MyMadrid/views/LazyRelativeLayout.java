package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * If we need to show a view that is created lazyly, just make your layout extend this one and
 * provide your initialization logic into this update() method.
 */

public abstract class LazyRelativeLayout extends RelativeLayout implements LazyView {

    public LazyRelativeLayout(Context context) {
        super(context);
    }

    /**
     * `update()` runs at most once per instance. Later calls are ignored even if `isVisible`
     * differs.
     */
    @Override
    public void onViewLoaded(boolean isVisible) {
        if (!mViewLoaded) {
            mViewLoaded = true;
            update(isVisible);
        }
    }

    /**
     * This method will be called when the View becomes visible and finished with all its initialization
     * stages.
     * @param isVisible
     */
    public abstract void update(boolean isVisible);

    private boolean mViewLoaded = false;

}
