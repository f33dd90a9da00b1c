/*
 * Snapshot the theme screen renders: the options, an optional chosen index and the load state for
 * setting a theme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.collections.immutable.ImmutableList

@Stable
data class ThemeViewUiState(
    val items: ImmutableList<CheckIconItem>,
    val themeSelectedIndex: Int? = null,
    val themeLoadState: LoadState
) : BaseSettingsViewUiState
