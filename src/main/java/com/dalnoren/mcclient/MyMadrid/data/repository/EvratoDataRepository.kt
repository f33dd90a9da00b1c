/*
 * Fetches the listings for one squad through the shared retrieveData pipeline, using the squad id
 * as the cache key. The request it builds asks for the remote result to be saved locally,
 * replacing what was stored under that key, and the entity is mapped to domain listings on the way
 * out.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.EvratoListingsEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoListings
import com.dalnoren.mcclient.MyMadrid.domain.repository.EvratoRepository
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EvratoDataRepository @Inject constructor(
    internal val dataStoreFactory: EvratoDataStoreFactory,
    val listingsMapper: EvratoListingsEntityMapper
) : DataRepository(), EvratoRepository {

    override fun getListings(dataRequest: DataRequest, squad: Squad): Flow<DataResponse<EvratoListings>> {
        // Keying by squad.id gives each squad its own local entry. Every local access casts the
        // factory's local store to EvratoLocalDataStore, which throws ClassCastException if
        // another type comes back. The save wraps the single listings entity in a one-element
        // list.
        val request = Request.Builder<String>().fromDataRequest(dataRequest).key(squad.id).saveAfterGet(true).clearBeforeSave(true).build()
        // hasData runs when getListings is called, not when the flow is collected. Saving clears
        // this squad's entry first.
        return retrieveData(
            request,
            dataStoreFactory.retrieveDataStore(request),
            (dataStoreFactory.retrieveLocalDataStore() as EvratoLocalDataStore).hasData(request.key),
            { (dataStoreFactory.retrieveLocalDataStore() as EvratoLocalDataStore).getListings(squad) },
            { dataStoreFactory.retrieveRemoteDataStore().getListings(squad) },
            { req, listings -> (dataStoreFactory.retrieveLocalDataStore() as EvratoLocalDataStore).save(squad.id, req.clearBeforeSave, listOf(listings)) },
            { entity -> listingsMapper.mapFrom(entity) }
        )
    }
}
