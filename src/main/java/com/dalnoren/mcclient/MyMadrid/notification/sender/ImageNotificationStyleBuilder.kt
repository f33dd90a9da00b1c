/*
 * Shows a notification's image as a big picture, loading it synchronously from its URL. It matches
 * any notification that has an image URL.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import android.content.Context
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler

internal class ImageNotificationStyleBuilder(private val context: Context) : PushNotificationStyleBuilder {

    override fun matches(pushNotification: PushNotification): Boolean =
        pushNotification.imageUrl != null

    override fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder) {
        val imageUrl = pushNotification.imageUrl ?: return
        // Loading blocks the calling thread. If no bitmap comes back, nothing is set and the
        // builder keeps whatever style it already had.
        val bitmap: Bitmap = ImagesHandler.loadImageSync(context, imageUrl) ?: return

        builder.setLargeIcon(bitmap)

        builder.setStyle(
            NotificationCompat.BigPictureStyle().also {
                it.bigPicture(bitmap)
                // The cast picks the Bitmap overload; passing null hides the large icon in the
                // expanded view, so the image is not shown twice.
                it.bigLargeIcon(null as Bitmap?)
            }
        )
    }
}
