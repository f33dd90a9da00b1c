/*
 * Contract for playback control: set takes an AudioTrack, onPlayerEvent takes player events, and
 * mediaState shares the nullable media state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack
import kotlinx.coroutines.flow.SharedFlow

interface MediaServiceHandler {

    val mediaState: SharedFlow<MediaState?>

    suspend fun set(audioTrack: AudioTrack)

    suspend fun onPlayerEvent(event: PlayerEvent)
}
