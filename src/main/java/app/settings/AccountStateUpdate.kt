/*
 * Builds the settings state for a loaded account: it copies the current state with account, user
 * type and settings groups, and turns loading off.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup

class AccountStateUpdate(
    private val account: Account,
    private val terms: List<SettingsGroup>,
    private val userType: UserType?
) {
    suspend operator fun invoke(currentState: SettingsViewModelState): SettingsViewModelState {
        // Only the getAccount error is cleared; other errors carry over.
        return currentState.copy(
            account = account,
            userType = userType,
            isLoading = false,
            isGuest = account is Account.Guest,
            errors = currentState.errors.copy(getAccount = null),
            items = terms
        )
    }
}
