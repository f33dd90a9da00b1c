/*
 * Defines the app-facing playback API: a coarse state plus start, resume, pause and stop commands.
 */
package com.dalnoren.mcclient.MyMadrid.audio

interface PlaybackController {

    val state: PlaybackState

    fun play(audioTrack: AudioTrack)

    fun resume()

    fun pause()

    fun stop()
}
