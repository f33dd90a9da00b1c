package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

/**
 * Interface for implementation of glide target.
 */
interface ImageTarget<T : Any> {

    /**
     * Called when the load ends without a resource.
     */
    fun onLoadFailed()

    /**
     * imageTransition is null when no animation applies to this resource.
     */
    fun onResourceReady(resource: T, imageTransition: ImageTransition<in T>?)

    fun onRequestCanceled()

    fun onStart()

    fun onStop()
}
