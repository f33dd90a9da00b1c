/*
 * Compose-stable snapshot of the notifications screen: its load state and the sections to draw.
 * Sections are an ImmutableList, so Compose can treat unchanged state as equal.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.collections.immutable.ImmutableList

@Stable
data class NotificationsViewUiState(
    val notificationsLoadState: LoadState,
    val sections: ImmutableList<NotificationSectionActionItem>
): BaseSettingsViewUiState {

}
