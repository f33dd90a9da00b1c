/*
 * Loads images and GIFs through the generated GlideApp entry point, with one method per
 * ImagesProvider overload. Each method first checks that a context exists, that it is not a
 * destroyed Activity, and that the URL is non-null. If any check fails, it starts nothing and
 * returns a NoOpImageRequest, or null for the synchronous load. Otherwise it wraps the Glide
 * target in a GlideImageRequest. The overloads differ in their target (a view, a callback or an
 * ImageTarget), in an optional cache signature taken from lastUpdate, and in an optional error
 * drawable.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Glide implementation of [ImagesProvider]
 */
class GlideImagesHandler : ImagesProvider {

    override fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView
    ): ImageRequest {
        // Glide rejects loads for a destroyed Activity, so checking here skips Glide entirely. For
        // example, a load attempted after an Activity is destroyed returns a NoOpImageRequest
        // instead of throwing.
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .load(url)
                    .transition( if(imageView is CircleImageView) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade())
                    .into(imageView)

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * ObjectKey(lastUpdate.toString()) becomes part of Glide's cache key. For example, a
     * lastUpdate of 6 after an earlier 5 misses the cached copy of the same URL and loads it
     * again, while an unchanged 5 reuses it.
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView,
        lastUpdate: Long
    ): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .load(url)
                    .transition( if(imageView is CircleImageView) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade())
                    .signature(ObjectKey(lastUpdate.toString()))
                    .into(imageView)

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * errorHolder is shown only when Glide runs and the load fails. A null URL or an invalid
     * context never reaches Glide, so the view keeps whatever it showed before.
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView,
        @DrawableRes errorHolder: Int
    ): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .load(url)
                    .transition( if(imageView is CircleImageView) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade())
                    .error(errorHolder)
                    .into(imageView)

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * Combines the signature and the error drawable; these set independent options, so their order
     * does not matter.
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView,
        @DrawableRes errorHolder: Int,
        lastUpdate: Long
    ): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .load(url)
                    .transition( if(imageView is CircleImageView) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade())
                    .signature(ObjectKey(lastUpdate.toString()))
                    .error(errorHolder)
                    .into(imageView)

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * Decodes to a Bitmap for a view-less SimpleTarget, which by default requests the original
     * size. The callback gets the bitmap on success and null on failure, but is never called when
     * the context or URL check fails.
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        callback: (Bitmap?) -> Unit
    ): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            callback.invoke(resource)
                        }

                        // Only success and failure are overridden, so a cleared request produces
                        // no callback.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            callback.invoke(null)
                        }
                    })

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }


    /**
     * The same bitmap callback load, versioned by lastUpdate as in the view overloads.
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        lastUpdate: Long,
        callback: (Bitmap?) -> Unit
    ): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .signature(ObjectKey(lastUpdate.toString()))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            callback.invoke(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            callback.invoke(null)
                        }
                    })

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * Takes the context from the view itself, so only the destroyed-Activity check and the URL
     * check can skip the load. The results reach imageTarget through GlideImageTarget.
     */
    override fun loadImage(
        imageView: ImageView,
        url: String?,
        imageTarget: ImageTarget<Drawable>
    ): ImageRequest {

        val context = imageView.context

        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(imageView.context)
                    .load(url)
                    .transition( if(imageView is CircleImageView) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade())
                    .into(GlideImageTarget(imageView, imageTarget))

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }


    /**
     * asGif decodes an animated GifDrawable. DiskCacheStrategy.DATA keeps only the downloaded
     * source bytes on disk, so a later load decodes again but skips the network.
     */
    override fun loadGif(context: Context?, url: String?, imageView: ImageView): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView)

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * Delivers a GlideGif wrapping the GifDrawable, or null on failure. As with the bitmap
     * callback, nothing is delivered when the checks fail.
     */
    override fun loadGif(context: Context?, url: String?, callback: (Gif?) -> Unit): ImageRequest {
        return if(context != null && context.isContextValid() && url != null) {
            val request = GlideApp.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(object : SimpleTarget<GifDrawable>() {
                        override fun onResourceReady(
                                resource: GifDrawable,
                                transition: Transition<in GifDrawable>?
                        ) {
                            callback.invoke(GlideGif(resource))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            callback.invoke(null)
                        }
                    })

            GlideImageRequest(request)
        } else {
            NoOpImageRequest()
        }
    }

    /**
     * Blocks until the bitmap arrives, so it must run off the main thread, where Glide's get()
     * throws. Any exception, including a failed download or an interruption, becomes null.
     */
    override fun loadImageSync(context: Context?, url: String?): Bitmap? {
        return if(context != null && context.isContextValid() && url != null) {
            try {
                GlideApp.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * True for any context that is not an Activity, such as an application context, and for an
     * Activity until it is destroyed; an Activity that is finishing but not yet destroyed still
     * passes.
     */
    private fun Context.isContextValid(): Boolean =
            this !is Activity || !this.isDestroyed

}
