/*
 * Loads artwork through the provider, hands the bitmap, which may be null, to the callback, then
 * signals completion.
 */
package app.media.notification

import android.graphics.Bitmap
import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider

class ArtworkLoadAndNotify(
    private val provider: MediaNotificationProvider,
    private val uri: Uri,
    private val onBitmapLoaded: (Bitmap?) -> Unit,
    private val onFinished: () -> Unit,
) {

    suspend fun invoke() {
        val bitmap = provider.loadArtworkBitmap(uri)
        onBitmapLoaded(bitmap)
        // Called only after onBitmapLoaded returns, so completion always follows delivery.
        onFinished()
    }
}
