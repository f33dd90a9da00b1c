/*
 * Each PlayerEvent is applied to the attached controller, and the method returns at once when none
 * is attached. Play/pause and stop also start or stop the progress polling and emit the matching
 * MediaState, so observers follow the player. Seeks and progress updates emit no state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

import app.media.progress.ProgressUpdateJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal suspend fun MediaServiceHandlerImpl.handlePlayerEvent(event: PlayerEvent) {
    val player = controller ?: return

    when (event) {
        PlayerEvent.Backward -> player.seekBack()
        PlayerEvent.Forward -> player.seekForward()
        PlayerEvent.PlayPause -> {
            if (player.isPlaying) {
                player.pause()
                stopProgressUpdate()
                emit(MediaState.Paused)
            } else {
                player.seekToDefaultPosition()
                player.play()
                emit(MediaState.Playing)
                // The polling loop never returns, so it runs beside this call under progressJob.
                GlobalScope.launch(Dispatchers.Main + progressJob) { ProgressUpdateJob(this@handlePlayerEvent).run() }
            }
        }

        PlayerEvent.Stop -> {
            player.stop()
            // With the items cleared, a track must be prepared again through prepareMediaItem
            // before playback can resume.
            player.clearMediaItems()

            stopProgressUpdate()
            emit(MediaState.Idle)
        }

        is PlayerEvent.UpdateProgress -> {
            // An unknown duration (loading or live) gives no position to seek to.
            if (player.duration < 0) return
            val duration = player.duration.toFloat()
            // For example, a progress of 0.25 on a 200000 ms track seeks to 50000 ms.
            val newPositionMs = (event.newProgress * duration).toLong()

            player.seekTo(newPositionMs)
        }
    }
}
