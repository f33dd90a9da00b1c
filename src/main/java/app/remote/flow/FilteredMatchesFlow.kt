/*
 * Requests one page of matches from source.narmService.getMatches, narrowed by text, season, date,
 * side, sport and past filters, then maps the response with source.mapListFromResponse and emits
 * the single resulting Either. Every filter is fixed at construction, so each invoke repeats the
 * same request.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSideString
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.FlowCollector

class FilteredMatchesFlow(
    private val source: MatchRemoteSourceImpl,
    private val page: Int?,
    private val countPerPage: Int?,
    private val filter: String?,
    private val seasonFilter: String?,
    private val dateFilter: String?,
    private val sideFilter: SportMatchSide,
    private val sportFilter: Sport,
    private val pastFilter: Boolean
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        // The side and sport enums are turned into strings before the call, while the nullable
        // paging and text filters are passed as they are.
        val side = sideFilter.toSportMatchSideString()
        val sport = sportFilter.toSportString()
        val response = source.narmService.getMatches(
            page,
            countPerPage,
            filter,
            seasonFilter,
            dateFilter,
            side,
            sport,
            pastFilter
        )
        val items = response.map {
            source.mapListFromResponse(it)
        }
        collectOp.emit(items)
    }
}
