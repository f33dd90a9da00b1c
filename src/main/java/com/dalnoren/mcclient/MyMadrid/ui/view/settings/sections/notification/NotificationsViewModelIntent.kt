/*
 * Lists the two actions the notifications view model handles: leaving the screen and opening the
 * system notification settings.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelIntent

sealed interface NotificationsViewModelIntent : BaseSettingsViewModelIntent {
    data object OnBackPress : NotificationsViewModelIntent
    data object GoAppNotificationSettings : NotificationsViewModelIntent
}
