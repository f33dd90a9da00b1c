package com.lorneza.sdk.core.ui.component.overlay.model

import kotlinx.coroutines.Job

/**
 * Each call returns a Job, so callers can wait for or cancel the operation. removeOverlay matches
 * by tag, not by type.
 */
public interface OverlayExecutor {

    /**
     * Shows an Overlay based on its OverlayType.
     *
     * @param type The type of the Overlay to be shown.
     */
    public fun showOverlay(type: OverlayType): Job

    /**
     * Updates an already displayed Overlay identified by its type.
     *
     * @param type The type of the Overlay to be updated.
     */
    public fun updateOverlay(type: OverlayType): Job

    /**
     * Hides the specified Overlay based on its unique identifier.
     *
     * @param tag The unique identifier of the Overlay to be hidden.
     */
    public fun removeOverlay(tag: String): Job
}
