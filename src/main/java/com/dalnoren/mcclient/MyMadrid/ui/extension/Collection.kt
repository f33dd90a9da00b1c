/*
 * Resizes lists to an exact length by merging neighbouring items through a caller-supplied
 * transform.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * size must be positive and no larger than count(). Zero divides by zero, and a larger size makes
 * chunkSize 0, which chunked rejects.
 */
internal fun <T> Iterable<T>.chunkToSize(size: Int, transform: (List<T>) -> T): List<T> {
    val chunkSize: Int = count() / size
    val remainder: Int = count() % size
    val ratio: Int = ceil(count().safeDiv(remainder)).roundToInt()
    // Drops indices 0, ratio, 2·ratio and so on. For example, 10 items to size 4 with ratio 5
    // loses indices 0 and 5, leaving 8 items that chunk by 2 into 4.
    val filteredCollection = filterIndexed { index, _ ->
        ratio == 0 || index % ratio != 0
    }
    val chunkList: List<T> = filteredCollection.chunked(chunkSize, transform)
    return when (size == chunkList.size) {
        true -> chunkList
        else -> chunkList.chunkToSize(size, transform)
    }
}

internal fun <T> Iterable<T>.fillToSize(size: Int, transform: (List<T>) -> T): List<T> {
    val ratio: Int = ceil(size.safeDiv(count())).roundToInt()
    val filledCollection = flatMap { item ->
        arrayListOf<T>().apply {
            repeat(ratio) {
                add(item)
            }
        }
    }
    return filledCollection.chunkToSize(size, transform)
}

internal fun Iterable<Float>.normalize(min: Float, max: Float): List<Float> {
    // If every value is equal, the 0/0 makes each result NaN.
    return map { (it - min()) / (max() - min()) * (max - min) + min }
}
