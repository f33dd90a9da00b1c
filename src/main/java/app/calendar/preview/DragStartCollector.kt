/*
 * Listens to the pager's interaction stream. Each time a user drag begins, it tells the match
 * state that a visibility change has started, with visibility false.
 */
package app.calendar.preview

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.PagerState

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlinx.coroutines.flow.filterIsInstance

suspend fun DragStartCollector(
    pagerState: PagerState,
    matchState: CalendarMatchState
) {
    // Only drag starts pass the filter; drag stops and cancels are dropped. The caller stays
    // suspended while collection runs.
    pagerState.interactionSource.interactions.filterIsInstance<DragInteraction.Start>()
        .collect {
            matchState.onMatchesVisibilityChangeStarted(visibilityStart = false)
        }
}
