/*
 * Closed set of radio events, made parcelable by @Parcelize. Launch carries a RadioTrack and an
 * awaiting flag, and Dismiss is a single shared instance with no data.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Immutable
@Stable
@Parcelize
sealed class RadioEvent : Parcelable {
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Launch(val track: RadioTrack, val awaiting: Boolean) : RadioEvent()

    @StabilityInferred(parameters = 1)
    @Parcelize
    data object Dismiss : RadioEvent()
}
