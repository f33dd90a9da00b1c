package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

/**
 * Works on a sheet state the caller owns. handle is suspend, so call it from a coroutine.
 */
class TermsAndConditionsSheetHandler(private val bottomSheetState: BottomSheetState) {

    // Used as an expression so that an unhandled event fails instead of being ignored
    suspend fun handle(event: SettingsViewUiEvent) =
        when (event) {
            SettingsViewUiEvent.OpenTermsAndConditions -> bottomSheetState.show()
        }
}
