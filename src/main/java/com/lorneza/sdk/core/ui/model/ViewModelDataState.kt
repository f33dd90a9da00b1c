/*
 * Models a view model's loading status as a tree, where a Single holds one LoadState and a
 * Multiple holds child states indexed by their key. The aggregate properties recurse through
 * children, so a Multiple reports loading, refreshing or errors when any descendant does. Mutators
 * never change a Multiple in place; each returns a copy.
 */
package com.lorneza.sdk.core.ui.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

sealed interface ViewModelDataState : Parcelable {
    /**
     * Defaults to Loading(false), so a new Single counts as loading but not refreshing.
     */
    @Stable
    @Parcelize
    data class Single(
        override val key: ViewModelDataStateKey.Simple,
        val state: LoadState = LoadState.Loading(false),
    ) : ViewModelDataState

    /**
     * If states holds two entries with one key, statesByKey keeps the last, and the next copy
     * drops the other.
     */
    @Immutable
    @Stable
    @Parcelize
    data class Multiple(
        override val key: ViewModelDataStateKey.Simple,
        val states: Set<ViewModelDataState> = emptySet(),
    ) : ViewModelDataState {
        // States indexed by their own key.
        private val statesByKey = this.states.associateBy { it.key }

        // Adds the state only if no state with its key is present yet.
        internal fun set(state: ViewModelDataState): ViewModelDataState.Multiple = when {
            this.getOrNull(state.key) == null -> {
                val mutableMap = this.statesByKey.toMutableMap()
                mutableMap[state.key] = state
                // Rebuilding from the map's values keeps existing order and appends the new state
                // last.
                this.copy(states = mutableMap.values.toSet())
            }
            else -> this
        }

        /**
         * Removing an absent key yields a copy equal to this one.
         */
        fun remove(key: ViewModelDataStateKey.Simple) = this.copy(states = (this.statesByKey - key).values.toSet())

        fun remove(state: ViewModelDataState) = this.remove(state.key)

        fun getOrNull(key: ViewModelDataStateKey): ViewModelDataState? = statesByKey.getOrNull(key)

        fun any(predicate: (ViewModelDataState) -> Boolean) = this.states.any(predicate)

        fun firstOrNull(predicate: (ViewModelDataState) -> Boolean) = this.states.firstOrNull(predicate)

        fun clear() = this.copy(states = emptySet())

        /**
         * Unlike set, this replaces an existing state with the same key, keeping its position.
         */
        internal fun setOrUpdate(state: ViewModelDataState) = this.copy(states = (this.statesByKey + (state.key to state)).values.toSet())

        internal fun update(
            key: ViewModelDataStateKey,
            block: (ViewModelDataState.Single) -> ViewModelDataState.Single,
        ): ViewModelDataState? = this.statesByKey.update(key, block)
    }

    val key: ViewModelDataStateKey.Simple

    /**
     * For a Multiple, returns the error of the first child with one, in set iteration order.
     */
    val errorOrNull: ErrorState? get() = when (this) {
        is Single -> (this.state as? LoadState.Error)?.state
        is Multiple -> this.firstOrNull { it.errorOrNull != null }?.errorOrNull
    }

    val isRefreshing: Boolean
        get() = when (this) {
            is Single -> this.state is LoadState.Loading && this.state.refresh
            is Multiple -> this.any { it.isRefreshing }
        }

    val isLoading: Boolean
        get() = when (this) {
            is Single -> this.state is LoadState.Loading
            is Multiple -> this.any { it.isLoading }
        }

    val hasErrors: Boolean
        get() = when (this) {
            is Single -> this.state is LoadState.Error
            is Multiple -> this.any { it.hasErrors }
        }
}
