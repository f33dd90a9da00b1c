/*
 * Reads and stores the RMTV schedule in the local database through the generic database source it
 * extends. The realm, database and domain schedule types are its type arguments, and the injected
 * DAO and mapper go to the base constructor. Each override forwards its arguments unchanged, so
 * behaviour on missing keys, clearing and errors is that of getData and saveData.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.RMTVDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.RMTVScheduleDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RMTVLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RMTVLocalSourceImpl @Inject constructor(
    dao: RMTVDbDao,
    mapper: RMTVScheduleDbEntityMapper,
) : BaseLocalDbSourceImpl<RMTVScheduleRealmEntity, RMTVScheduleDbEntity, RMTVScheduleEntity>(dao, mapper), RMTVLocalSource {
    override fun getSchedule(key: String): Flow<Either<Failure, List<RMTVScheduleEntity>>> {
        return getData(key)
    }

    /**
     * A null key is accepted when saving, though getSchedule requires one.
     */
    override fun saveSchedule(key: String?, clearBefore: Boolean, schedule: List<RMTVScheduleEntity>): Flow<Either<Failure, Success>> {
        return saveData(key, clearBefore, schedule)
    }
}
