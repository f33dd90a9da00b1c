package com.lorneza.sdk.core.shared.util

/**
 * maxEntries is passed to the constructor without any check here.
 */
fun <K, V> linkedOrderHashMapOf(maxEntries: Int): LinkedOrderHashMap<K, V> {
  return LinkedOrderHashMap(maxEntries)
}

/**
 * Map that keeps insertion order and holds at most maxEntries: adding past that drops the oldest
 * entry.
 */
class LinkedOrderHashMap<K, V>(private val maxEntries: Int) : LinkedHashMap<K, V>() {
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
    return size > maxEntries
  }
}
