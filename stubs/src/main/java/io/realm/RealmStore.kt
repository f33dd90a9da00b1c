/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * The store behind it: one set of tables per configuration name, kept for the life of the
 * process, written under one lock; listeners hear of every committed write.
 */
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore private constructor() {

    private val tables = LinkedHashMap<Class<*>, MutableList<RealmModel>>()
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val lock = ReentrantLock()

    fun <E : RealmModel> rows(clazz: Class<E>): List<E> = synchronized(tables) {
        tables.filterKeys { clazz.isAssignableFrom(it) }.values.flatten().map { clazz.cast(it) }
    }

    fun insertOrUpdate(obj: RealmModel) = synchronized(tables) {
        deleted.remove(obj)
        val table = tables.getOrPut(obj.javaClass) { mutableListOf() }
        val pk = primaryKeyField(obj.javaClass)
        val index = if (pk == null) table.indexOfFirst { it === obj }
        else table.indexOfFirst { it === obj || pk.get(it) == pk.get(obj) }
        if (index >= 0) {
            if (table[index] !== obj) deleted.add(table[index])
            table[index] = obj
        } else {
            table.add(obj)
        }
    }

    fun delete(obj: RealmModel) = synchronized(tables) {
        if (tables[obj.javaClass]?.removeAll { it === obj } == true) deleted.add(obj)
    }

    fun <T> write(block: () -> T): T {
        lock.lock()
        val copy = synchronized(tables) { tables.mapValues { it.value.toMutableList() } }
        val result = try {
            block()
        } catch (e: Throwable) {
            // A failed transaction leaves the tables as they were.
            synchronized(tables) {
                tables.clear()
                tables.putAll(copy)
            }
            throw e
        } finally {
            lock.unlock()
        }
        listeners.forEach { it() }
        return result
    }

    fun addListener(listener: () -> Unit) = listeners.add(listener)

    fun removeListener(listener: () -> Unit) = listeners.remove(listener)

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val deleted: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
        private val keyFields = HashMap<Class<*>, Field?>()

        fun of(name: String): RealmStore = synchronized(stores) { stores.getOrPut(name) { RealmStore() } }

        fun isDeleted(obj: Any): Boolean = synchronized(deleted) { deleted.any { it === obj } }

        fun inTransaction(block: (RealmStore) -> Unit) = synchronized(stores) { stores.values.toList() }
            .forEach { store -> store.write { block(store) } }

        fun primaryKeyField(clazz: Class<*>): Field? = synchronized(keyFields) {
            keyFields.getOrPut(clazz) {
                generateSequence(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                    ?.apply { isAccessible = true }
            }
        }

        /** Reads a field, or a path of fields joined by dots, of a stored object. */
        fun read(obj: Any?, path: String): Any? = path.split('.').fold(obj) { value, name ->
            value?.let { v ->
                val field = generateSequence<Class<*>>(v.javaClass) { it.superclass }
                    .mapNotNull { runCatching { it.getDeclaredField(name) }.getOrNull() }
                    .firstOrNull()
                    ?: throw IllegalArgumentException("Invalid field name: '$name' in ${v.javaClass.simpleName}")
                field.isAccessible = true
                field.get(v)
            }
        }
    }
}

