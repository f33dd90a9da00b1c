/*
 * Forwards a selection change to handler.updateMultipleSectionItem for the captured sport and
 * squad ids. Each item is mapped through a new SelectionCopyFunction1, built from selected and a
 * number fixed by kind: 3 for kind 0 and 2 otherwise. The result is then cast to
 * SectionItemData.Multiple.
 */
package ui.screens

import app.ui.callbacks.SelectionCopyFunction1
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler

/**
 * Updates the section items under the sport and squad when their selection changes.
 */
class SportSquadFilterCallback(
    val handler: CalendarFilterHandler,
    val sportSectionId: SectionId.Sport,
    val squadSectionId: SectionId.Squad,
    val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        when (kind) {
            0 -> handler.updateMultipleSectionItem(sportSectionId, squadSectionId, { SelectionCopyFunction1(selected, 3)(it) as SectionItemData.Multiple })
            else -> handler.updateMultipleSectionItem(sportSectionId, squadSectionId, { SelectionCopyFunction1(selected, 2)(it) as SectionItemData.Multiple })
        }
    }
}
