package com.dalnoren.mcclient.MyMadrid.testutil

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's audio output, playing in real time. Robolectric's AudioTrack counts each frame
 * written as played at once, so a player would read a stream to its end in a moment and stop;
 * here the playback head moves on no faster than the track's sample rate since it first played.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    private var startedNanos = 0L

    @Implementation
    override fun play() {
        super.play()
        if (startedNanos == 0L) startedNanos = System.nanoTime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val played = if (startedNanos == 0L) 0L else (System.nanoTime() - startedNanos) * track.sampleRate / 1_000_000_000L
        return minOf(super.getPlaybackHeadPosition().toLong(), played).toInt()
    }
}
