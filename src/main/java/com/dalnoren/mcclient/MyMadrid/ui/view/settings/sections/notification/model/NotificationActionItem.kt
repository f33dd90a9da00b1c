/*
 * Describes one toggle row: its title string resource, its on/off state, and the callback run on
 * tap.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class NotificationActionItem(
    @StringRes val titleId: Int,
    val selected: Boolean,
    val action: () -> Unit
)
