/*
 * Function object that sets a bitmap, or null, as the large icon on the held builder.
 */
package app.media.notification

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

class LargeIconSetter(private val builder: NotificationCompat.Builder) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        builder.setLargeIcon(bitmap)
    }
}
