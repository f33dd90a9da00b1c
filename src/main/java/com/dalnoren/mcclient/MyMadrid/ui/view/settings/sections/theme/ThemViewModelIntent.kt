/*
 * Intents the theme screen sends to its view model; navigating up is the only one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelIntent

sealed interface ThemViewModelIntent: BaseSettingsViewModelIntent {
    data object NavigateUp : ThemViewModelIntent
}
