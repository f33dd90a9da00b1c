/*
 * Models three display states: not yet loaded, content available, or empty with an EmptyState to
 * show. Each state exposes whether a refresh is in progress.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.content

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

@Stable
sealed interface ContentState {

    val isRefreshing: Boolean

    data class Available(
        override val isRefreshing: Boolean = false
    ) : ContentState

    data class Empty(
        val state: EmptyState,
        override val isRefreshing: Boolean = false
    ) : ContentState

    data object Initial : ContentState {

        /**
         * Fixed at false, so this state cannot be created as refreshing.
         */
        override val isRefreshing: Boolean
            get() = false
    }
}
