/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.Realm: an instance opens the in-memory store of its configuration; writes
 * run in executeTransaction and are undone when the transaction throws.
 */
package io.realm

import android.content.Context
import java.io.Closeable

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {

    private val store = RealmStore.of(configuration.realmFileName)
    private var closed = false

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    fun executeTransaction(transaction: Transaction) {
        store.write { transaction.execute(this) }
    }

    fun insertOrUpdate(obj: RealmModel) = store.insertOrUpdate(obj)

    fun insertOrUpdate(objects: Collection<RealmModel>) = objects.forEach { store.insertOrUpdate(it) }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E = obj.also { store.insertOrUpdate(it) }

    val isClosed: Boolean get() = closed

    override fun close() {
        closed = true
    }

    companion object {
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm(
            defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a Realm instance")
        )

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}
