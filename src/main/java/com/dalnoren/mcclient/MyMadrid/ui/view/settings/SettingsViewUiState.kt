/*
 * Models the settings screen state as one of three variants: a signed-in account, a guest account,
 * or no account. Every variant carries the menu groups, the parsed terms and conditions elements,
 * a loading flag and the errors. AuthAccount adds the user type, an optional tier and the account
 * data, and GuestAccount adds the guest account data. Callers branch on the variant type to decide
 * what to show.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.domain.model.GuestAccountData
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import kotlinx.collections.immutable.ImmutableList
import org.jsoup.nodes.Element

@Stable
sealed interface SettingsViewUiState : BaseSettingsViewUiState {
    val items: ImmutableList<SettingsGroup>
    /**
     * Jsoup elements, so the terms text is held as parsed HTML nodes rather than as a plain
     * string.
     */
    val termsAndConditionsElements: ImmutableList<Element>
    val isLoading: Boolean
    val errors: SettingsViewErrors

    /**
     * tierType is nullable, so a signed-in user may have no tier.
     */
    data class AuthAccount(
        override val items: ImmutableList<SettingsGroup>,
        override val termsAndConditionsElements: ImmutableList<Element>,
        val userType: UserType,
        val tierType: TierType?,
        val account: AccountData,
        override val isLoading: Boolean,
        override val errors: SettingsViewErrors,
    ) : SettingsViewUiState

    data class GuestAccount(
        override val items: ImmutableList<SettingsGroup>,
        override val termsAndConditionsElements: ImmutableList<Element>,
        val account: GuestAccountData,
        override val isLoading: Boolean,
        override val errors: SettingsViewErrors,
    ) : SettingsViewUiState

    data class NoAccount(
        override val items: ImmutableList<SettingsGroup>,
        override val termsAndConditionsElements: ImmutableList<Element>,
        override val isLoading: Boolean,
        override val errors: SettingsViewErrors,
    ) : SettingsViewUiState
}
