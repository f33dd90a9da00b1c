/*
 * Holds a sheet's visibility and properties, and turns show, hide and update calls into events on
 * a shared flow. Each call launches a coroutine on the given scope to emit its event.
 * handleBottomSheetEvents collects those events with an OverlayEventCollector bound to this state
 * and an executor. BottomSheetWrapper ties the state to composition: it forwards Hide actions,
 * shows the sheet on load or after a delay, pushes properties after each composition, and saves
 * visibility across recreation.
 */
package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import bottomsheet.internal.BottomSheetEvent
import bottomsheet.internal.OverlayEventCollector
import bottomsheet.internal.handleEvents

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Class to manage the state of a [BottomSheet], providing methods like [show],
 * [hide], [update] and properties like [tag], [properties], and visibility handling.
 */
@Stable
class BottomSheetState(
    internal val tag: String,
    val scrollableState: ScrollableState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Reading this before setProperties runs throws UninitializedPropertyAccessException;
     * BottomSheetWrapper sets it in a SideEffect after every composition.
     */
    internal lateinit var properties: BottomSheetProperties

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until every collector has taken it.
     */
    private val events = MutableSharedFlow<BottomSheetEvent>()
    /**
     * It is backed by snapshot state, so the snapshotFlow in BottomSheetWrapper sees every change.
     */
    private val visibleState: MutableState<Boolean> = mutableStateOf(false)

    var visible: Boolean
        get() = visibleState.value
        internal set(value) {
            visibleState.value = value
        }

    /**
     * When set, a reopened sheet opens fully instead of stopping at its peek height.
     */
    var skipPeekingOnReopen: Boolean = false

    /**
     * Unlike hide, this changes visibility directly instead of going through the event flow.
     */
    fun discard() {
        visible = false
    }

    fun setProperties(properties: BottomSheetProperties) {
        this.properties = properties
    }

    /**
     * A SharedFlow collect never completes normally, so this suspends until the calling coroutine
     * is cancelled.
     */
    internal suspend fun OverlayExecutor.handleBottomSheetEvents() {
        events.collect(
            OverlayEventCollector(
                state = this@BottomSheetState,
                executor = this
            )
        )
    }

    fun hide() {
        coroutineScope.launch {
            events.emit(BottomSheetStateEventHide)
        }
    }

    fun show() {
        coroutineScope.launch {
            events.emit(BottomSheetStateEventShow)
        }
    }

    fun update() {
        coroutineScope.launch {
            events.emit(BottomSheetStateEventUpdate)
        }
    }
}

/**
 * A change to any key builds a new state, which loses visibility and properties. The default scope
 * is cancelled when the caller leaves composition, and any pending emits are cancelled with it.
 */
@Composable
fun rememberBottomSheetState(
    tag: String,
    scrollableState: ScrollableState,
    scope: CoroutineScope = rememberCoroutineScope(),
): BottomSheetState =
    remember(
        key1 = tag,
        key2 = scrollableState,
        key3 = scope,
    ) {
        BottomSheetState(
            tag = tag,
            scrollableState = scrollableState,
            coroutineScope = scope,
        )
    }

@Composable
fun BottomSheetWrapper(
    keys: Array<out Any>,
    bottomSheetState: BottomSheetState,
    overlayExecutor: OverlayExecutor,
    onLoadProperties: () -> BottomSheetProperties,
) {
    // Long-lived effects keyed on keys read the latest state object through this.
    val currentBottomSheetState by rememberUpdatedState(bottomSheetState)
    var isVisible by rememberSaveable { mutableStateOf(bottomSheetState.visible) }

    LaunchedEffect(key1 = overlayExecutor, key2 = bottomSheetState) {
        overlayExecutor.registerForActions { action ->
            when(action) {
                is BottomSheetAction.Hide -> bottomSheetState.hide()
                else -> Unit
            }
        }
    }

    // Restarts, and cancels both flows, whenever any key changes. snapshotFlow re-reads
    // onLoadProperties when the state it reads changes, and it emits only values that differ from
    // the previous one.
    LaunchedEffect(*keys) {
        snapshotFlow { onLoadProperties() }
            .filter { it.showOnLoad }
            .onEach {
                currentBottomSheetState.show()
            }
            .launchIn(this)

        // With delay set to 500, this waits 500 ms and then shows the sheet; a null delay is
        // filtered out and never shows it.
        snapshotFlow { onLoadProperties() }
            .map { it.delay }
            .filterNotNull()
            .onEach {
                delay(it)
                currentBottomSheetState.show()
            }
            .launchIn(this)
    }

    // Shows, updates and hides the sheet through the executor while this is composed.
    LaunchedEffect(key1 = overlayExecutor, key2 = bottomSheetState) {
        handleEvents(bottomSheetState, overlayExecutor)
    }

    // The Unit key means this runs once each time the wrapper enters composition.
    LaunchedEffect(key1 = Unit) {
        // Restore the sheet if it was visible before the composition was recreated
        if (isVisible) bottomSheetState.show()
        // Keep the saved visibility in step with the sheet so it is current when state is saved
        snapshotFlow { currentBottomSheetState.visible }.collect { isVisible = it }
    }

    // Runs after every successful recomposition, so the properties follow the latest
    // onLoadProperties result; onLoadProperties is called twice here.
    SideEffect {
        // Loaded before any show or update of the sheet reads them.
        bottomSheetState.setProperties(onLoadProperties())
        bottomSheetState.skipPeekingOnReopen = onLoadProperties().skipPeekingOnReopen
    }

    DisposableEffect(key1 = Unit) {
        // Remember the visibility so it survives recreation
        onDispose { isVisible = bottomSheetState.visible }
    }
}
