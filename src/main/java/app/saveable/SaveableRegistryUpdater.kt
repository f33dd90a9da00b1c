package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.a_2

/**
 * updater
 */
class SaveableRegistryUpdater(
    private val holder: a_2,
    private val saver: Saver<Any, Any>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val v: Any?,
    private val inputs: Array<out Any?>,
) : () -> Unit {

    override fun invoke() {
        val oldRegistry = holder.b
        // Compared by identity, so an equal but distinct registry still forces re-registration.
        var needToReregister = registry !== oldRegistry

        if (needToReregister) {
            holder.b = registry
        }

        // If the key changes, we need to reregister
        if (holder.c != key) {
            // update the key
            holder.c = key
            needToReregister = true
        }

        // Saver, value and inputs are refreshed on every call, even when nothing is re-registered.
        holder.a = saver
        holder.d = v
        holder.e = inputs

        // the current entry is dropped when the registry or the key changed
        holder.f?.also { entry ->
            if (needToReregister) {
                // we need to unregister because of the new registry or new key
                entry.unregister()
                // The current entry is dropped only when the registry or the key changed.
                holder.f = null
                holder.a()
            }
        }
    }
}
