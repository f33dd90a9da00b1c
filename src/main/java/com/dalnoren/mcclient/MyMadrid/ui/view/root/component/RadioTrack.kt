/*
 * Parcelable value tying an audio track to a match id plus competitionOptaId and squadOptaId;
 * matchId is compared with bus match ids before relaunching.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import android.os.Parcelable

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack

import kotlinx.parcelize.Parcelize

@Stable
@Immutable
@Parcelize
data class RadioTrack(
    val matchId: String,
    val competitionOptaId: String,
    val squadOptaId: String,
    val audioTrack: AudioTrack
) : Parcelable
