package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.RealmKeyEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.ResponseFailure
import com.lorneza.sdk.core.domain.Success

import dagger.Lazy

import io.realm.Realm
import io.realm.RealmAny
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.kotlin.isLoaded
import io.realm.kotlin.isValid
import io.realm.kotlin.toFlow
import io.realm.kotlin.where

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import timber.log.Timber

import javax.inject.Inject

/**
 * Base class for implementing the basic DB operations.
 * It contains the basic operations to perform db actions.
 *
 * @param RealmEntity entity of DB that persist the data in the DB
 * @param DbEntity entity of DB that match with an entity in MyMadrid local database
 * @property mapper mapper between the realm entity and the db entity
 */
abstract class BaseDbDao<RealmEntity : BaseRealmEntity, DbEntity : BaseDbEntity>(private val mapper: Mapper<RealmEntity, DbEntity>) {

    /**
     * Lazy delays resolving the dispatcher until a method first calls get().
     */
    @Inject
    @IODispatcher
    lateinit var ioDispatcher: Lazy<CoroutineDispatcher>

    @Inject
    @MainDispatcher
    lateinit var realmDispatcher: Lazy<CoroutineDispatcher>

    /**
     * Used as the queried table and as the prefix and owner of key entries.
     */
    abstract val jClass: Class<RealmEntity>

    // --------------------------- Public Methods ------------------------------------------------------------------------------------

    /**
     * Return all records of one table
     */
    fun findAll(): Flow<Either<Failure, List<DbEntity>>> =
        executeAll { this }.flowOn(ioDispatcher.get())

    /**
     * Return data by id
     */
    fun findById(id: String): Flow<Either<Failure, DbEntity>> =
        executeAll { equalTo("id", id) }.flowOn(ioDispatcher.get()).map { it.firstOrEmpty() }

    fun findByKeySync(key: String): Either<Failure, List<DbEntity>> {
        // Mapping happens inside use because managed objects cannot be read once the Realm is
        // closed.
        return Either.Right(Realm.getDefaultInstance().use { realm ->
            val list = realm.where<RealmKeyEntity>()
                .equalTo("key", "${jClass.simpleName}_$key")
                .equalTo("ownerClass", jClass.simpleName)
                .findFirst()?.items ?: emptyList()

            list.map {
                // Items are stored as RealmAny by save and are converted back to jClass before
                // mapping.
                it.asRealmModel(jClass).toDbEntity()
            }
        })
    }

    /**
     * Return all records of one table by key
     */
    fun findByKey(key: String): Flow<Either<Failure, List<DbEntity>>> =
        executeAllByKey(key).flowOn(ioDispatcher.get())

    /**
     * Return the first record of one table
     */
    fun findFirst(): Flow<Either<Failure, DbEntity?>> =
        executeSingle { this }.flowOn(ioDispatcher.get())

    /**
     * Return the first record of one table by key
     */
    fun findFirstByKey(key: String): Flow<Either<Failure, DbEntity>> {
        return executeAllByKey(key).flowOn(ioDispatcher.get()).map { it.firstOrEmpty() }
    }

    /**
     * Save a list of elements into one table
     *
     * @param objects objects to save in table
     * @param clearBefore if true the table will be empty before insert new elements with this references
     * @param key to identify the results
     */
    fun save(
        key: String?, clearBefore: Boolean, objects: List<DbEntity>
    ): Flow<Either<Failure, Success>> = executeTransaction { realm ->
        if (clearBefore) {
            clearData(key, realm)
        }
        val realmEntities = objects.map { mapper.mapTo(it) }
        if (key == null) {
            realm.insertOrUpdate(realmEntities)
        } else {
            val keyEntity = RealmKeyEntity()
            // The key is prefixed with the class simple name, e.g. "NewsRealm" and "home" give
            // "NewsRealm_home", so equal keys used by different DAOs do not collide.
            keyEntity.key = "${jClass.simpleName}_$key"
            keyEntity.ownerClass = jClass.simpleName
            keyEntity.items = RealmList<RealmAny>().apply {
                // copyToRealmOrUpdate stores the entity in its own table and returns the managed
                // copy, so each RealmAny links to a stored row and not to a detached object.
                realmEntities.forEach { add(RealmAny.valueOf(realm.copyToRealmOrUpdate(it))) }
            }
            realm.insertOrUpdate(keyEntity)
        }
    }.flowOn(ioDispatcher.get())

    /**
     * Return all records of one table synchronously
     */
    fun findAllSync(): Either<Failure, List<DbEntity>> {
        return Either.Right(Realm.getDefaultInstance().use { realm ->
            realm.where(jClass).findAll().map { it.toDbEntity() }
        })
    }

    fun clear(key: String?): Flow<Either<Failure, Success>> =
        executeTransaction { realm -> clearData(key, realm) }.flowOn(ioDispatcher.get())

