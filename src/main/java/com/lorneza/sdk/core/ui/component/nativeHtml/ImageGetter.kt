/*
 * Supplies images to Html.fromHtml by downloading each source URL over HTTP and decoding the bytes
 * into a bitmap drawable. The download runs synchronously on whichever thread calls it.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import timber.log.Timber
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageGetter : Html.ImageGetter {
    override fun getDrawable(image: String?): Drawable {
        Timber.tag("RM_debug").d("Trying to draw $image")
        val connection = URL(image).openConnection() as HttpURLConnection
        try {
            connection.connect()
            val input: InputStream = connection.inputStream
            // The use block closes the stream once decoding finishes, before the connection is
            // released in finally.
            val bitmap: Bitmap = input.use { BitmapFactory.decodeStream(it) }
            return BitmapDrawable(Resources.getSystem(), bitmap)
        } finally {
            connection.disconnect()
        }
    }
}
