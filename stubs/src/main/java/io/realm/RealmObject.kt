/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmObject: base class of stored classes; an object is valid until it is
 * deleted from the store.
 */
package io.realm

abstract class RealmObject : RealmModel {

    open fun isValid(): Boolean = isValid(this)

    open fun isLoaded(): Boolean = true

    open fun deleteFromRealm() = deleteFromRealm(this)

    companion object {
        @JvmStatic
        fun <E : RealmModel> isValid(obj: E?): Boolean = obj != null && !RealmStore.isDeleted(obj)

        @JvmStatic
        fun <E : RealmModel> isLoaded(obj: E?): Boolean = obj != null

        @JvmStatic
        fun <E : RealmModel> deleteFromRealm(obj: E) = RealmStore.inTransaction { it.delete(obj) }
    }
}
