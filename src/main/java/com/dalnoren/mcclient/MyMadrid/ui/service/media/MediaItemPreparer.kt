/*
 * Loads the track into the attached controller, prepares it and reports Idle; without a controller
 * nothing happens.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack

internal suspend fun MediaServiceHandlerImpl.prepareMediaItem(track: AudioTrack) {
    val controller = this.controller ?: return

    controller.setMediaItem(track.toMediaItem())
    controller.prepare()
    emit(MediaState.Idle)
}
