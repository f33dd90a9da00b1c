/*
 * Lists the intents the language screen handles; NavigateUp is the only one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelIntent

sealed interface LanguageViewModelIntent : BaseSettingsViewModelIntent {
    data object NavigateUp : LanguageViewModelIntent
}
