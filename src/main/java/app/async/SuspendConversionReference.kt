package app.async

import java.util.SortedMap

/**
 * Adapts a plain function to a suspend call.
 */
class SuspendConversionReference(private val function: (SortedMap<String, String>?) -> Unit) {

    /**
     * Runs function directly on the caller and passes a null map through as is.
     */
    suspend operator fun invoke(map: SortedMap<String, String>?) {
        function(map)
    }
}
