package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

/**
 * Interface for implementation of glide transition.
 */
interface ImageTransition<T : Any> {

    /**
     * Returns true if the transition set the drawable itself.
     */
    fun transition(current: T, adapter: ImageTransitionAdapter): Boolean
}
