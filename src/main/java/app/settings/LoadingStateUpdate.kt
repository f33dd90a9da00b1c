/*
 * Marks the settings state as loading and keeps every other field of the current state.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState

class LoadingStateUpdate {
    suspend operator fun invoke(currentState: SettingsViewModelState): SettingsViewModelState {
        return currentState.copy(isLoading = true)
    }
}
