/*
 * A resume callback usable as a () -> Unit. It re-enables orientation tracking, resumes the player
 * view, and starts playback only if shouldPlay is set and a player exists.
 */
package app.ui.compose2

import android.view.OrientationEventListener
import androidx.media3.ui.PlayerView

class OrientationResumeAction(
    private val orientationListener: OrientationEventListener,
    private val playerView: PlayerView,
    private val shouldPlay: Boolean
) : () -> Unit {
    override fun invoke() {
        orientationListener.enable()
        playerView.onResume()
        if (shouldPlay) playerView.player?.play()
    }
}
