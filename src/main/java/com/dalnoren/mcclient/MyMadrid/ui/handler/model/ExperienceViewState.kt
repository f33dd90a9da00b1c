/*
 * Parcelable view state holding a ready flag, false by default, and a loading state, None by
 * default.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperienceViewState(
    val isReady: Boolean = false,
    val loadingState: ExperienceViewLoadingState = ExperienceViewLoadingState.None
) : Parcelable
