/*
 * A state reducer that sets the selected flag of a single item, addressed by its section index and
 * item index, and leaves every other section and item instance as it is.
 */
package app.notification.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModelState
import kotlinx.collections.immutable.toPersistentList

class UpdateItemStatusAction(
    private val sectionIndex: Int,
    private val itemIndex: Int,
    private val enabled: Boolean,
): (NotificationsViewModelState) -> NotificationsViewModelState {
    override fun invoke(state: NotificationsViewModelState): NotificationsViewModelState = state.run {
        // An index out of range matches nothing, so the copy changes no item instead of throwing.
        // For example, sectionIndex 1 and itemIndex 2 rebuild only section 1, updating its third
        // item.
        this.copy(
            sections = this.sections.mapIndexed { sIdx, it ->
                if (sIdx == this@UpdateItemStatusAction.sectionIndex) {
                    it.copy(
                        items = it.items.mapIndexed { idx, it ->
                            if (idx == this@UpdateItemStatusAction.itemIndex) {
                                it.copy(selected = this@UpdateItemStatusAction.enabled)
                            } else {
                                it
                            }
                        }.toPersistentList()
                    )
                } else {
                    it
                }
            }
        )
    }
}
