/*
 * Reads EXIF metadata from a file or content URI to get an image's rotation in degrees and whether
 * it shows as portrait. The factories open a stream and pass it to the private constructor, which
 * parses it and then closes it. A failure to open returns null. A failure to parse leaves the
 * helper without metadata, so orientation reads 0 and isPortrait reads false.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ExifInterfaceHelper private constructor(stream: InputStream) {

    private var exifInterface: ExifInterface? = null

    init {
        try {
            exifInterface = ExifInterface(stream)
        } catch (exception: IOException) {
            // Ignore exception
        } finally {
            try {
                stream.close()
            } catch (exception: IOException) {
                // Ignore exception
            }

        }
    }

    companion object {

        fun fromFile(file: File): ExifInterfaceHelper? {
            return try {
                val inputStream = FileInputStream(file)
                ExifInterfaceHelper(inputStream)
            } catch (exception: Exception) {
                null
            }
        }

        fun fromUri(context: Context, uri: Uri): ExifInterfaceHelper? {
            return try {
                // openInputStream may return null, which also gives a null helper.
                context.contentResolver.openInputStream(uri)?.let { inputStream ->
                    ExifInterfaceHelper(inputStream)
                }
            } catch (exception: Exception) {
                null
            }
        }
    }

    val orientation: Int
        get() {
            // Flipped or transposed orientation values, and missing metadata, fall through to 0.
            val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

    val isPortrait: Boolean
        get() {
            val width = exifInterface?.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0) ?: 0
            val length = exifInterface?.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0) ?: 0
            // A rotation of 90 or 270 swaps the displayed sides. For example, a 4000x3000 image
            // with orientation 90 counts as portrait, and equal sides count as landscape.
            return if (orientation == 90 || orientation == 270) width > length else length > width
        }
}
