/*
 * Marker type for notifications screen UI events; declares none.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiEvent

sealed interface NotificationsViewUiEvent : BaseSettingsViewUiEvent
