/*
 * Holds the language settings screen state: selectable items, which one is chosen and how loading
 * went; it is consumed as a base settings state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.collections.immutable.ImmutableList

/**
 * Marked stable for Compose so recomposition can be skipped when an equal state arrives; a null
 * index means nothing is selected.
 */
@Stable
data class LanguageViewUiState(
    val items: ImmutableList<CheckIconItem>,
    val languageSelectedIndex: Int? = null,
    val languageLoadState: LoadState
) : BaseSettingsViewUiState
