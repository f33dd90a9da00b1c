package app.ui.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData

/**
 * Applies a selection state to different item types based on a case identifier.
 *
 * @property selected The selection state to apply
 * @property caseId Identifies which implementation to use
 */
class SelectionCopyFunction1(val selected: Boolean, val caseId: Int) : (Any?) -> Any? {
    /**
     * Sets the selected semantics or copies an item with the state set based on caseId
     *
     * @param it The semantics receiver or the item to copy
     * @return Unit for semantics, otherwise the copied item with updated state
     */
    override fun invoke(it: Any?): Any {
        // Cases 1 and 2 both set isEnabled, and case 4 and any other caseId both set isSelected.
        return when (caseId) {
            0 -> {
                (it as SemanticsPropertyReceiver).selected = selected
                Unit
            }
            1 -> (it as SectionItemData.Multiple).copy(isEnabled = selected)
            2 -> (it as SectionItemData.Multiple).copy(isEnabled = selected)
            3 -> (it as SectionItemData.Multiple).copy(isSelected = selected)
            4 -> (it as SectionItemData.Single).copy(isSelected = selected)
            else -> (it as SectionItemData.Single).copy(isSelected = selected)
        }
    }
}
