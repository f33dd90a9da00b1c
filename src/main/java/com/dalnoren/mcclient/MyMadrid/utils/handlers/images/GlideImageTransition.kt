/*
 * Wraps a Glide transition as an ImageTransition, adapting the app's view adapter back for Glide
 * on each call.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import com.bumptech.glide.request.transition.Transition

/**
 * Glide implementation for [ImageTransition]
 */
class GlideImageTransition<T : Any>(private val delegate: Transition<in T>): ImageTransition<T> {

    override fun transition(current: T, adapter: ImageTransitionAdapter): Boolean {
        return delegate.transition(current, GlideImageTransitionAdapter(adapter))
    }
}
