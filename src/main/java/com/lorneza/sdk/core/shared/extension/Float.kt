/*
 * Subtracts a fractional share: 200f with 0.25f gives 150f.
 */
package com.lorneza.sdk.core.shared.extension

fun Float.calculatePercent(percent: Float): Float {
    return this - (percent * this)
}
