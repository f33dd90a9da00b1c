package ui.screens

import java.util.function.Predicate

import org.jsoup.nodes.Node

/**
 * Kind 0 delegates to a boolean function; any other kind tests whether the node
 * is an instance of the given class.
 */
class NodeFilterPredicate(val target: Any, val kind: Int) : Predicate<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean {
        // For other kinds, a value that is not a Node fails the cast, and null yields false.
        when (kind) {
            0 -> {
                // Throws if the function returns null or a non-Boolean.
                return (target as Function1<Any?, *>).invoke(value) as Boolean
            }
            else -> return (target as Class<*>).isInstance(value as Node?)
        }
    }
}
