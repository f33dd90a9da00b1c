/*
 * A state reducer that switches all notification entries at once: it selects or clears every item
 * of the first section and sets the enabled flag on every later section.
 */
package app.notification.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModelState
import kotlinx.collections.immutable.toPersistentList

class SetAllSectionsStatusAction(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean,
): (NotificationsViewModelState) -> NotificationsViewModelState {
    override fun invoke(state: NotificationsViewModelState): NotificationsViewModelState {
        // This is set before the copy is built, so the flag is raised even when the values were
        // already equal.
        viewModel.notificationsChanged = true
        return state.run {
            // For example, with enabled = false and three sections, section 0 keeps its enabled
            // flag but all its items become unselected, while sections 1 and 2 keep their items
            // and become disabled.
            this.copy(
                sections = this.sections.mapIndexed { index, it ->
                    if (index == 0) it.copy(items = it.items.map { it.copy(selected = enabled) }.toPersistentList()) else it.copy(enabled = enabled)
                }
            )
        }
    }
}
