package com.dalnoren.mcclient.MyMadrid.utils.photohelper

import android.content.Intent
import android.graphics.Bitmap

/**
 *  Abstract class to implement a source class for [ImageProvider]
 */
abstract class ImageProviderSource {
    /**
     * Gets the image from the source
     */
    abstract fun getImage()

    /**
     * Gets the result from the image from the source
     */
    abstract fun onImageResult(requestCode: Int, resultCode: Int, data: Intent?): Bitmap?

}
