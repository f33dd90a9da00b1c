package app.saveable

import androidx.compose.runtime.saveable.SaverScope

/**
 * Saver implementacije
 */
@Suppress("UNCHECKED_CAST")
class StateRegistrySaver(private val kind: Int) : (SaverScope, Any?) -> Any? {

    override fun invoke(saverScope: SaverScope, value: Any?): Any? {
        // Any nonzero kind is the restorer and passes the value through untouched.
        if (kind != 0) return value
        // konverzija u MutableMap
        val map = (value as BaseRealm).map.toMutableMap()
        value.holders.values.forEach { it.saveTo(map) }
        return map.ifEmpty { null }
    }

    companion object {
        /**
         * This saver converts a BaseRealm to a map of its saved states,
         * or null when there is nothing to save.
         */
        val SAVER = StateRegistrySaver(0)

        /**
         * returns input unchanged
         */
        val RESTORER = StateRegistrySaver(1)
    }
}
