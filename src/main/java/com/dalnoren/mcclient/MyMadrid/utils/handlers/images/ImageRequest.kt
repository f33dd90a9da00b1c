package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

/**
 * A started image load, which the caller can cancel (e.g. when a list row is rebound).
 */
interface ImageRequest {
    fun cancel()
}
