package com.dalnoren.mcclient.MyMadrid.ui.service.media

internal suspend fun MediaServiceHandlerImpl.handlePlayerEvent(event: PlayerEvent) {
    // Without a controller, the event is dropped and no state is emitted.
    val player = getController() ?: return

    when (event) {
        PlayerEvent.Backward -> player.seekBack()
        PlayerEvent.Forward -> player.seekForward()
        PlayerEvent.PlayPause -> {
            if (player.isPlaying) {
                player.pause()
                stopProgressUpdate()
                emit(MediaState.Paused)
            } else {
                // Playback starts from the default position, not from where it was paused.
                player.seekToDefaultPosition()
                player.play()
                emit(MediaState.Playing)
                startProgressUpdate()
            }
        }

        PlayerEvent.Stop -> {
            player.stop()
            player.clearMediaItems()

            stopProgressUpdate()
            emit(MediaState.Idle)
        }

        is PlayerEvent.UpdateProgress -> {
            val duration = player.duration.toFloat()
            // newProgress is a fraction, so 0.25 of a 200000 ms track seeks to 50000 ms.
            val newPositionMs = (event.newProgress * duration).toLong()

            player.seekTo(newPositionMs)
        }
    }
}
