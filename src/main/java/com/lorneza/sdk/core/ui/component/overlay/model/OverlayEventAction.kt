package com.lorneza.sdk.core.ui.component.overlay.model

/**
 * All the possible actions to execute on Overlay stack
 */
internal sealed interface OverlayEventAction {
    /**
     * Show overlay
     */
    data class Show(val type: OverlayType) : OverlayEventAction

    /**
     * Update current presented Overlay.
     */
    data class Update(val type: OverlayType) : OverlayEventAction

    /**
     * Hide Overlay
     */
    data class Hide(val tag: String) : OverlayEventAction
}
