/*
 * State reducer that rebuilds the settings item groups from the account and user type already held
 * in the state, copying every other field unchanged.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState

internal class UpdateAccountState(
    val viewModel: SettingsViewModel,
) : suspend (SettingsViewModelState) -> SettingsViewModelState {
    override suspend operator fun invoke(state: SettingsViewModelState): SettingsViewModelState = state.copy(items = viewModel.buildSettingsGroups(account = state.account, userType = state.userType))
}
