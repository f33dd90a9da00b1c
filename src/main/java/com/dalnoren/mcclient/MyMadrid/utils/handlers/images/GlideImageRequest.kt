package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import com.bumptech.glide.request.target.Target

/**
 * A Glide load into a target; cancelling clears the target's request.
 */
class GlideImageRequest(private val target: Target<*>) : ImageRequest {
    override fun cancel() {
        target.request?.clear()
    }
}
