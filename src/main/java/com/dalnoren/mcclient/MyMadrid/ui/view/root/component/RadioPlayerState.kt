/*
 * Holds the radio's media state and current track as Compose snapshot state, so readers recompose
 * when either changes; it starts Idle with no track.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState

@Stable
class RadioPlayerState {
    var state: MediaState by mutableStateOf(MediaState.Idle)
    var track: RadioTrack? by mutableStateOf(null)
}
