/*
 * Read-only snapshot of the root screen's flags, overlays and radio player state, built by the
 * view-model state's toUiState.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayerState
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType

@Stable
data class RootViewUiState(
    val launched: Boolean,
    val consentChecked: Boolean,
    val canRequestNotificationPermission: Boolean,
    val overlays: List<OverlayType>,
    val radioPlayerState: RadioPlayerState,
) : BaseViewUiState {
    /**
     * Recomputed on each read and true only when both launched and consentChecked hold, whatever
     * the notification flag is.
     */
    val allChecksPassed: Boolean
        get() = launched && consentChecked
}
