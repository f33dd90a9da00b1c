/*
 * Groups toggle rows under a titled section with an enabled flag, and holds the rows in an
 * immutable list to match its @Stable mark.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.ImmutableList

@Stable
data class NotificationSectionActionItem(
    @StringRes val titleId: Int,
    val enabled: Boolean,
    val items: ImmutableList<NotificationActionItem>
)
