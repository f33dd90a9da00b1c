/*
 * Defines the closed set of overlay kinds, each named by a tag and ranked by a constant order,
 * from 0 for bottom sheets up to 3 for loading. Sheets, toasts and dialogs carry their own
 * properties, and sheets also their state, while Loading is a single object with a fixed tag.
 */
package com.lorneza.sdk.core.ui.component.overlay.model

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties

@Stable
sealed class OverlayType {
    abstract val tag: String
    /**
     * Set by each subtype and never passed in, so overlays of the same kind always share one
     * order.
     */
    abstract val order: Int

    data class BottomSheet(
        override val tag: String,
        val state: BottomSheetState,
        val properties: BottomSheetProperties
    ) : OverlayType() {
        override val order: Int
            get() = 0
    }

    data class Toast(
        override val tag: String,
        val properties: ToastProperties
    ) : OverlayType() {
        override val order: Int
            get() = 1
    }

    data class Dialog(
        override val tag: String,
        val properties: DialogProperties
    ) : OverlayType() {
        override val order: Int
            get() = 2
    }

    data object Loading : OverlayType() {
        override val tag: String
            get() = "loading"
        override val order: Int
            get() = 3
    }
}
