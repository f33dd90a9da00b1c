package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Defaults apply only when no saved value exists; after a restore the Saver's copy wins until an
 * input or key changes.
 */
@Composable
fun rememberCalendarMatchState(
    vararg inputs: Any?,
    key: String? = null,
    activeGames: Int = 0,
    completedGames: Int = 0,
    idealMonthFirstItemInList: String = "",
    actualMatch: Boolean = true,
): CalendarMatchState = rememberSaveable(
    *inputs,
    saver = CalendarMatchState.Saver,
    key = key
) {
    CalendarMatchState(idealMonthFirstItemInList, activeGames, completedGames, actualMatch)
}
