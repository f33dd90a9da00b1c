/*
 * Shows a loaded drawable in an ImageView, runs a given transition when it applies the resource,
 * starts the drawable if it animates, and lays a ripple built from the drawable over the view as
 * its foreground. Cancelling clears the image, the foreground and the animation together.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.dalnoren.mcclient.MyMadrid.utils.extensions.createRippleDrawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.highLightColor
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeSetForeground

internal class RipplePaletteImageTarget constructor(view: ImageView) : ViewImageTarget<ImageView, Drawable>(view),
    ImageTransitionAdapter {

    private var animatable: Animatable? = null

    /**
     * Lets a transition that receives this adapter read and replace the view's current image.
     */
    override var drawable: Drawable?
        get() = view.drawable
        set(value) {
            view.setImageDrawable(value)
        }

    override fun onResourceReady(resource: Drawable, imageTransition: ImageTransition<in Drawable>?) {
        // The drawable is set here when no transition is given or the transition reports that it
        // did not apply the resource itself.
        if (imageTransition == null || !imageTransition.transition(resource, this)) {
            view.setImageDrawable(resource)
        }
        // Kept so that onStart and onStop can resume and pause the animation. A resource that is
        // not Animatable sets it back to null.
        animatable = resource as? Animatable
        animatable?.start()

        val context = view.context
        // The ripple comes back through the lambda and is applied as the view's foreground, on top
        // of the image.
        createRippleDrawable(
            resource,
            .8f,
            .8f,
            context.highLightColor
        ) { drawable ->
            view.safeSetForeground(drawable)
        }

    }

    /**
     * All three are reset so that a later load does not show a stale image, ripple or animation.
     */
    override fun onRequestCanceled() {
        view.setImageDrawable(null)
        view.safeSetForeground(null)
        animatable = null
    }

    override fun onLoadFailed() {
        // nothing special
    }

    override fun onStart() {
        animatable?.start()
    }

    override fun onStop() {
        animatable?.stop()
    }
}
