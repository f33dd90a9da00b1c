package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

/**
 * Returned when no load was started; cancelling it does nothing.
 */
class NoOpImageRequest : ImageRequest {
    override fun cancel() {
    }
}
