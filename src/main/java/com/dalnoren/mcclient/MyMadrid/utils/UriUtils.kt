package com.dalnoren.mcclient.MyMadrid.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * Content URIs for images other apps may read or write (sharing, camera capture), made in the
 * media store.
 */
object UriUtils {

    /**
     * Saves the bitmap as a JPEG and returns its URI, or null if it could not be saved.
     */
    fun getBitmapContentUri(context: Context?, bitmap: Bitmap?): Uri? {
        if (context == null || bitmap == null) return null
        val uri = createTempContentUri(context) ?: return null
        val saved = runCatching {
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }.getOrNull() == true
        return if (saved) uri else null
    }

    /**
     * A new, empty image entry for another app to write to, or null if none could be made.
     */
    fun createTempContentUri(context: Context): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return runCatching {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }.getOrNull()
    }
}
