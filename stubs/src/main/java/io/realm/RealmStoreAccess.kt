/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Lets the io.realm.kotlin flows reach the store's write listeners.
 */
package io.realm

object RealmStoreAccess {
    fun addListener(query: RealmQuery<*>?, listener: () -> Unit) {
        (query?.store ?: RealmStore.of(defaultName())).addListener(listener)
    }

    fun removeListener(query: RealmQuery<*>?, listener: () -> Unit) {
        (query?.store ?: RealmStore.of(defaultName())).removeListener(listener)
    }

    fun firstQuery(obj: Any): RealmQuery<*>? = RealmResults.firstQueries[obj]

    private fun defaultName() = Realm.getDefaultInstance().configuration.realmFileName
}
