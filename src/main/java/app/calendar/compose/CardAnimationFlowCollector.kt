/*
 * Sets a card alpha back to one after the card is hidden and a change is signalled. Each false
 * showCard switches to animateScrollToChangeTriggered, and each emission of that switches to
 * changeTriggeredBy mapped to whether it equals PAGER_CHANGE. Every boolean that comes through,
 * true or false, sets the alpha to 1.
 */
package app.calendar.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class CardAnimationFlowCollector(
    private val matchState: CalendarMatchState,
    private val cardAlpha: MutableFloatState,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        snapshotFlow { matchState.showCard }
            .filter { show -> !show }
            .flatMapLatest { matchState.animateScrollToChangeTriggered }
            .flatMapLatest {
                // distinctUntilChanged keeps repeated triggers of the same kind from setting the
                // alpha again within one inner flow.
                matchState.changeTriggeredBy
                    .map { it == CalendarMatchState.ChangeTriggeredBy.PAGER_CHANGE }
                    .distinctUntilChanged()
            }
            .collectLatest { cardAlpha.floatValue = 1f }
    }
}
