/*
 * Supplies a two-argument predicate over Links that returns true for every pair, whatever index it
 * was built with.
 */
package app.collections.links

import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links

class LinksAlwaysTrue(val index: Int) : Function2<Links, Links, Boolean> {
    /**
     * Forwards to compareLinks, so an instance works wherever a (Links, Links) -> Boolean function
     * is expected.
     */
    override fun invoke(p1: Links, p2: Links): Boolean = compareLinks(p1, p2)

    // Every variant accepts any pair of links
    fun compareLinks(
        left: Links,
        right: Links,
    ): Boolean = when (index) {
        0 -> true
        1 -> true
        2 -> true
        else -> true
    }

    companion object {

        /**
         * These four shared instances differ only in index, which never changes the result.
         */
        val ZERO: LinksAlwaysTrue = LinksAlwaysTrue(0)
        val ONE: LinksAlwaysTrue = LinksAlwaysTrue(1)
        val TWO: LinksAlwaysTrue = LinksAlwaysTrue(2)
        val THREE: LinksAlwaysTrue = LinksAlwaysTrue(3)
    }
}
