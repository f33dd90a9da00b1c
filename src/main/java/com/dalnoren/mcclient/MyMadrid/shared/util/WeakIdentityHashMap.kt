/*
 * Stores values under keys that are matched by object identity, not equals, and held only weakly,
 * so a key can still be garbage-collected while in the map. Each key is wrapped in an
 * IdentityWeakReference tied to the shared queue, and every public member except putAll and equals
 * first drains that queue to drop entries whose keys were collected.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet

class WeakIdentityHashMap<K, V> : MutableMap<K, V> {
    private val queue: ReferenceQueue<K> = ReferenceQueue()
    private val map: MutableMap<Any, V> = HashMap()

    /**
     * Remove stale entries from internal hash map.
     */
    @Synchronized
    private fun expungeStaleEntries() {
        // The queued reference is the same object used as the map key, so map.remove(r) finds it
        // through the this === other branch even though its referent is now null.
        var r = queue.poll()
        while (r != null) {
            map.remove(r)
            r = queue.poll()
        }
    }

    override fun clear() {
        map.clear()
        expungeStaleEntries()
    }

    override fun containsKey(key: K): Boolean {
        expungeStaleEntries()
        return map.containsKey(IdentityWeakReference(key))
    }

    override fun containsValue(value: V): Boolean {
        expungeStaleEntries()
        return map.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            expungeStaleEntries()
            // Builds a detached snapshot: keys cleared after the drain come back as null and are
            // skipped, and setValue on any entry throws.
            val result: MutableSet<MutableMap.MutableEntry<K, V>> = HashSet()
            for ((key1, entryValue) in map.entries) {
                val key = (key1 as WeakIdentityHashMap<K, V>.IdentityWeakReference).get()
                if (key != null) {
                    val entry = object : MutableMap.MutableEntry<K, V> {
                        override val key: K
                            get() = key

                        override val value: V
                            get() = entryValue

                        override fun setValue(newValue: V): V {
                            throw UnsupportedOperationException()
                        }
                    }
                    result.add(entry)
                }
            }
            return Collections.unmodifiableSet(result)
        }

    override fun equals(other: Any?): Boolean {
        if (other !is WeakIdentityHashMap<*, *>) {
            return false
        }
        return map == other.map
    }

    override fun get(key: K): V? {
        expungeStaleEntries()
        return map[IdentityWeakReference(key)]
    }

    override fun hashCode(): Int {
        expungeStaleEntries()
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        expungeStaleEntries()
        return map.isEmpty()
    }

    override val keys: MutableSet<K>
        get() {
            expungeStaleEntries()
            val result: MutableSet<K> = HashSet()
            for (ref in map.keys) {
                val key = (ref as WeakIdentityHashMap<K, V>.IdentityWeakReference).get()
                if (key != null) {
                    result.add(key)
                }
            }
            return Collections.unmodifiableSet(result)
        }

    override fun put(key: K, value: V): V? {
        expungeStaleEntries()
        // If the same object is already a key, HashMap keeps the existing wrapper and only
        // replaces the value, returning the old one; otherwise it returns null.
        return map.put(IdentityWeakReference(key), value)
    }

    override fun putAll(from: Map<out K, V>) {
        throw UnsupportedOperationException()
    }

    override fun remove(key: K): V? {
        expungeStaleEntries()
        return map.remove(IdentityWeakReference(key))
    }

    override val size: Int
        get() {
            expungeStaleEntries()
            return map.size
        }

    override val values: MutableCollection<V>
        get() {
            expungeStaleEntries()

            // Unlike keys and entries, this returns the internal map's live values view, not a
            // copy.
            return map.values
        }

    inner class IdentityWeakReference(r: K) : WeakReference<K>(r, queue) {
        /**
         * Captured at construction so the hash stays the same after the referent is cleared, which
         * lets stale wrappers still be found and removed.
         */
        var hash = System.identityHashCode(r)
        override fun hashCode(): Int {
            return hash
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Two wrappers are equal when they point to the identical object, so a fresh wrapper
            // built for a lookup matches the stored one.
            return other is WeakReference<*> && this.get() === other.get()
        }
    }
}
