/*
 * Renders the settings menu full screen from a SettingsViewUiState. It pulls the account name and
 * user type out of the state and passes them to MenuView, together with the state's items, the
 * menu keys, the callbacks and the overlay executor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuView
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

@Composable
fun SettingsMenuContent(
    uiState: SettingsViewUiState,
    menuKeys: Set<Sponsor>,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onItemSelected: (Sponsor) -> Unit,
    overlayExecutor: OverlayExecutor
) {

    // Keyed on the whole state, so this is recomputed whenever the state object changes by
    // equality, not only when the account changes.
    val userName = remember(uiState) {
        when (uiState) {
            is SettingsViewUiState.AuthAccount -> uiState.account.name
            else -> null
        }
    }
    // Same key and branching as userName, so both values agree on the same state.
    val userType = remember(uiState) {
        when (uiState) {
            is SettingsViewUiState.AuthAccount -> uiState.userType
            else -> null
        }
    }

    // The signed-in flag comes only from the state type. Name and user type are non-null only for
    // AuthAccount.
    MenuView(
        Modifier.fillMaxSize(),
        uiState.items,
        userName,
        userType,
        uiState is SettingsViewUiState.AuthAccount,
        menuKeys,
        onFirstAction,
        onSecondAction,
        onItemSelected,
        overlayExecutor
    )
}
