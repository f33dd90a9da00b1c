/*
 * Adapts a Glide view target on an ImageView to the app's ImageTarget, forwarding each Glide
 * lifecycle callback to the delegate one to one.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Wrapper target for glide target that delegate to [ImageTarget]
 */
class GlideImageTarget<T: Any>(imageView: ImageView, private val delegate: ImageTarget<T>): CustomViewTarget<ImageView, T>(imageView) {


    override fun onLoadFailed(errorDrawable: Drawable?) {
       delegate.onLoadFailed()
    }

    /**
     * Glide calls this when the loaded resource is cleared, and the delegate receives it as a
     * cancellation; the placeholder is ignored.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        delegate.onRequestCanceled()
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        // The transition is wrapped only when Glide supplies one, so the delegate receives null
        // otherwise.
        delegate.onResourceReady(resource, transition?.let { GlideImageTransition(it) })
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
    }
}
