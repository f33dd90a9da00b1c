package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.repository.saveToLocalIfNeeded
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import kotlinx.coroutines.Deferred

/** Saves each emitted response to the local store when needed, using [dataStoreSave]. */
class SaveResponseToLocalSuspendLambda<O, V, DO>(
    val dataStore: DataStore<O>,
    val request: Request,
    val origin: DataResponseOrigin,
    val dataStoreSave: (DataStore<O>, DataResponse<V>) -> Deferred<DataResponse<DO>>,
) : suspend (DataResponse<V>) -> Unit {

    override suspend fun invoke(response: DataResponse<V>) {
        // Runs for every emitted response. saveToLocalIfNeeded decides whether to save, and
        // dataStoreSave performs the write.
        saveToLocalIfNeeded(dataStore, request, origin, response, dataStoreSave)
    }
}
