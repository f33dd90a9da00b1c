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
 * and a state whose loading flag is cleared.
 */
object AudioPlayerLoadingLambda : Function2<Composer, Int, Unit> {

    /**
     * Skip only when the changed flags report no change and the composer allows skipping;
     * otherwise the top bar is drawn again.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            TopBarRow(
                Modifier,
                PaddingValues(),
                defaultInfo,
                rememberAudioPlayerState(false, false, p1, 0, 3).apply {
                    // apply runs on every pass through this body, so loading is reset to false
                    // even if something else set it since.
                    loading = false
                },
                IndexedCallback(8),
                IndexedCallback(9),
                p1,
                221622
            )
        }
    }
}
