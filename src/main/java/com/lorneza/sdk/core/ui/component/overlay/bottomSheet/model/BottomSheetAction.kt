package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Action an overlay executor (a view model) sends to the bottom sheets it shows.
 */
sealed interface BottomSheetAction {
    data object Hide : BottomSheetAction
}

private val actionFlows = WeakHashMap<OverlayExecutor, MutableSharedFlow<BottomSheetAction>>()

private fun OverlayExecutor.actions(): MutableSharedFlow<BottomSheetAction> =
    synchronized(actionFlows) { actionFlows.getOrPut(this) { MutableSharedFlow(extraBufferCapacity = 1) } }

/**
 * Hands every action sent through [sendBottomSheetAction] on this executor to [onAction]; suspends
 * until the calling coroutine is cancelled.
 */
suspend fun OverlayExecutor.registerForActions(onAction: suspend (BottomSheetAction) -> Unit) {
    actions().collect { onAction(it) }
}

/**
 * Sends [action] to the bottom sheets registered on this executor.
 */
fun OverlayExecutor.sendBottomSheetAction(action: BottomSheetAction) {
    actions().tryEmit(action)
}
