package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.calendar.compose.MatchScheduleAction

/**
 * State of the calendar screen kept across recreation: the count of active and completed games,
 * the id of the first match of the month the list should show, whether the focused match is the
 * current one, and how the shown month and the selected day last changed.
 */
@Stable
class CalendarMatchState(
    activeGames: Int,
    completedGames: Int,
    idealMonthFirstItemInList: String,
    actualMatch: Boolean,
    changeTriggeredBy: ChangeTriggeredBy = ChangeTriggeredBy.NONE,
    triggerDayChange: ChangeTriggeredBy = ChangeTriggeredBy.NONE,
) {
    var activeGames by mutableIntStateOf(activeGames)
    var completedGames by mutableIntStateOf(completedGames)
    var idealMonthFirstItemInList by mutableStateOf(idealMonthFirstItemInList)
    var actualMatch by mutableStateOf(actualMatch)
    var changeTriggeredBy by mutableStateOf(changeTriggeredBy)
    var triggerDayChange by mutableStateOf(triggerDayChange)

    /**
     * How the shown month changed: NONE when it was shown without a tap or swipe.
     */
    enum class ChangeTriggeredBy { NONE, CLICK, SWIPE }

    companion object {
        // Saved as a positional list in constructor order; MatchScheduleAction (kind 7) restores it.
        val Saver: Saver<CalendarMatchState, Any> = listSaver(
            save = {
                listOf(
                    it.activeGames,
                    it.completedGames,
                    it.idealMonthFirstItemInList,
                    it.actualMatch,
                    it.changeTriggeredBy,
                    it.triggerDayChange
                )
            },
            restore = { MatchScheduleAction(7).invoke(it) as CalendarMatchState }
        )
    }
}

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
    CalendarMatchState(
        activeGames = activeGames,
        completedGames = completedGames,
        idealMonthFirstItemInList = idealMonthFirstItemInList,
        actualMatch = actualMatch
    )
}
