package com.dalnoren.mcclient.MyMadrid.ui.view.root

import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayerState
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A State holds all the information that is necessary to display the UI.
 * These state objects should be immutable.
 * As the state moves to the UI it gets converted to [RootViewUiState].
 */
@Parcelize
data class RootViewModelState(
    val loading: Boolean = false,
    val launched: Boolean = false,
    val consentChecked: Boolean = false,
    val canRequestNotificationPermission: Boolean = false,
    @IgnoredOnParcel
    val radioPlayerState: RadioPlayerState = RadioPlayerState(),
    @IgnoredOnParcel
    val overlays: Map<String, OverlayType> = emptyMap(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates(),
) : BaseViewModelState<RootViewUiState> {

    /**
     * Only the overlay map's values reach the UI, in the map's iteration order, and the keys are
     * dropped. loading and dataStates are not copied into the UI state.
     */
    override fun toUiState(): RootViewUiState = RootViewUiState(
        launched = launched,
        consentChecked = consentChecked,
        canRequestNotificationPermission = canRequestNotificationPermission,
        overlays = overlays.values.toPersistentList(),
        radioPlayerState = radioPlayerState
    )
}
