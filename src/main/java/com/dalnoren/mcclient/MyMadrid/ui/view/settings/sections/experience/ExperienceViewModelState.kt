/*
 * Parcelable view-model state for the experience settings section, holding the section model plus
 * the account, guest flag, user type and data states the base settings state requires; isGuest
 * defaults to true, the rest to empty or null values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelState
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperienceViewModelState(
    @IgnoredOnParcel
    val sectionState: SectionState = SectionState(),
    @IgnoredOnParcel
    override val account: Account? = null,
    override val isGuest: Boolean = true,
    override val userType: UserType? = null,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseSettingsViewModelState<ExperienceViewUiState>() {

    /**
     * Projects only the section state into the UI state.
     */
    override fun toUiState(): ExperienceViewUiState = ExperienceViewUiState(
        sectionState = sectionState
    )
}
