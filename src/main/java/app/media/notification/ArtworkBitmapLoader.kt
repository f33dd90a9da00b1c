/*
 * Loads artwork from a URI with Coil, using the provider's context, and converts the drawable it
 * gets into a bitmap.
 */
package app.media.notification

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider

class ArtworkBitmapLoader(
    private val provider: MediaNotificationProvider,
    private val uri: Uri,
) {

    suspend fun invoke(): Bitmap? {
        val imageRequest = ImageRequest.Builder(provider.context)
            .data(uri)
            .placeholder(R.drawable.basic_placeholder_staium)
            .error(R.drawable.basic_placeholder_staium)
            .build()

        val imageLoader = coil.Coil.imageLoader(provider.context)
        // Null only when the result has no drawable.
        return imageLoader.execute(imageRequest).drawable?.toBitmap()
    }
}
