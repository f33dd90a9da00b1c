package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import bottomsheet.internal.BottomSheetEvent
import bottomsheet.internal.OverlayEventCollector

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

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
     * Call setProperties before the first read. Reading earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var properties: BottomSheetProperties

    /**
     * There is no replay. Show, hide or update calls made while nothing is collecting are dropped.
     */
    private val events = MutableSharedFlow<BottomSheetEvent>()
    /**
     * This is backed by Compose state, so reading visible during composition recomposes on change.
     */
    private val visibleState: MutableState<Boolean> = mutableStateOf(false)

    var visible: Boolean
        get() = visibleState.value
        internal set(value) {
            visibleState.value = value
        }

    /**
     * Sets visible directly and bypasses the event flow and its collector.
     */
    fun discard() {
        visible = false
    }

    fun setProperties(properties: BottomSheetProperties) {
        this.properties = properties
    }

    /**
     * Collecting a SharedFlow never completes, so this suspends until the calling coroutine is
     * cancelled.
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
        // Returns at once, and the event is emitted later on coroutineScope.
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
