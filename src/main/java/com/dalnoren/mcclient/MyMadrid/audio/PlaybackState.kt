/*
 * Lists the coarse playback states the app sees, with Loading standing for the session's buffering
 * state.
 */
package com.dalnoren.mcclient.MyMadrid.audio

enum class PlaybackState {
    Loading,
    Playing,
    Paused,
    Stopped,
    Error
}
