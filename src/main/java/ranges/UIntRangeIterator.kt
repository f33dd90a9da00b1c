/*
 * Iterates an unsigned progression and stops only when a value equals last, so last must be a
 * whole number of steps from first.
 */
package ranges

import java.util.NoSuchElementException

/**
 * An [Iterator] over a sequence of values of type [kotlin.UInt].
 */
class UIntRangeIterator(first: UInt, val last: UInt, val step: Int) : Iterator<UInt> {
  var hasRemaining = if (step > 0) first <= last else first >= last
  var nextValue: UInt = if (hasRemaining) first else last

  override fun hasNext(): Boolean = hasRemaining

  override fun next(): UInt {
    val value = nextValue
    if (value == last) {
      if (!hasRemaining) throw NoSuchElementException()
      hasRemaining = false
    }
    else {
      // A negative step converts to a large UInt and the addition wraps, so a step of -2 from 10
      // gives 8.
      nextValue = step.toUInt() + value
    }
    return value
  }
}
