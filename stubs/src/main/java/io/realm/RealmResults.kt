/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmResults: the rows a query matched when it ran; the query is kept so a
 * flow of the results runs it again after each write.
 */
package io.realm

import java.util.Collections
import java.util.WeakHashMap

class RealmResults<E : RealmModel> internal constructor(
    internal val query: RealmQuery<E>,
    private val rows: List<E>
) : AbstractList<E>() {

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    val isValid: Boolean get() = true

    val isLoaded: Boolean get() = true

    /** Deletes the matched rows; false when there were none. */
    fun deleteAllFromRealm(): Boolean {
        rows.forEach { query.store.delete(it) }
        return rows.isNotEmpty()
    }

    internal companion object {
        /** The query each findFirstAsync result came from. */
        val firstQueries: MutableMap<Any, RealmQuery<*>> = Collections.synchronizedMap(WeakHashMap())
    }
}
