/*
 * Resets a card alpha to zero whenever the match state's showCard flag turns true, observed
 * through a snapshot flow that needs a coroutine to collect it.
 */
package app.calendar.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class CardAnimationCollector(
    private val matchState: CalendarMatchState,
    private val cardAlpha: MutableFloatState,
) {
    /**
     * Suspends until the caller's coroutine is cancelled; snapshotFlow emits only changed values,
     * so a flag that stays true resets once.
     */
    suspend fun collect() {
        snapshotFlow { matchState.showCard }
            .filter { show -> show }
            .collectLatest {
                cardAlpha.floatValue = 0f
            }
    }
}
