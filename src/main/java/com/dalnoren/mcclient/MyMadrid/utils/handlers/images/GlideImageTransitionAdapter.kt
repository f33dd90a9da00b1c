/*
 * Presents an ImageTransitionAdapter as Glide's Transition.ViewAdapter, passing drawable reads and
 * writes and the view straight through.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition

/**
 * Glide implementation for [ImageTransitionAdapter]
 */
class GlideImageTransitionAdapter(private val viewAdapter: ImageTransitionAdapter): Transition.ViewAdapter {

    override fun getCurrentDrawable(): Drawable? =
        viewAdapter.drawable

    override fun getView(): View? =
        viewAdapter.view

    override fun setDrawable(drawable: Drawable?) {
        viewAdapter.drawable = drawable
    }
}
