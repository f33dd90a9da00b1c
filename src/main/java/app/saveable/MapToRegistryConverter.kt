package app.saveable

/**
 * converter implementacije
 */
class MapToRegistryConverter(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Only the Map type is checked at runtime; wrong key or element types surface later.
        return if (kind == 0) BaseRealm(value as Map<String, List<Any?>>) else value
    }

    companion object {
        /**
         * This restorer makes BaseRealm out of a Map
         */
        val MAP_WRAPPER = MapToRegistryConverter(0)

        /**
         * returns value unchanged
         */
        val IDENTITY = MapToRegistryConverter(1)
    }
}
