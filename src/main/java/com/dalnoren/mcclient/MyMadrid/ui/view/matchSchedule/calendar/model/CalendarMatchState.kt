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

/**
 * State of the calendar screen kept across recreation: the id of the first match of the month the
 * list should show, the count of active and completed games and whether the focused match is the
 * current one. [ChangeTriggeredBy] tells how the shown month last changed.
 */
@Stable
class CalendarMatchState(
    idealMonthFirstItemInList: String,
    activeGames: Int,
    completedGames: Int,
    actualMatch: Boolean,
) {
    var idealMonthFirstItemInList by mutableStateOf(idealMonthFirstItemInList)
    var activeGames by mutableIntStateOf(activeGames)
    var completedGames by mutableIntStateOf(completedGames)
    var actualMatch by mutableStateOf(actualMatch)

    /**
     * How the shown month changed: NONE when it was shown without a tap or swipe.
     */
    enum class ChangeTriggeredBy { NONE, CLICK, SWIPE }

    companion object {
        // Saved as a positional list in constructor order.
        val Saver: Saver<CalendarMatchState, Any> = listSaver(
            save = { listOf(it.idealMonthFirstItemInList, it.activeGames, it.completedGames, it.actualMatch) },
            restore = { CalendarMatchState(it[0] as String, it[1] as Int, it[2] as Int, it[3] as Boolean) }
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
    CalendarMatchState(idealMonthFirstItemInList, activeGames, completedGames, actualMatch)
}
