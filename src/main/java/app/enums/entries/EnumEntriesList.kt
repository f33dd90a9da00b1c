/*
 * Wraps an enum's constants array as a read-only, serializable EnumEntries list whose lookups
 * assume each constant sits at the slot matching its ordinal.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE"
)

package app.enums.entries

import java.io.Serializable

import kotlin.collections.AbstractList
import kotlin.collections.getOrNull
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

@OptIn(ExperimentalStdlibApi::class)
class EnumEntriesList<E : Enum<E>>(val entries: Array<E>) : AbstractList<E>(),
    EnumEntries<E>, Serializable {

    /**
     * Java serialization writes the standard library's proxy built from the same array instead of
     * this list.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    /**
     * An ordinal past the end gives null, so for example ordinal 5 in three entries returns false.
     */
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        // Bounds are checked up front so a bad index reports the list size
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }
    override val size: Int get() = entries.size
    override fun indexOf(element: E): Int = element.ordinal.takeIf { entries.getOrNull(it) === element } ?: -1
    /**
     * Each constant occupies one slot, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
