/*
 * Starts swipe handling for the calendar card pager inside the caller's coroutine scope. Swipe
 * direction and card animation are handed that scope directly. Scroll updates and page changes
 * each run in a coroutine of their own. All four steps read the same month state and match-date
 * State, and the pager steps share one PagerState.
 */
package app.calendar.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.changeCardPage
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.handleCardAnimation
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.handleCardSwipeDirection
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.handleScrollToUpdate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Not a suspend function, so every call here returns without waiting on the launched work.
 */
private fun CoroutineScope.CardSwipeContinuation(
    currentMonth: CalendarMatchState,
    data: State<List<MatchDateUI>>,
    pagerState: PagerState,
    onSwipeEvent: (Int?, Int?) -> Unit,
    offsetX: MutableFloatState
) {
    handleCardSwipeDirection(
        this,
        currentMonth,
        data,
        pagerState,
        onSwipeEvent
    )
    // launch returns at once, so handleScrollToUpdate and changeCardPage run alongside each other.
    // handleCardAnimation below is reached without waiting for either.
    launch {
        handleScrollToUpdate(
            pagerState,
            currentMonth,
            data
        )
    }
    launch {
        changeCardPage(
            currentMonth,
            data,
            pagerState
        )
    }
    handleCardAnimation(
        this,
        currentMonth,
        offsetX
    )
}
