/*
 * Polls one match: ticker emissions and this match's EvratoTimeEvent ids are combined and fed to
 * MatchSyncCollector. When the collector finishes isFinishedSignal, takeWhile ends collection, the
 * scope is cancelled and the match's job entry is removed.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.events.model.EvratoTimeEvent
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.lorneza.sdk.core.shared.util.flow.tickerFlow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

internal class MatchLiveEventJob(
    private val matchId: String,
    private val sport: Sport?,
    private val manager: LiveMatchesManager
) {
    /**
     * Declared as a CoroutineScope extension so that the final cancel() cancels the caller's
     * scope.
     */
    suspend fun CoroutineScope.execute(){
        Timber.d("[LiveMatchesManager] executeMatchLiveEventJob for matchId $matchId by sport $sport")
        // Returns without polling if the match is missing from the shared map or has no match
        // object.
        val currentSyncMatch = manager.getSyncMatchesReference().get()[matchId] ?: return
        val match = currentSyncMatch.match ?: return
        val isFinishedSignal = CompletableDeferred<Unit>()
        // Example: a basketball match ticks every 10 seconds, and football or any other sport
        // ticks every minute. Emulation forces 10 seconds for every sport.
        val tickerDelay = when {
            manager.emulated -> 10.seconds
            sport == Sport.FOOTBALL -> 1.minutes
            sport == Sport.BASKETBALL -> 10.seconds
            else -> 1.minutes
        }
        // combine emits on every tick and on every EvratoTimeEvent, passing on that event's
        // matchId. The onStart "" lets ticks flow before any event arrives.
        tickerFlow(MatchTickerProducer(manager, matchId, tickerDelay))
            .combine(
                manager.eventBus.onEach(EvratoTimeEvent::class, { it.matchId.toString() })
                    .onStart { emit("") },
                transform = { _, goalMatchId ->
                    goalMatchId
                }
            )
            .takeWhile {
                // isFinishedSignal is shared with the collector. Once it is completed or
                // cancelled, isActive is false and the next emission stops the flow.
                isFinishedSignal.isActive
            }
            .collect(MatchSyncCollector(manager, match, isFinishedSignal, matchId))
        // Collection ends once takeWhile stops; the scope is then cancelled.
        cancel("[LiveMatchesManager] updateMatchLiveEvent -> Match $matchId is finished")
        // cancel() only marks the scope cancelled, so this non-suspending removal still runs
        // afterwards.
        manager.getJobsByMatchId().get().remove(matchId)
    }
}
