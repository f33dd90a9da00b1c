/*
 * Divides as Float and returns 0 for a zero divisor instead of Infinity or NaN. For example,
 * 3.safeDiv(4) gives 0.75.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

fun Int.safeDiv(value: Int): Float {
    return if (value != 0) this / value.toFloat() else 0F
}
