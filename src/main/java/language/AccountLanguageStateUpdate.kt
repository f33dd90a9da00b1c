package language

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModelState

/**
 * A state update that sets both the selected index and the account
 * of the language view model's state.
 *
 * @param selectedIndex The index to set as the selected index.
 * @param account       The account to set.
 */
internal class AccountLanguageStateUpdate(
    val selectedIndex: Int, val account: Account,
) : suspend (LanguageViewModelState) -> LanguageViewModelState {
    /**
     * Only selectedIndex and account change; every other field is copied from the incoming state.
     */
    override suspend operator fun invoke(
        state: LanguageViewModelState,
    ): LanguageViewModelState = state.copy(
        languageSelectedIndex = selectedIndex,
        account = account,
    )
}
