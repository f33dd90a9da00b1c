/*
 * An OverlayExecutor that does nothing: each call returns a new active Job, which this class never
 * completes.
 */
package com.lorneza.sdk.core.ui.component.overlay.model

import kotlinx.coroutines.Job

internal class OverlayExecutorNoOp : OverlayExecutor {
    override fun showOverlay(type: OverlayType): Job = Job()
    override fun updateOverlay(type: OverlayType): Job = Job()
    override fun removeOverlay(tag: String): Job = Job()
}
