package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Interface for implementation of glide view adapter.
 */
interface ImageTransitionAdapter {

    /**
     * Setting this replaces what the target view displays.
     */
    var drawable: Drawable?

    val view: View?
}
