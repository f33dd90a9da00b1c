/*
 * Immutable, parcelable snapshot of a media state and an optional track, with IDLE as the idle
 * value that has no track.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import android.os.Parcelable

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState

import kotlinx.parcelize.Parcelize

@Stable
@Immutable
@Parcelize
data class RadioStateEvent(val state: MediaState, val track: RadioTrack?) : Parcelable {

    companion object {
        val IDLE = RadioStateEvent(MediaState.Idle, null)
    }
}
