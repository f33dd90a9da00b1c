package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

import bottomsheet.internal.BottomSheetEvent

/**
 * Event indicating that the BottomSheet should be shown.
 */
internal data object BottomSheetStateEventShow : BottomSheetEvent {
    /**
     * Replaces the default data object name with a short log label.
     */
    override fun toString(): String = "Show"
}
