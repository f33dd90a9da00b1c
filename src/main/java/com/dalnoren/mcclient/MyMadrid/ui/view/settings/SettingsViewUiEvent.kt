/*
 * Defines the settings screen's UI events; the only one is a request to open the terms and
 * conditions.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiEvent

sealed interface SettingsViewUiEvent : BaseSettingsViewUiEvent {
    data object OpenTermsAndConditions : SettingsViewUiEvent
}
