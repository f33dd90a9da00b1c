/*
 * Sealed UI event type for the theme screen; it declares no cases.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiEvent

sealed interface ThemViewUiEvent: BaseSettingsViewUiEvent {

}
