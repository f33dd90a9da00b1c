/*
 * Resolves the squad's listings path, then fetches listings from source.evratoService and maps
 * them; each invoke emits exactly one Either.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EvratoRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.UnknownFailure
import kotlinx.coroutines.flow.FlowCollector

class SquadListingsFlow(
    private val source: EvratoRemoteSourceImpl,
    private val squad: Squad
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        val path = source.getListingsPath(squad)
        // If there is no path, no request is made, and the collector instead receives a Left
        // carrying an UnknownFailure message.
        if (path != null) {
            val response = source.evratoService.getListings(path)
            // Invoking the constructor reference with the mapper is the same as calling
            // ListingsMapperReference(mapper), which gives Either.map its function.
            val items = response.map(::ListingsMapperReference.invoke(source.evratoListingsMapper))
            collectOp.emit(items)
        } else {
            val error = UnknownFailure.Message("Path unavailable")
            val untyped = Either.Left(error)
            collectOp.emit(untyped)
        }
    }
}
