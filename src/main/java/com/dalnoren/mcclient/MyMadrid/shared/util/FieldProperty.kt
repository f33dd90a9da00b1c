/*
 * Caches one value per receiver object in a WeakIdentityHashMap; the map is filled on first read
 * from the initializer, or by a direct set.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import kotlin.reflect.KProperty

/**
 * Delegate for caching [initializer] value by [R] reference.
 */
class FieldProperty<in R, T : Any>(
    val initializer: (R) -> T? = { null }
) {
    private val cache = WeakIdentityHashMap<R, T>()

    // A null from the initializer makes the !! throw, and the default initializer always returns
    // null, so with it a read before any set throws.
    operator fun getValue(thisRef: R, property: KProperty<*>): T =
        cache[thisRef] ?: setValue(thisRef, property, initializer(thisRef)!!)

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T): T {
        cache[thisRef] = value
        return value
    }
}
