package com.dalnoren.mcclient.MyMadrid.utils.photohelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.IntDef

import com.dalnoren.mcclient.MyMadrid.utils.extensions.downScale

import kotlin.annotation.AnnotationRetention

/**
 *  Component to retrieve an image from different sources
 *
 *  First call getPhoto passing the expected source, then pass the onActivityResult call to this class
 */
class ImageProvider(
    private val activity: Activity,
    private val imageProviderOptions: ImageProviderOptions = ImageProviderOptions.DEFAULT
) {

    /**
     * This stays null until getPhoto runs, and while it is null onActivityResult returns null.
     * Results are downscaled to imageProviderOptions.maxImageSizeInKb.
     */
    private var currentSelectedSource: ImageProviderSource? = null

    /**
     * Returns the photo from the selected source
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        currentSelectedSource
            ?.onImageResult(requestCode, resultCode, data)
            ?.downScale(imageProviderOptions.maxImageSizeInKb)

    /**
     * Get a photo providing the source from which you want to get it
     */
    fun getPhoto(@PhotoSource source: Int) {
        // Each call replaces the previous source, so only the latest request's result is handled.
        // An unknown source leaves null and launches nothing.
        currentSelectedSource = when (source) {
            SOURCE_CAMERA -> CameraImageSource(activity)
            SOURCE_GALLERY -> GalleryImageSource(activity)
            else -> null
        }.also { it?.getImage() }
    }

    // region Annotations
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SOURCE_CAMERA, SOURCE_GALLERY)
    annotation class PhotoSource
    // endregion

    companion object {
        /**
         * These values must stay in sync with the PhotoSource IntDef.
         */
        const val SOURCE_CAMERA = 0
        const val SOURCE_GALLERY = 1
    }
}
