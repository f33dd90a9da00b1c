package com.lorneza.sdk.core.shared.util

/**
 * maxEntries is passed to the constructor without any check here.
 */
fun <K, V> linkedOrderHashMapOf(maxEntries: Int): LinkedOrderHashMap<K, V> {
  return LinkedOrderHashMap(maxEntries)
}
