/*
 * Contract both evrato stores implement: listings for a squad arrive as a flow that emits either a
 * failure or a listings entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface EvratoDataStore : DataStore {
    fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>>
}
