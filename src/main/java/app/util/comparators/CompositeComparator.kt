/*
 * Compares two values in one of three modes. Mode 0 treats them as table cells and orders them by
 * row key, then by column key, with a null comparator counting as equal. Mode 1 uses the primary
 * order and breaks ties with the secondary order reversed; any other mode breaks ties with the
 * secondary order as given.
 */
package app.util.comparators

import com.google.common.collect.Table
import java.util.Comparator

class CompositeComparator(
    private val primary: Comparator<Any?>?,
    private val secondary: Comparator<Any?>?,
    private val mode: Int,
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        TABLE_COMPARATOR -> {
            val cellA = a as Table.Cell<*, *, *>
            val cellB = b as Table.Cell<*, *, *>
            val comparison = primary?.compare(cellA.rowKey, cellB.rowKey) ?: 0
            if (comparison == 0) secondary?.compare(cellA.columnKey, cellB.columnKey) ?: 0
            else comparison
        }

        // Both comparators must be non-null here, or the !! throws.
        NEGATIVE_COMPARISION -> primary!!.compare(a, b).let {
            // Swapping the arguments reverses the tie-break: if secondary puts 1 before 2, tied
            // values come out as 2 before 1.
            if (it == 0) secondary!!.compare(b, a) else it
        }

        else -> primary!!.compare(a, b).let {
            if (it == 0) secondary!!.compare(a, b) else it
        }
    }

    companion object {
        const val NEGATIVE_COMPARISION = 1
        const val TABLE_COMPARATOR = 0
    }
}
