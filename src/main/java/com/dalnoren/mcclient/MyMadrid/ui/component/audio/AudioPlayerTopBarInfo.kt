/*
 * Groups four strings for the audio player's top bar, including not-ready and loading texts.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.runtime.Stable

@Stable
data class AudioPlayerTopBarInfo(
    val title: String,
    val subtitle: String,
    val notReady: String,
    val loadingMessage: String,
)
