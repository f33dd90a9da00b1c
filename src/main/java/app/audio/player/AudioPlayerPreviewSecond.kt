/*
 * Builds the same TopBarRow call as AudioPlayerPreviewFirst, with the default info, zero padding
 * and a remembered state that is playing and not loading; only the numbers given to the two
 * DeferredValue arguments differ.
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

internal object AudioPlayerPreviewSecond {
    @Composable
    operator fun invoke() {
        val info = defaultInfo
        val padding = PaddingValues(0.dp, 0.dp)

        val state = rememberAudioPlayerState(isPlaying = true)
        // This is written on every recomposition, so loading stays false whatever the remembered
        // state held before.
        state.loading = false

        TopBarRow(Modifier, padding, info, state, DeferredValue(6), DeferredValue(7))
    }
}
