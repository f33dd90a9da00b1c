/*
 * Extension helpers for maps, lists, collections and iterators: sorting a map by its values,
 * running a block only on a non-empty list, in-place replacement, and a zip that pads the shorter
 * side with nulls. The functions are independent of each other, except that zipLongest pulls each
 * element through nextOrNull.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import java.util.Comparator
import java.util.LinkedList
import kotlin.math.max

/**
 * sortedWith is stable, so entries with equal values keep their map order, and associate builds an
 * insertion-ordered map that keeps the sort. For example, {a=3, b=1} becomes {b=1, a=3}.
 */
fun <K, V : Comparable<V>> Map<K, V>.sortByValue(): Map<K, V> {
    val list = LinkedList(this.entries).sortedWith(Comparator<Map.Entry<K, V>> {
            (_, value1), (_, value2)-> compareValues(value1, value2)
    })
    return list.associate { it.key to it.value }
}

inline fun <T> List<T>?.ifNotEmptyOrNull(block: (List<T>) -> Unit) {
    if (this != null && isNotEmpty()) {
        block(this)
    }
}

/**
 * Returns add's result when the item is missing and false when it is already there; the equality
 * check scans the whole list.
 */
fun <T> MutableList<T>.addIfNotPresent(item: T) =
    if (item !in this) {
        add(item)
    } else {
        false
    }

fun <T> MutableCollection<T>.replace(items: List<T>) {
    clear()
    addAll(items)
}

fun <T> MutableList<T>.replace(index: Int, newItem: T) {
    // Removing first and then inserting at the same index puts the new item exactly where the old
    // one was; an out-of-range index throws from removeAt.
    removeAt(index)
    add(index, newItem)
}


fun <T> Iterator<T>.nextOrNull() = if (hasNext()) {
    next()
} else {
    null
}

infix fun<T, R> Collection<T>.zipLongest(other: Collection<R>): List<Pair<T?, R?>>{
    val max = max(size, other.size)
    val iterator = iterator()
    val otherIterator = other.iterator()
    // The shorter side is padded with nulls: [1,2,3] zipLongest [x] gives (1,x), (2,null),
    // (3,null).
    return (0 until max).map {
        iterator.nextOrNull() to otherIterator.nextOrNull()
    }.toList()
}

fun <K, V> Map<K, V>.filterNotNullKeys(): Map<K, V> = filterKeys { it != null }

fun <T, R: Comparable<R>> Iterable<T>.sorted(
    ascending: Boolean = true,
    selector: (T) -> R?
) = if (ascending) {
    sortedBy(selector)
} else {
    sortedByDescending(selector)
}
