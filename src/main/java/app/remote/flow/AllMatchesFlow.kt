/*
 * Fetches every match for the given filters in one call to source.aemService.getAllMatches,
 * converts the response with source.mapListFromResponse through Either.map, and emits that one
 * resulting Either to the collector on each invoke.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.FlowCollector

class AllMatchesFlow(
    private val source: MatchRemoteSourceImpl,
    private val filter: String?,
    private val seasonFilter: String?,
    private val dateFilter: String?,
    private val dateSecondFilter: String?
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        // The four nullable filters are passed on unchanged and in constructor order.
        val response = source.aemService.getAllMatches(
            filter,
            seasonFilter,
            dateFilter,
            dateSecondFilter
        )
        val items = response.map {
            source.mapListFromResponse(it)
        }
        collectOp.emit(items)
    }
}
