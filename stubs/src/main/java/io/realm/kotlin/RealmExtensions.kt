/*
 * In-memory stand-in for Realm's Kotlin extensions (the native database engine cannot run on the
 * JVM). Replaces io.realm.kotlin: reified where, object state, and flows that emit the current
 * results and again after every committed write.
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.RealmStoreAccess
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)

fun RealmModel.isLoaded(): Boolean = RealmObject.isLoaded(this)

fun <T : RealmModel> RealmResults<T>.toFlow(): Flow<RealmResults<T>> = callbackFlow {
    val results = this@toFlow
    send(results)
    val listener = { trySend(results.query.findAll()); Unit }
    RealmStoreAccess.addListener(results.query, listener)
    awaitClose { RealmStoreAccess.removeListener(results.query, listener) }
}

fun <T : RealmModel> T?.toFlow(): Flow<T?> = callbackFlow {
    val first = this@toFlow
    send(first)
    if (first == null) {
        close()
        awaitClose()
        return@callbackFlow
    }
    val query = RealmStoreAccess.firstQuery(first)
    val listener = {
        @Suppress("UNCHECKED_CAST")
        val next = if (query != null) query.findFirst() as T? else first.takeIf { it.isValid() }
        trySend(next)
        Unit
    }
    RealmStoreAccess.addListener(query, listener)
    awaitClose { RealmStoreAccess.removeListener(query, listener) }
}
