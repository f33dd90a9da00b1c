/*
 * Holds the settings screen's view-model state and turns it into one of three UI states: an
 * account-loading error or a missing account gives NoAccount, and otherwise the account's subtype
 * picks AuthAccount or GuestAccount. The state is parcelable so it can be saved and restored. The
 * parcel skips the settings groups, the terms-and-conditions elements and the account, so a
 * restored copy holds their defaults (empty lists and a null account) until they are set again.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.jsoup.nodes.Element

@Parcelize
data class SettingsViewModelState(
    @IgnoredOnParcel
    val items: List<SettingsGroup> = listOf(),
    @IgnoredOnParcel
    val termsAndConditionsElements: ImmutableList<Element> = persistentListOf(),
    override val isLoading: Boolean = true,
    override val errors: SettingsViewErrors = SettingsViewErrors(),
    @IgnoredOnParcel
    override val account: Account? = null,
    override val isGuest: Boolean = true,
    override val userType: UserType? = null,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseSettingsViewModelState<SettingsViewUiState>(), Parcelable {
    override fun toUiState(): SettingsViewUiState {
        // A recorded account-loading error takes precedence over any account value, and in that
        // case the settings items are replaced by an empty list.
        if (errors.getAccount != null) {
            return SettingsViewUiState.NoAccount(
                items = persistentListOf(),
                termsAndConditionsElements = termsAndConditionsElements,
                isLoading = isLoading,
                errors = errors
            )
        }

        return when (account) {
            is Account.Authenticated -> {
                SettingsViewUiState.AuthAccount(
                    items = items.toPersistentList(),
                    termsAndConditionsElements = termsAndConditionsElements,
                    userType = account.data.userType,
                    tierType = account.data.tier,
                    account = account.data,
                    isLoading = isLoading,
                    errors = errors
                )
            }

            is Account.Guest -> {
                SettingsViewUiState.GuestAccount(
                    items = items.toPersistentList(),
                    termsAndConditionsElements = termsAndConditionsElements,
                    account = account.data,
                    isLoading = isLoading,
                    errors = errors
                )
            }

            // When there is no account and no recorded error, the error is filled in as DATA so
            // the screen still reports the missing account. For example, errors with a null
            // getAccount become a copy with getAccount = DATA.
            null -> SettingsViewUiState.NoAccount(
                items = persistentListOf(),
                termsAndConditionsElements = termsAndConditionsElements,
                isLoading = isLoading,
                errors = errors.copy(getAccount = ErrorState.DATA)
            )
        }
    }
}
