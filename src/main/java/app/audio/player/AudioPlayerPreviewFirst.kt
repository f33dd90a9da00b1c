/*
 * Renders TopBarRow with the default info, zero padding and a remembered player state that is
 * playing and not loading, passing two DeferredValue objects built from fixed numbers as its last
 * two arguments.
 */
package app.audio.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.audio.actions.DeferredValue

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.TopBarRow
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.defaultInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.rememberAudioPlayerState

internal object AudioPlayerPreviewFirst {
    @Composable
    operator fun invoke() {
        val info = defaultInfo
        val padding = PaddingValues(0.dp, 0.dp)

        val state = rememberAudioPlayerState(isPlaying = true)
        // This runs on every recomposition, so the loading flag is false each time the row is
        // drawn.
        state.loading = false

        TopBarRow(Modifier, padding, info, state, DeferredValue(4), DeferredValue(5))
    }
}
