/*
 * Lists the four intents the settings screen can send. SettingsViewModel.intentHandler handles
 * each case, and the base settings intent type lets them reach it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelIntent

sealed interface SettingsViewModelIntent : BaseSettingsViewModelIntent {
    data class OpenBrowser(
        val url: String,
        val utmType: UtmType? = null,
    ) : SettingsViewModelIntent

    data object OnRetry : SettingsViewModelIntent
    data object DoLogin : SettingsViewModelIntent
    data object NavigateUp : SettingsViewModelIntent
}
