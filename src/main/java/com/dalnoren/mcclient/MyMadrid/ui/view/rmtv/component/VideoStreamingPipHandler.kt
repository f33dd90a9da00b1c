/*
 * Picture-in-picture handler that VideoStreaming installs on the activity, sharing its pipState
 * and fullScreenState. When asked whether to enter picture-in-picture, it first leaves full screen
 * and returns to portrait. It agrees only if the player is playing or buffering, and then sets
 * pipState and announces video mode on the EventBus. Mode changes reported back are copied into
 * pipState and announced the same way.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import android.content.pm.ActivityInfo

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.extension.fullScreenVideoMode
import com.dalnoren.mcclient.MyMadrid.ui.extension.setScreenOrientation
import com.dalnoren.mcclient.MyMadrid.ui.handler.PictureInPictureHandler

import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoStreamingPipHandler(
    private val pipState: MutableState<Boolean>,
    private val fullScreenState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val activity: MainActivity,
    private val scope: CoroutineScope
) : PictureInPictureHandler {

    override fun onPiPModeChanged(isInPiPMode: Boolean) {
        pipState.value = isInPiPMode
        scope.launch {
            EventBus.instance.fullScreenVideoMode(isInPiPMode)
        }
    }

    override fun wantToBeInPipModeNow(): Boolean {
        // Buffering counts, so a stalling stream still goes to picture-in-picture, while a paused,
        // ended or idle player does not.
        val isPlayingOrIdle = player.isPlaying || player.playbackState == Player.STATE_BUFFERING
        // Full screen is left even when the answer below is false.
        if (fullScreenState.value) {
            fullScreenState.value = false
            activity.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        if (isPlayingOrIdle) {
            pipState.value = true
            scope.launch {
                EventBus.instance.fullScreenVideoMode(true)
            }
        }
        return isPlayingOrIdle
    }
}
