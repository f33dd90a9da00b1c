/*
 * Gives each local database source its shared read, write, clear and freshness checks by pairing a
 * DAO with a mapper between database rows and data-layer entities. Reads go through the DAO and
 * then mapper.mapFrom, and writes go through mapper.mapTo and then the DAO. Every read and check
 * method treats a null key as all rows and any other key as the rows stored under it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.LocalSource
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

abstract class BaseLocalDbSourceImpl<
        RealmEntity: BaseRealmEntity,
        DbEntity: BaseDbEntity,
        Entity>(
    val dao: BaseDbDao<RealmEntity, DbEntity>,
    val mapper: Mapper<DbEntity, Entity>
) : LocalSource {

    override fun clear(key: String?): Flow<Either<Failure, Success>> = dao.clear(key)

    /**
     * Emits the DAO's rows, each mapped to an entity inside the Either. A null key uses findAll;
     * any other key uses findByKey.
     */
    fun getData(key: String? = null): Flow<Either<Failure, List<Entity>>> = (if (key == null) dao.findAll() else dao.findByKey(key)).map {  it.map { entities -> entities.map { entity -> mapper.mapFrom(entity) } } }

    fun getSingleData(key: String? = null): Flow<Either<Failure, Entity>> = (if (key == null) dao.findFirst() else dao.findFirstByKey(key)).map {  it.map { entity -> mapper.mapFrom(entity!!) } }

    override fun hasData(key: String?): Boolean {
        val either =
            if (key == null) dao.findAllSync()
            else dao.findByKeySync(key)

        // Data means rows were found; an empty result or a failure gives false.
        return either.fold(
            ifRight = { it.isNotEmpty() },
            ifLeft = { false }
        )
    }

    /**
     * Runs synchronously. A failed read counts as expired; otherwise the rows' own isExpired check
     * against expireAfter decides.
     */
    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        val either =
            if (key == null) dao.findAllSync()
            else dao.findByKeySync(key)

        return either
            .map { it.isExpired(expireAfter) }
            .fold(
                ifRight = { it },
                ifLeft = { true }
            )
    }

    /**
     * Maps each item and stamps it with the current epoch second before the DAO saves it. The
     * clock is read once per item, so a single batch can span neighbouring seconds.
     */
    fun saveData(key: String?, clearBefore: Boolean, items: List<Entity>): Flow<Either<Failure, Success>> {
        return dao.save(
            key,
            clearBefore,
            items.map {
                mapper.mapTo(it).also { entity ->
                    entity.createTimestamp = Clock.System.now().epochSeconds
                }
            })
    }
}
