/*
 * Fetches evrato listings from the remote side by delegating to EvratoRemoteSource. Apart from
 * this read, it only has what RemoteDataStore provides.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EvratoRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Evrato remote data store
 *
 * @property source - to access the evrato remote source
 */
class EvratoRemoteDataStore @Inject constructor(private val source: EvratoRemoteSource) : RemoteDataStore(), EvratoDataStore{

    /**
     * Returns the source's flow unchanged, with no caching, retry or mapping of the result here.
     */
    override fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>> {
        return source.getListings(squad)
    }
}
