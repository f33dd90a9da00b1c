package com.lorneza.sdk.core.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The base value comes from this parameter. Loading and Error always pass false, so only
 * NotLoading can report the end of the data set.
 */
sealed class LoadState(endOfDataSetReached: Boolean) : Parcelable {
    /**
     * Indicates the loadState is not currently loading
     */
    @Parcelize
    class NotLoading(override val endOfDataSetReached: Boolean) : LoadState(endOfDataSetReached) {

        /**
         * NotLoading is not a data class, so equality rests on the flag alone: NotLoading(true)
         * equals complete.
         */
        override fun equals(other: Any?) = (
            other is NotLoading &&
                this.endOfDataSetReached == other.endOfDataSetReached
            )

        override fun hashCode() = this.endOfDataSetReached.hashCode()

        override fun toString() = "NotLoading(endOfDataSetReached=${this.endOfDataSetReached})"

        /**
         * Shared instances. A new NotLoading with the same flag compares equal to them.
         */
        companion object {
            /**
             * Helper instance representing a [LoadState.NotLoading] whose end of data set
             * has not been reached.
             */
            val incomplete: LoadState.NotLoading = LoadState.NotLoading(false)

            /**
             * Helper instance representing a [LoadState.NotLoading] whose end of data set
             * has been reached.
             */
            val complete = LoadState.NotLoading(true)
        }
    }

    /**
     * Indicates the loadState is currently loading
     */
    @Parcelize
    data class Loading(
        /**
         * This is a ViewModel initial Load or the User directly requested a refresh
         */
        val refresh: Boolean,
    ) : LoadState(false) {
        override fun equals(other: Any?) = (
            other is Loading &&
                this.endOfDataSetReached == other.endOfDataSetReached &&
                this.refresh == other.refresh
            )

        /**
         * Boolean hashes are 1231 for true and 1237 for false. endOfDataSetReached is always false
         * here, so Loading(true) hashes to 1237 + 1231 = 2468.
         */
        override fun hashCode() = this.endOfDataSetReached.hashCode() + this.refresh.hashCode()

        /**
         * The labels here differ from the property names.
         */
        override fun toString() = (
            "Loading(" +
                "endOfPaginationReached=${this.endOfDataSetReached}, " +
                "isRefresh=${this.refresh}" +
                ")"
            )
    }

    /**
     * Indicates that the loadState failed with the associated [ErrorState].
     */
    @Parcelize
    class Error(
        /**
         * [ErrorState] that caused this error.
         */
        val state: ErrorState,
    ) : LoadState(false) {

        override fun equals(other: Any?) = (
            other is Error &&
                this.endOfDataSetReached == other.endOfDataSetReached &&
                this.state == other.state
            )

        override fun hashCode() = this.endOfDataSetReached.hashCode() + this.state.hashCode()

        override fun toString() = "Error(endOfPaginationReached=${this.endOfDataSetReached}, state=${this.state})"
    }

    /**
     * [True] if the current loadState is [LoadState.Loading] and it represents a refresh operation,
     * [False] otherwise.
     */
    val isRefreshing: Boolean get() = this is Loading && this.refresh

    /**
     * If the current loadState is an error, returns it as [ErrorState], otherwise null.
     */
    val errorOrNull: ErrorState? get() = (this as? Error)?.state

    /**
     * Whether the end of the data set has been reached.
     */
    open val endOfDataSetReached: Boolean = endOfDataSetReached
}
