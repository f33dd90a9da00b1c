package language

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModelState
import com.lorneza.sdk.auth.domain.model.account.UserType

/**
 * Updates the state of the LanguageViewModel with the given account and user type,
 * marking the state as guest when the account is a guest account.
 *
 * @param account  The account to set.
 * @param userType The user type to set.
 *
 * @see LanguageViewModelState
 */
internal class UserTypeStateUpdate(
    val account: Account,
    val userType: UserType,
) : suspend (LanguageViewModelState) -> LanguageViewModelState {
    /**
     * guest is computed from the account instead of being passed in, so it always matches the
     * account stored here; userType is stored as given.
     */
    override suspend operator fun invoke(
        state: LanguageViewModelState,
    ): LanguageViewModelState = state.copy(
        account = account,
        isGuest = account is Account.Guest,
        userType = userType,
    )
}
