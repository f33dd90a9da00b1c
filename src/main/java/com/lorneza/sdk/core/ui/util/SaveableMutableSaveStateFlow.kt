package com.lorneza.sdk.core.ui.util

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A mutable state flow that keeps its value between process death.
 * Use this in ViewModels instead e.g. a mutable state flow in order to keep its value between
 * recreation events e.g. after process death.
 * This works by saving the value in the SavedStateHandle of the ViewModel.
 * */
class SaveableMutableSaveStateFlow<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    defaultValue: T
) {

    /**
     * A value saved earlier in the handle wins over defaultValue. A saved null falls back to
     * defaultValue.
     */
    private val stateFlow: MutableStateFlow<T> = MutableStateFlow(savedStateHandle[key] ?: defaultValue)

    var value: T
        get() = stateFlow.value
        set(value) {
            stateFlow.update { value }
            savedStateHandle[key] = value
        }

    fun asStateFlow(): StateFlow<T> = stateFlow

    fun update(function: suspend (T) -> T) {
        // This blocks the calling thread until function finishes. StateFlow.update may call
        // function more than once under concurrent writes.
        runBlocking {
            stateFlow.update {
                function(it)
            }
        }
        // Persists the final flow value, not the first result of function.
        savedStateHandle[key] = value
    }
}
