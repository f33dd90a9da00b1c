package com.dalnoren.mcclient.MyMadrid.ui.handler.model

import android.os.Parcelable

import java.net.UnknownHostException

import kotlinx.parcelize.Parcelize

/**
 * This sealed interface represents the different states in the lifecycle of the
 * loading of an experience web view.
 */
sealed interface ExperienceViewLoadingState : Parcelable {

    @Parcelize
    data object None : ExperienceViewLoadingState

    @Parcelize
    data object Start : ExperienceViewLoadingState

    /**
     * Refresh finished
     * */
    @Parcelize
    data object End : ExperienceViewLoadingState

    /**
     * Refresh failed loading
     * */
    @Parcelize
    data class Fail(
        val error: Throwable
    ) : ExperienceViewLoadingState {

        // Null when the error carries no message to inspect
        fun isFromConnection(): Boolean? =
            if (error is UnknownHostException) {
                // A host that cannot be resolved counts as lost connectivity.
                true
            } else {
                // Other errors match only on this exact message text, so different wording gives
                // false.
                error.message?.contains("ERR_INTERNET_DISCONNECTED")
            }

    }
}
