/*
 * Declares local storage for Evrato listings. Reads are chosen by Squad, and saves go under a
 * string key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface EvratoLocalSource: LocalSource {
    /**
     * It returns one listings entity for a Squad, while saveListings writes a list. The caller has
     * to save under the key that the implementation derives from that Squad.
     */
    fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>>
    fun saveListings(key: String?, clearBefore: Boolean,  items: List<EvratoListingsEntity>): Flow<Either<Failure, Success>>
}
