/*
 * Creates an AudioPlayerState that survives recreation through its Saver. For Java callers the
 * function lives in AudioPlayerStateKt. The initial arguments apply only on first creation.
 */
@file:JvmName("AudioPlayerStateKt")

package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberAudioPlayerState(
    initialCanPlay: Boolean = true,
    initialPlaying: Boolean = false
): AudioPlayerState {
    return rememberSaveable(saver = AudioPlayerState.Saver) {
        AudioPlayerState(initialCanPlay, initialPlaying)
    }
}
