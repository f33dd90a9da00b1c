package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.saveable.SaverScope
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The calendar state saved on recreation comes back with the shown month and the matches
 * list visibility, not only the counters.
 */
class CalendarMatchStateSaverTest {
    @Test
    fun restoredStateKeepsTheMonthAndTheListVisibility() {
        val state = CalendarMatchState(
            activeGames = 3,
            completedGames = 1,
            idealMonthFirstItemInList = "m7",
            actualMatch = false,
            currentMonthIndex = 4,
            currentMatchesVisible = false
        )

        val saved = with(CalendarMatchState.Saver) { SaverScope { true }.save(state) }!!
        val restored = CalendarMatchState.Saver.restore(saved)!!

        assertEquals(listOf(3, 1, "m7", false), listOf(restored.activeGames, restored.completedGames, restored.idealMonthFirstItemInList, restored.actualMatch))
        assertEquals(4, restored.currentMonthIndex)
        assertEquals(4, restored.currentTabIndex)
        assertEquals(false, restored.currentMatchesVisible)
    }
}
