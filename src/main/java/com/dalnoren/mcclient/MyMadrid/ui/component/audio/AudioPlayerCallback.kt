/*
 * Receives the audio player's close and play/pause clicks.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

interface AudioPlayerCallback {
    fun onCloseClicked()

    fun onPlayPauseClicked()
}
