/*
 * Wraps a per-response save step as a suspending consumer of DataResponse. It hands each response,
 * together with the store, request, origin and save function, to saveToLocalIfNeeded.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.repository.saveToLocalIfNeeded
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

/** Saves each emitted response to the local store when needed, using [dataStoreSave]. */
class SaveResponseToLocalSuspendLambda<K, V>(
    val dataStore: DataStore,
    val request: Request<K>,
    val origin: DataResponseOrigin,
    val dataStoreSave: (Request<K>, V) -> Flow<Either<Failure, Success>>?,
) : suspend (DataResponse<V>) -> Unit {

    /**
     * Whether anything is written is decided inside saveToLocalIfNeeded, and dataStoreSave may
     * return null instead of a save flow.
     */
    override suspend fun invoke(response: DataResponse<V>) {
        saveToLocalIfNeeded(dataStore, request, origin, response, dataStoreSave)
    }
}
