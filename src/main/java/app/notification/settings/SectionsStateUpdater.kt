/*
 * Returns a copy of the notifications view model state with its sections replaced by the given
 * list, keeping every other field.
 */
package app.notification.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem

class SectionsStateUpdater(
    private val sections: List<NotificationSectionActionItem>
) {
    suspend fun invoke(state: NotificationsViewModelState): NotificationsViewModelState =
        state.copy(sections = sections)
}
