package com.lorneza.sdk.core.shared.extension

/**
 * Returns a Map containing every not null key from the given map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
fun <K : Any, V> Map<K?, V>.filterKeysNotNull(): Map<K, V> {
    // mutableMapOf keeps insertion order, so surviving entries stay in source order.
    val result = mutableMapOf<K, V>()
    entries.forEach { it.key?.let { key -> result[key] = it.value } }
    return result
}

/**
 * Returns a Map containing every not null value from the given map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
fun <K, V : Any> Map<K, V?>.filterValuesNotNull(): Map<K, V> {
    val result = mutableMapOf<K, V>()
    entries.forEach { it.value?.let { value -> result[it.key] = value } }
    return result
}

/**
 * Removes the entry whose key comes first in iteration order; an empty map is left unchanged.
 */
fun Map<*, *>.removeFirst() {
    keys.firstOrNull()?.let {
        (this as MutableMap<Any?, Any?>).remove(it)
    }
}
