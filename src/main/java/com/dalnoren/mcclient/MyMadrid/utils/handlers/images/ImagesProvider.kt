/*
 * Contract for loading remote images and GIFs, which the app reaches through ImagesHandler, itself
 * delegating to GlideImagesHandler. The context and URL are nullable, so callers may pass them
 * unchecked and leave the implementation to decide whether to load. Each asynchronous overload
 * returns an ImageRequest.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Contract for loading images and gifs, used through [ImagesHandler].
 */
interface ImagesProvider {

    fun loadImage(context: Context?,
                  url: String?,
                  imageView: ImageView): ImageRequest

    /**
     * lastUpdate versions the cache entry, so a changed value loads the same URL again.
     */
    fun loadImage(context: Context?,
                  url: String?,
                  imageView: ImageView,
                  lastUpdate: Long): ImageRequest

    fun loadImage(context: Context?,
                  url: String?,
                  imageView: ImageView,
                  @DrawableRes errorHolder: Int): ImageRequest

    fun loadImage(context: Context?,
                  url: String?,
                  imageView: ImageView,
                  @DrawableRes errorHolder: Int,
                  lastUpdate: Long): ImageRequest

    /**
     * In GlideImagesHandler the callback receives null on failure and is not called when the load
     * is skipped.
     */
    fun loadImage(context: Context?,
                  url: String?,
                  callback: (Bitmap?)-> Unit): ImageRequest

    fun loadImage(context: Context?,
                  url: String?,
                  lastUpdate: Long,
                  callback: (Bitmap?)-> Unit): ImageRequest

    fun loadImage(imageView: ImageView,
                  url: String?,
                  imageTarget: ImageTarget<Drawable>): ImageRequest

    fun loadGif(context: Context?,
                url: String?,
                imageView: ImageView): ImageRequest

    fun loadGif(context: Context?,
                url: String?,
                callback: (Gif?)-> Unit): ImageRequest

    /**
     * Returns the result directly, so callers must be off the main thread; null covers both
     * skipped and failed loads.
     */
    fun loadImageSync(context: Context?,
                      url: String?): Bitmap?


}