    /**
     * Deletes the key entry stored for [key], or every record of the table when [key] is null
     */
    fun clearData(key: String?, realm: Realm) {
        // With a key, only the matching RealmKeyEntity is deleted and the entities it references
        // stay in their table; with null, every row of jClass is deleted.
        val fullKey = if (key != null) "${jClass.simpleName}_$key" else null
        val results = (if (fullKey != null) {
            realm.where<RealmKeyEntity>()
                .equalTo("key", fullKey)
                .equalTo("ownerClass", jClass.simpleName)
        } else {
            realm.where(jClass)
        }).findAll()
        if (results.isValid) {
            if (results.deleteAllFromRealm()) {
                Timber.d("[BaseDbDao] clear: The data has been deleted")
            } else {
                Timber.d("[BaseDbDao] clear: The data has not been deleted")
            }
        }
    }

    /**
     * Maps a realm entity into its db entity, keeping the creation timestamp
     */
    fun RealmEntity.toDbEntity(): DbEntity {
        val entity = mapper.mapFrom(this)
        // The timestamp is taken from the realm entity and overrides whatever the mapper set.
        entity.createTimestamp = createTimestamp
        return entity
    }

    // --------------------------- Private Methods ------------------------------------------------------------------------------------

    // An id or key with no stored record gives a Left with ResponseFailure.Empty.
    private fun Either<Failure, List<DbEntity>>.firstOrEmpty(): Either<Failure, DbEntity> =
        if (this is Either.Right && value.isEmpty()) Either.Left(ResponseFailure.Empty) else map { results -> results.first() }

    /**
     * Runs [transaction] on the default realm and emits a single success
     */
    private fun executeTransaction(transaction: (Realm) -> Unit): Flow<Either<Failure, Success>> = callbackFlow {
        // If the transaction throws, Realm rolls it back and the exception ends the flow before
        // any success is sent.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transaction(it) }
        }
        trySend(Either.Right(Success))
        // Closing right after the single emission ends the flow. awaitClose is still required,
        // because callbackFlow fails if its block returns without it.
        close()
        awaitClose()
    }

    /**
     * Observes the results of [query] once loaded and maps them into db entities
     */
    private fun executeAll(
        query: RealmQuery<RealmEntity>.() -> RealmQuery<RealmEntity>
    ): Flow<Either<Failure, List<DbEntity>>> = channelFlow {
        // Async queries and toFlow need a thread with a Looper, so the query runs on
        // realmDispatcher while the outer flow is moved to ioDispatcher.
        withContext(realmDispatcher.get()) {
            // toFlow emits on every change and does not complete, so this Realm stays open until
            // the collector cancels.
            Realm.getDefaultInstance().use { realm ->
                realm.where(jClass).query().findAllAsync().toFlow()
                    .filter { it.isLoaded }
                    .map { results ->
                        if (!results.isValid) {
                            Timber.d("[BaseDbDao executeAll: $jClass results are not valid")
                        }
                        Either.Right(results.map { it.toDbEntity() })
                    }
                    .collect { send(it) }
            }
        }
    }

    /**
     * Observes the items stored under [key] once loaded and maps them into db entities
     */
    private fun executeAllByKey(key: String): Flow<Either<Failure, List<DbEntity>>> = channelFlow {
        withContext(realmDispatcher.get()) {
            Realm.getDefaultInstance().use { realm ->
                realm.where<RealmKeyEntity>()
                    .equalTo("key", "${jClass.simpleName}_$key")
                    .equalTo("ownerClass", jClass.simpleName)
                    .findAllAsync().toFlow()
                    .filter { it.isLoaded }
                    .map { results ->
                        val items = results.firstOrNull()?.items ?: emptyList()
                        // A key with no stored entry yields an empty list, not an error.
                        Either.Right(items.map { it.asRealmModel(jClass).toDbEntity() })
                    }
                    .collect { send(it) }
            }
        }
    }

    /**
     * Observes the first result of [query] once loaded and maps it into a db entity
     */
    private fun executeSingle(
        query: RealmQuery<RealmEntity>.() -> RealmQuery<RealmEntity>
    ): Flow<Either<Failure, DbEntity?>> = channelFlow {
        withContext(realmDispatcher.get()) {
            Realm.getDefaultInstance().use { realm ->
                realm.where(jClass).query().findFirstAsync().toFlow()
                    .filter { it != null && it.isLoaded() }
                    .map { entity ->
                        if (entity != null && !entity.isValid()) {
                            Timber.d("[BaseDbDao executeAll: $jClass entity is not valid")
                        }
                        Either.Right(entity?.takeIf { it.isValid() }?.toDbEntity())
                    }
                    .collect { send(it) }
            }
        }
    }
}
