package com.dalnoren.mcclient.MyMadrid.utils.photohelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Lets the user pick an image from the gallery.
 */
class GalleryImageSource(private val activity: Activity) : ImageProviderSource() {

    override fun getImage() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        // If no gallery app handles the intent, nothing is launched and no result ever arrives.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onImageResult(requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        // A cancelled pick, a foreign request code or an unreadable image yields null.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE) return null
        return runCatching {
            data?.data?.let { uri ->
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }.getOrNull()
    }

    companion object {
        private const val REQUEST_CODE = 1889
    }
}
