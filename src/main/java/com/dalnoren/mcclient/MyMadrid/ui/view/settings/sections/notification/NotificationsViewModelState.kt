/*
 * Saved state for the notifications screen, holding its sections and per-key load states, and
 * turned into the UI state on demand. The load state comes from the notificationsKey entry. It
 * falls back to Loading(false) when that entry is missing or is not a Single state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsViewModelState(
    @IgnoredOnParcel val sections: List<NotificationSectionActionItem> = listOf(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseSettingsViewModelState<NotificationsViewUiState>(), Parcelable {

    override fun toUiState(): NotificationsViewUiState {
        return NotificationsViewUiState(
            notificationsLoadState = (dataStates.getOrNull(notificationsKey) as? ViewModelDataState.Single)
                ?.state ?: LoadState.Loading(false),
            sections = sections.toPersistentList()
        )
    }

}
