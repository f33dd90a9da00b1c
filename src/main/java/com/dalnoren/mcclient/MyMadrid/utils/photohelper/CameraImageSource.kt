/*
 * Takes a photo with the system camera and returns it as a bitmap rotated by the angle read from
 * the photo's stored orientation. getImage must run first on the same instance, because it creates
 * the output content URI that onImageResult later reads back. A cancelled capture, a wrong request
 * code or a failed read returns null.
 */
package com.dalnoren.mcclient.MyMadrid.utils.photohelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import com.dalnoren.mcclient.MyMadrid.utils.ExifInterfaceHelper
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.applyMatrix

class CameraImageSource(private val activity: Activity) : ImageProviderSource() {

    private var photoFileUri: Uri? = null

    /**
     * Gets an image from the camera
     */
    override fun getImage() {
        photoFileUri = UriUtils.createTempContentUri(activity)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        photoFileUri?.let { intent.putExtra(MediaStore.EXTRA_OUTPUT, it) }

        // If no app handles the capture intent, nothing is launched and no result ever arrives.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onImageResult(requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        var bitmap: Bitmap? = null

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // Any exception while opening or decoding the stream becomes null.
            bitmap = runCatching {
                photoFileUri?.let {
                    activity.contentResolver.openInputStream(it)?.use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                }
            }.getOrNull()

            if (bitmap != null && photoFileUri != null) {
                val rotation = ExifInterfaceHelper.fromUri(activity, photoFileUri!!)
                rotation?.let {
                    val matrix = Matrix().apply {
                        postRotate(it.orientation.toFloat())
                    }
                    // If applyMatrix returns null, the unrotated bitmap is kept.
                    bitmap = bitmap?.applyMatrix(matrix) ?: bitmap
                }
            }
        }

        return bitmap
    }

    companion object {
        /**
         * Only results carrying this code are decoded.
         */
        private const val REQUEST_CODE = 1888
    }
}
