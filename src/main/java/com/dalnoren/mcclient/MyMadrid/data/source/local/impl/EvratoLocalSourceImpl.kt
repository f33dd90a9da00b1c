/*
 * Caches Evrato listings in the local database, one entity per squad, through
 * BaseLocalDbSourceImpl. Reads use the squad's id as the key. Writes pass the caller's key and
 * clear flag straight to the base saveData, so the caller must save under that same squad id or
 * later reads will not find the data.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.EvratoDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoListingsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoListingsRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.EvratoDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EvratoLocalSource
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class EvratoLocalSourceImpl @Inject constructor(
    evratoDao: EvratoDbDao,
    evratoDbMapper: EvratoDbEntityMapper,
) : BaseLocalDbSourceImpl<EvratoListingsRealmEntity, EvratoListingsDbEntity, EvratoListingsEntity>(
    evratoDao,
    evratoDbMapper
), EvratoLocalSource {

    /**
     * getSingleData returns a single entity rather than a list, so one squad id maps to one
     * listings entity.
     */
    override fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>> =
        getSingleData(squad.id)


    /**
     * clearBefore set to true lets the base class drop what is stored under the key before
     * writing. A null key is passed through to the base class unchanged.
     */
    override fun saveListings(
        key: String?,
        clearBefore: Boolean,
        items: List<EvratoListingsEntity>
    ): Flow<Either<Failure, Success>> =
        saveData(key, clearBefore, items)
}
