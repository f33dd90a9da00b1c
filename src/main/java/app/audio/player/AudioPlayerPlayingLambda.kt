package app.audio.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.IndexedCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.TopBarRow
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.defaultInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.rememberAudioPlayerState

/**
 * Composable body that draws the audio player top bar with the default info
 * and a state whose playing flag is cleared.
 */
object AudioPlayerPlayingLambda : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Skip only when the changed flags report no change and the composer allows skipping;
        // otherwise the top bar is drawn again.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            TopBarRow(
                Modifier,
                PaddingValues(),
                defaultInfo,
                rememberAudioPlayerState(false, false, p1, 6, 2).apply {
                    // apply runs on every pass through this body, so playing is reset to false
                    // even if something else set it since.
                    playing = false
                },
                IndexedCallback(10),
                IndexedCallback(11),
                p1,
                221622
            )
        }
    }
}
