/*
 * Caches matches in the local database through BaseLocalDbSourceImpl. List reads and all writes go
 * through the base class by key. A lookup by match id goes straight to matchDao and is mapped here
 * with the same mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.MatchDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.MatchDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.MatchLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class MatchLocalSourceImpl @Inject constructor(
    private val matchDao: MatchDbDao,
    private val matchMapper: MatchDbEntityMapper,
) : BaseLocalDbSourceImpl<MatchRealmEntity, MatchDbEntity, MatchEntity>(
    matchDao, matchMapper
), MatchLocalSource {

    /**
     * clearBefore and key are passed unchanged to the base saveData, which decides how existing
     * rows under the key are handled.
     */
    override fun saveMatches(
        key: String?,
        clearBefore: Boolean,
        items: List<MatchEntity>
    ): Flow<Either<Failure, Success>> =
        saveData(key, clearBefore, items)

    /**
     * Returns the whole list stored under key, mapped by the base class.
     */
    override fun getMatches(key: String): Flow<Either<Failure, List<MatchEntity>>> =
        getData(key)


    /**
     * The DAO is queried by id, not by the key used for lists. The Either's value goes through
     * matchMapper.mapFrom, and the declared result allows a null MatchEntity.
     */
    override fun getMatchById(id: String): Flow<Either<Failure, MatchEntity?>> =
        matchDao.findById(id).map {
            it.map { match -> matchMapper.mapFrom(match) }
        }
}
