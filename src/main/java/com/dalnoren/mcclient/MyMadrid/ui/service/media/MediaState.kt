package com.dalnoren.mcclient.MyMadrid.ui.service.media

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.media3.common.PlaybackException
import kotlinx.parcelize.Parcelize

/**
 * Sealed class for representing all possible media states in the media player.
 */
@Immutable
@Stable
@Parcelize
sealed class MediaState : Parcelable {

    /**
     * Buffering and Progress count as playing, so rebuffering and periodic position updates don't
     * look like a stop. Error, Idle, Paused and Ready return false.
     */
    fun isPlaying(): Boolean = this is Playing || this is Buffering || this is Progress

    /**
     * Contains the player buffering state.
     * @param progress The playback position in milliseconds.
     */
    @Parcelize
    data class Buffering(val progress: Long) : MediaState()


    /**
     * Contains the player error.
     * @param error The playback error.
     */
    @Parcelize
    data class Error(val error: PlaybackException) : MediaState()


    /**
     * Default state.
     */

    @Parcelize
    data object Idle : MediaState()


    /**
     * Contains the player paused state.
     */

    @Parcelize
    data object Paused : MediaState()

    /**
     * Contains the player playing state.
     */

    @Parcelize
    data object Playing : MediaState()

    /**
     * Contains the player progress state.
     * @param progress The playback position in milliseconds.
     */
    @Parcelize
    data class Progress(val progress: Long) : MediaState()

    /**
     * Contains the player ready state.
     * @param duration The media duration in milliseconds.
     */
    @Parcelize
    data class Ready(val duration: Long) : MediaState()

}
