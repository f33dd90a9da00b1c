/*
 * Exposes a nullable UI-state StateFlow as a Compose State of a mapped value, collecting only
 * while the lifecycle is at least STARTED. The first value comes from transforming the flow's
 * value at first composition, and each later emission is passed through transform into the
 * produced state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.base.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import kotlinx.coroutines.flow.StateFlow

@Composable
inline fun <reified T : BaseViewUiState, reified R> StateFlow<T?>.collectAsState(
    crossinline transform: (value: T?) -> R
): State<R> {
    val lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
    val minActiveState: Lifecycle.State = remember { Lifecycle.State.STARTED }
    val mappedState: State<R> = remember {
        derivedStateOf { transform(this@collectAsState.value) }
    }
    return produceState(mappedState.value, this, lifecycle, minActiveState) {
        // Only collect while the lifecycle is at least in the minimum active state
        lifecycle.repeatOnLifecycle(minActiveState) {
            // StateFlow replays its current value to new collectors, so each restart on reaching
            // STARTED rewrites the state with the latest mapped value.
            this@collectAsState.collect { this@produceState.value = transform(it) }
        }
    }
}
