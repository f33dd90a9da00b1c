/*
 * Iterates an unsigned long progression and stops only when a value equals last, so last must be a
 * whole number of steps from first.
 */
package ranges

import java.util.NoSuchElementException

/**
 * An [Iterator] over a sequence of values of type [kotlin.ULong].
 */
class ULongRangeIterator(first: ULong, val last: ULong, val step: Long) : Iterator<ULong> {
  var hasRemaining = if (step > 0) first <= last else first >= last
  var nextValue: ULong = if (hasRemaining) first else last

  override fun hasNext(): Boolean = hasRemaining

  override fun next(): ULong {
    val value = nextValue
    if (value == last) {
      if (!hasRemaining) throw NoSuchElementException()
      hasRemaining = false
    }
    else {
      // A negative step converts to a large ULong and the addition wraps, so a step of -3 from 9
      // gives 6.
      nextValue = step.toULong() + value
    }
    return value
  }
}
