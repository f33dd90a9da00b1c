/*
 * On disposal, releases the ExoPlayer and then disables the orientation listener, so the departed
 * screen keeps no player and ignores rotation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerOrientationDisposable(
    private val player: ExoPlayer,
    private val orientationListener: FullScreenOrientationListener
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
        orientationListener.disable()
    }
}
