/*
 * Keeps the padding, info, state and callback for the audio player top bar. When it is invoked
 * inside an animated visibility scope, it passes them to TopBarRow along with two
 * AudioPlayerCallbackRef wrappers around the same callback.
 */
package app.audio.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBarInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.TopBarRow

internal class AudioPlayerTopBarContent(
    private val padding: PaddingValues,
    private val info: AudioPlayerTopBarInfo,
    private val state: AudioPlayerState,
    private val callback: AudioPlayerCallback,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        TopBarRow(
            Modifier,
            padding,
            info,
            state,
            AudioPlayerCallbackRef(callback, 0),
            AudioPlayerCallbackRef(callback, 1),
        )
    }
}
