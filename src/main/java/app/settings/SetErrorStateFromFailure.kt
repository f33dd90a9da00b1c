/*
 * State reducer for a failed account load: it returns a copy of the settings state with loading
 * cleared and getAccount set from the stored failure, keeping the other errors.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.ui.model.ErrorState

internal class SetErrorStateFromFailure(val failure: Failure) : suspend (SettingsViewModelState) -> SettingsViewModelState {
    override suspend operator fun invoke(state: SettingsViewModelState): SettingsViewModelState = state.copy(
        isLoading = false,
        errors = state.errors.copy(
            getAccount = ErrorState.fromFailure(failure),
        ),
    )
}
