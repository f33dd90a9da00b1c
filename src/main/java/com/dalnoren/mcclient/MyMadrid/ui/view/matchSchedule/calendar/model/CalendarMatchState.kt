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
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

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
    currentMonthIndex: Int = 0,
    currentMatchesVisible: Boolean = true,
) {
    var activeGames by mutableIntStateOf(activeGames)
    var completedGames by mutableIntStateOf(completedGames)
    var idealMonthFirstItemInList by mutableStateOf(idealMonthFirstItemInList)
    var actualMatch by mutableStateOf(actualMatch)
    var changeTriggeredBy by mutableStateOf(changeTriggeredBy)
    var triggerDayChange by mutableStateOf(triggerDayChange)

    // Month pager and month tabs: one tab per month, so the tab index follows the month index.
    var currentMonthIndex by mutableIntStateOf(currentMonthIndex)
        private set
    var currentTabIndex by mutableIntStateOf(currentMonthIndex)
        private set
    var triggerMonthChange by mutableStateOf(ChangeTriggeredBy.NONE)
        private set

    /**
     * True from a tab click until the pager settles on the clicked month, so the pages the pager
     * passes on the way are not reported as the current month.
     */
    var isUpdatingMonth by mutableStateOf(false)
        private set

    // Match cards: the selected match, the day it falls on (targetMatchId) and the last swipe.
    var selectedMatch by mutableStateOf<MatchUI?>(null)
        private set
    var targetMatchId by mutableStateOf<String?>(null)
        private set

    /**
     * True when the selection came from the grid, so the cards scroll to it; false when a card
     * swipe made it, so the cards are already there.
     */
    var scrollToSelectedMatch by mutableStateOf(false)
        private set
    var swipingDirection by mutableStateOf<SwipingDirection?>(null)
        private set
    var isScrollInProgress by mutableStateOf(false)
    private var lastCardPage = -1

    // Matches list visibility: hidden while the month changes, shown again once it has settled.
    var targetMatchesVisible by mutableStateOf(currentMatchesVisible)
        private set
    var currentMatchesVisible by mutableStateOf(currentMatchesVisible)
        private set
    val hideMatches: Boolean
        get() = !targetMatchesVisible

    /**
     * A match day chosen in the grid, with the month it was chosen in.
     */
    data class MatchChange(val monthIndex: Int, val triggeredBy: ChangeTriggeredBy, val match: MatchUI)

    private val _matchChanges = MutableSharedFlow<MatchChange>(extraBufferCapacity = 1)
    val matchChanges: SharedFlow<MatchChange> = _matchChanges

    fun onTabSelected(tabIndex: Int, months: List<CalendarMonth>) {
        if (tabIndex !in months.indices || tabIndex == currentMonthIndex) return
        triggerMonthChange = ChangeTriggeredBy.CLICK
        isUpdatingMonth = true
        targetMatchesVisible = false
        currentTabIndex = tabIndex
        currentMonthIndex = tabIndex
    }

    fun onCurrentMonthChanged(page: Int, month: CalendarMonth) {
        if (page != currentMonthIndex) {
            triggerMonthChange = ChangeTriggeredBy.SWIPE
            currentMonthIndex = page
        }
        currentTabIndex = page
        targetMatchesVisible = true
    }

    fun updateTabIndex(page: Int, labels: List<String>) {
        if (page !in labels.indices) return
        if (page == currentMonthIndex) isUpdatingMonth = false
        if (!isUpdatingMonth) currentTabIndex = page
    }

    fun onMatchDayClicked(match: MatchUI) {
        triggerDayChange = ChangeTriggeredBy.CLICK
        targetMatchId = match.id
        scrollToSelectedMatch = true
        selectedMatch = match
        _matchChanges.tryEmit(MatchChange(currentMonthIndex, ChangeTriggeredBy.CLICK, match))
    }

    fun updateSelectedMatch(match: MatchUI) {
        if (match == selectedMatch) return
        triggerDayChange = ChangeTriggeredBy.SWIPE
        scrollToSelectedMatch = false
        selectedMatch = match
        targetMatchId = match.id
    }

    fun updateSwipingDirection(page: Int, size: Int) {
        swipingDirection = when {
            lastCardPage < 0 || page !in 0 until size -> null
            page > lastCardPage -> SwipingDirection.RIGHT
            page < lastCardPage -> SwipingDirection.LEFT
            else -> swipingDirection
        }
        lastCardPage = page
    }

    fun onMatchesAlphaAnimationFinished(alpha: Float) {
        currentMatchesVisible = alpha > 0f
    }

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
                    it.triggerDayChange,
                    it.currentMonthIndex,
                    it.currentMatchesVisible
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
    firstVisibleItemIndex: Int = 0,
    lastVisibleItemIndex: Int = firstVisibleItemIndex,
    isInitiallyEmpty: Boolean = false,
): CalendarMatchState = rememberSaveable(
    *inputs,
    saver = CalendarMatchState.Saver,
    key = key
) {
    CalendarMatchState(
        activeGames = activeGames,
        completedGames = completedGames,
        idealMonthFirstItemInList = idealMonthFirstItemInList,
        actualMatch = actualMatch,
        currentMonthIndex = firstVisibleItemIndex.coerceIn(0, maxOf(lastVisibleItemIndex, 0)),
        currentMatchesVisible = !isInitiallyEmpty
    )
}
