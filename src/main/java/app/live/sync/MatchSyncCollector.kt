/*
 * Flow collector that, for each emitted deferred, fetches live matches once and passes the
 * response to MatchLookupLambda or MatchErrorHandler. Both handlers share the constructor's
 * deferred. The emitted deferred is completed only after the handler returns.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCaseParams
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.toNarmStr
import com.lorneza.sdk.core.shared.util.flow.retryDataResponseError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant

internal class MatchSyncCollector(private val manager: LiveMatchesManager, private val match: Match, private val deferred: CompletableDeferred<Unit>, private val matchId: String) : FlowCollector<CompletableDeferred<Unit>> {

    public override suspend fun emit(value: CompletableDeferred<Unit>) {
        // An emulator configuration, when present, replaces the match's own date and time.
        val matchDateTime: Instant = manager.emulatorConfiguration?.matchDateTime ?: match.dateTime
        // The window runs six hours from that time, so 18:00 queries 18:00 to 00:00. first() takes
        // only the first response after errors are retried.
        val response = manager.getLiveMatchesUseCase.invoke(params = GetLiveMatchesUseCaseParams(match.id, match.squad.id, sport = match.squad.toSport(), side = SportMatchSide.ALL, dateFrom = matchDateTime.toNarmStr(), dateTo = matchDateTime.addHours(6).toNarmStr(), emulated = manager.emulated)).retryDataResponseError().first()
        response.asyncFold(MatchLookupLambda(deferred, manager, matchId, match), onError = MatchErrorHandler(manager, match, deferred))
        // Completes the emitted deferred, not the one the handlers complete
        value.complete(Unit)
    }
}
