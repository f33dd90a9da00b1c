/*
 * Fetches matches for one season and sport from source.aemService.getMatchesBySeason, maps the
 * response with source.mapListFromResponse through Either.map, and emits that one Either to the
 * collector on each invoke.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.FlowCollector

class MatchesBySeasonFlow(
    private val source: MatchRemoteSourceImpl,
    private val filter: String?,
    private val sportFilter: Sport,
    private val dateFilter: String?,
    private val seasonFilter: Season
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        val sport = sportFilter.toSportString()
        // The Season is turned into a string by encodeString with "-" as its argument, and the
        // Sport by toSportString, because the service call takes both as strings.
        val season = seasonFilter.encodeString("-")
        val response = source.aemService.getMatchesBySeason(
            filter,
            sport,
            dateFilter,
            season
        )
        val items = response.map {
            source.mapListFromResponse(it)
        }
        collectOp.emit(items)
    }
}
