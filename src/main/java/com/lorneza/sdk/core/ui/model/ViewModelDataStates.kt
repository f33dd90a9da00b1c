package com.lorneza.sdk.core.ui.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * Represents a collection of [ViewModelDataState]s, indexed by their [ViewModelDataStateKey].
 *
 * This class provides a way to manage related [ViewModelDataState]s, allowing for
 * hierarchical lookups and updates.
 *
 * It is marked with [Immutable] and [Stable] to indicate that its state won't change
 * in a way that would cause recompositions based on its internal structure.
 *
 * @property [states] A set containing all [ViewModelDataState]s managed by this object.
 */
@Immutable
@Stable
@Parcelize
data class ViewModelDataStates(
    val states: Set<ViewModelDataState> = emptySet(),
) : Parcelable {
    /**
     * Rebuilt from states on each construction, and associateBy keeps only the last state for a
     * duplicate key.
     */
    private val statesByKey = states.associateBy { it.key }

    val hasErrors: Boolean
        get() = states.any { it.hasErrors }

    val isLoading: Boolean
        get() = states.any { it.isLoading }

    val isRefreshing: Boolean
        get() = states.any { it.isRefreshing }

    fun getOrNull(key: ViewModelDataStateKey): ViewModelDataState? {
        val (parent, remainder) = statesByKey.findStateWithRemainder(key) ?: return null
        if (remainder == null || remainder.keys.isEmpty()) return parent

        return when (parent) {
            is ViewModelDataState.Multiple -> parent.getOrNull(remainder)
            is ViewModelDataState.Single -> parent
            null -> null
        }
    }

    internal fun set(key: ViewModelDataStateKey, dataState: ViewModelDataState): ViewModelDataStates? {
        return when (key) {
            is ViewModelDataStateKey.Compound -> {
                val topKey = key.keys.firstOrNull() ?: return null

                val newParent = if (key.keys.size == 1) dataState else addDataState(topKey, getOrNull(topKey), key.keys.drop(1), dataState)

                // Map plus replaces only the entry with the same key and keeps every other
                // top-level state.
                val newStates = statesByKey + (newParent.key to newParent)

                copy(newStates.values.toSet())
            }

            is ViewModelDataStateKey.Simple -> {
                // Stored under dataState's own key; the passed key only selects this branch.
                val newStates = statesByKey + (dataState.key to dataState)

                copy(newStates.values.toSet())
            }
        }
    }

    internal fun updateWith(
        key: ViewModelDataStateKey,
        block: (ViewModelDataState.Single) -> ViewModelDataState.Single,
    ): ViewModelDataStates {
        val (parent, remainder) = statesByKey.findStateWithRemainder(key) ?: return this

        val newParent = when (parent) {
            is ViewModelDataState.Multiple -> {
                // A top-level Multiple named by a simple key is left unchanged, since block only
                // applies to Singles.
                if (remainder == null) null else parent.update(remainder, block)?.let(parent::setOrUpdate)
            }

            is ViewModelDataState.Single -> block(parent)
            null -> null
        }

        // Returns this same instance when no new parent was produced.
        return newParent?.let {
            copy((statesByKey + (it.key to it)).values.toSet())
        } ?: this
    }
}
