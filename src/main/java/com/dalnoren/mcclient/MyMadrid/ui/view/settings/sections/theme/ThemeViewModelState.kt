/*
 * Holds the parcelable state of the theme settings screen and maps it to a ThemeViewUiState. Items
 * and the selected index pass straight through, while the load state is read from the data-state
 * entry under setThemeKey.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeViewModelState(
    // Not written to the parcel; restored as an empty list
    @IgnoredOnParcel
    val items: List<CheckIconItem> = listOf(),
    val themeSelectedIndex: Int? = null,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseSettingsViewModelState<ThemeViewUiState>() {
    /**
     * With no entry under setThemeKey, or an entry that is not a Single, the UI gets
     * LoadState.Loading(false).
     */
    override fun toUiState() = ThemeViewUiState(
        items = items.toPersistentList(),
        themeSelectedIndex = themeSelectedIndex,
        themeLoadState = (dataStates.getOrNull(setThemeKey) as? ViewModelDataState.Single)?.state
            ?: LoadState.Loading(false)
    )
}
