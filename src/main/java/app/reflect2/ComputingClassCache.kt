/*
 * Memoizes a per-class computation in a concurrent map under the CacheByClass contract. Calling
 * clear empties the map, so later lookups compute again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.CacheByClass

class ComputingClassCache(
    private val compute: (Class<*>) -> Any?
) : CacheByClass<Any?>() {
    private val cache = ConcurrentHashMap<Class<*>, Any?>()

    override fun clear() {
        cache.clear()
    }

    override operator fun get(key: Class<*>): Any? {
        val cached = cache[key]
        return cached ?: compute(key).also {
            // If another thread stored a value first, that value is returned, so callers share one
            // result.
            cache.putIfAbsent(key, it)?.let { existing -> return existing }
        }
    }
}
