/*
 * Holds the language screen's state and turns it into its UI state. It is parcelized for the saved
 * state handle, but the languages, items and account are skipped when parcelling. After a restore,
 * only the selected index, guest flag, user type and data states come back.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageViewModelState(
    @IgnoredOnParcel
    val languages: List<Language> = emptyList(),
    @IgnoredOnParcel
    val items: List<CheckIconItem> = emptyList(),
    val languageSelectedIndex: Int? = null,
    @IgnoredOnParcel
    override val account: Account? = null,
    override val isGuest: Boolean = true,
    override val userType: UserType? = null,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseSettingsViewModelState<LanguageViewUiState>() {

    /**
     * Reads the load state stored under setLanguageKey; when it is missing or not a Single, the UI
     * gets Loading(false).
     */
    override fun toUiState() = LanguageViewUiState(
        items = items.toPersistentList(),
        languageSelectedIndex = languageSelectedIndex,
        languageLoadState = dataStates.getOrNull(setLanguageKey)
            ?.let { it as? ViewModelDataState.Single }
            ?.state ?: LoadState.Loading(false)
    )
}
