package app.audio.player

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback

// kind 0 forwards to play/pause, any other kind forwards to close.
internal class AudioPlayerCallbackRef(
    private val callback: AudioPlayerCallback,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 1, as passed for the second TopBarRow callback, falls to the else branch and
            // closes.
            0 -> callback.onPlayPauseClicked()
            else -> callback.onCloseClicked()
        }
    }
}
