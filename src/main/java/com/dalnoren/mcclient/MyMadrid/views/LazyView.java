package com.dalnoren.mcclient.MyMadrid.views;

/**
 * Extend View with this useful interface in order to receive some callbacks when
 * we need to know when it's the right moment to provide our model to those pages which it
 * could contain.
 */

public interface LazyView {

    /**
     * Called when the View is appearing into the screen, so model initialization can
     * be done here. Also isVisible signals if the view is on screen or not
     */
    void onViewLoaded(boolean isVisible);
}
