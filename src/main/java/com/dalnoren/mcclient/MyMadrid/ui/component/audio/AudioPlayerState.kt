/*
 * Holds the audio player's observable flags. Each flag sits in Compose state, so setting it
 * recomposes any readers, and a Saver lets canPlay and playing survive recreation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

@Stable
class AudioPlayerState(initialCanPlay: Boolean, initialPlaying: Boolean) {
    private val canPlayState = mutableStateOf(initialCanPlay)
    private val playingState = mutableStateOf(initialPlaying)
    /**
     * Loading always starts true, including after restore, because the Saver does not store it.
     */
    private val loadingState = mutableStateOf(true)

    var canPlay: Boolean
        get() = canPlayState.value
        set(value) {
            canPlayState.value = value
        }

    var loading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    var playing: Boolean
        get() = playingState.value
        set(value) {
            playingState.value = value
        }

    companion object {
        /**
         * save writes canPlay then playing, and restore reads indices 0 and 1, so both lists must
         * keep the same order.
         */
        val Saver: Saver<AudioPlayerState, *> = listSaver(
            save = {
                listOf(
                    it.canPlay,
                    it.playing
                )
            },
            restore = { value ->
                AudioPlayerState(
                    value[0] as Boolean,
                    value[1] as Boolean
                )
            }
        )
    }
}
