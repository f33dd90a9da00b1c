/*
 * Maps PlaybackStateCompat integer codes to PlaybackState as a plain function object. Any code
 * that isn't buffering, playing, paused or error, for example STATE_NONE or STATE_STOPPED, becomes
 * Stopped.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING

class PlaybackStateMapper : (Int) -> PlaybackState {

    override operator fun invoke(state: Int) = when (state) {
        STATE_BUFFERING -> PlaybackState.Loading
        STATE_PLAYING -> PlaybackState.Playing
        STATE_PAUSED -> PlaybackState.Paused
        STATE_ERROR -> PlaybackState.Error
        else -> PlaybackState.Stopped
    }
}
