/*
 * Subscribes the today view model to one of two bus events, chosen by kind: kind 0 fetches data
 * once when AllReadyEvent arrives, and any other kind reloads the matches on each
 * SquadsSelectionChangedEvent.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.events.model.AllReadyEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.SquadsSelectionChangedEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.CoroutineScope

class EventSubscriptionLambda(
    private val viewModel: TodayViewModel,
    private val kind: Int,
) : suspend (EventBus, CoroutineScope) -> Unit {
    override suspend fun invoke(eventBus: EventBus, scope: CoroutineScope) {
        launchSubscription(eventBus)
    }

    suspend fun launchSubscription(eventBus: EventBus) {
        when (kind) {
            // Loads the data once, when everything is ready
            0 -> {
                eventBus.first(AllReadyEvent::class, true, RefreshDataLambda(viewModel))
            }

            // Reloads the matches on every squad selection change
            else -> {
                // A new ViewModelReloadLambda is built for each event, and each one calls
                // loadMatches(true, true) on the same viewModel.
                eventBus.on(SquadsSelectionChangedEvent::class) { ViewModelReloadLambda(viewModel).invoke(it) }
            }
        }
    }
}
