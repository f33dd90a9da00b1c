/*
 * Forwards each command to a MediaControllerCompat's transport controls, which the service's
 * session callback handles, and reads the state back through PlaybackStateMapper. If the transport
 * controls are null, the command is silently dropped.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class PlaybackControllerImpl(
    private val mediaController: MediaControllerCompat
) : PlaybackController {

    private val playbackStateMapper = PlaybackStateMapper()

    /**
     * A controller with no playback state yet counts as STOPPED, so this reads Stopped.
     */
    override val state: PlaybackState
        get() = playbackStateMapper(mediaController.playbackState?.state ?: PlaybackStateCompat.STATE_STOPPED)

    override fun play(audioTrack: AudioTrack) {
        // The track's metadata bundle goes as extras, which the service turns into session
        // metadata.
        mediaController.transportControls?.playFromUri(audioTrack.uri, audioTrack.buildMetadata())
    }

    override fun resume() {
        mediaController.transportControls?.play()
    }

    override fun pause() {
        mediaController.transportControls?.pause()
    }

    override fun stop() {
        mediaController.transportControls?.stop()
    }
}
