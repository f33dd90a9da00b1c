/*
 * Loads a single media item into the player, using a bundled resource under tests and the given
 * URI string otherwise.
 */
package app.ui.compose2

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest

class SetMediaUriLambda(private val uri: String, private val player: ExoPlayer) {
    operator fun invoke() {
        val videoURI = if (isRunningTest()) {
            // Bundled raw resource, addressed by its numeric id
            Uri.Builder()
                .scheme("android.resource")
                .path("2131886099")
                .build()
        } else {
            Uri.parse(uri)
        }
        // Replaces the player's playlist with this one item; it does not prepare or start
        // playback.
        player.setMediaItem(MediaItem.fromUri(videoURI))
    }
}
