package com.lorneza.sdk.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] while the owner's lifecycle is at least STARTED and hands each value to
 * [handleEvent]. Collection pauses below STARTED, so one-off events sent meanwhile wait in the
 * flow, and it ends when the effect leaves the composition.
 */
@Composable
fun <T> LifecycleFlowEffect(
    flow: Flow<T>,
    handleEvent: suspend (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The newest handler is used without restarting the collection.
    val currentHandleEvent by rememberUpdatedState(handleEvent)
    LaunchedEffect(flow, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { currentHandleEvent(it) }
        }
    }
}
