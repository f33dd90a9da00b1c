/*
 * Names the data-state slot where the notifications load state is kept.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

val notificationsKey = ViewModelDataStateKey.Simple("getNotifications")
