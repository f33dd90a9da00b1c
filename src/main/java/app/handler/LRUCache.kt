package app.handler

/**
 * Values by key, in access order when accessOrder is true. Holds at most maxSize entries: adding
 * one more drops the least recently used.
 */
class LRUCache<K, V>(
    private val maxSize: Int,
    loadFactor: Float,
    accessOrder: Boolean
) : LinkedHashMap<K, V>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
