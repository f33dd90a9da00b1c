/*
 * Remote contract for the listings of one Squad, returned as a flow whose Either holds a Failure
 * or the listings entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface EvratoRemoteSource {
    fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>>
}
