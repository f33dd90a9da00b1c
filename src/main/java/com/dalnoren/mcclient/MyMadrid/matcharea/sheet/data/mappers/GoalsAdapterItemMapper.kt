/*
 * Builds the goal list's adapter items from sheet data, with an optional stadium connection
 * warning ahead of the goals. It falls back to one empty-state item when nothing else is shown.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.EmptyStateGoalsItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.GoalItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.GoalsAdapterItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.StadiumConnectionWarningItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.MatchAreaSheetData
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class GoalsAdapterItemMapper : Mapper<MatchAreaSheetData, List<GoalsAdapterItem>> {

    override fun map(input: MatchAreaSheetData): List<GoalsAdapterItem> {
        // A null isHomeMatch counts as not home. For example, a home match with the user in the
        // stadium but disconnected and no goals gives only the warning.
        val showConnectionWarning = input.isHomeMatch == true && !input.isConnectedToStadium && input.isInStadium

        val itemsList = listOfNotNull(
            if (showConnectionWarning) StadiumConnectionWarningItem else null
        ) + input.goals.map { GoalItem(it) }

        return if (itemsList.isEmpty()) {
            listOf(EmptyStateGoalsItem)
        } else {
            itemsList
        }
    }

}
