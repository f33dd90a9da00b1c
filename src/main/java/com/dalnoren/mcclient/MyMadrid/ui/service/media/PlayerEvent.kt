/*
 * These are the closed set of playback commands; in UpdateProgress, newProgress is a fraction of
 * the track's duration to seek to.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

sealed class PlayerEvent {
    data object PlayPause : PlayerEvent()
    data object Backward : PlayerEvent()
    data object Forward : PlayerEvent()
    data object Stop : PlayerEvent()
    data class UpdateProgress(
        val newProgress: Float
    ) : PlayerEvent()
}
