package com.lorneza.sdk.core.ui.extension

import android.util.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Checks if both size dimensions are `0`.
 */
fun IntSize.isZero(): Boolean = this == IntSize.Zero

/**
 * Transforms [Size]'s width & height properties to [IntSize].
 */
fun Size?.toIntSize(): IntSize? = this?.let { IntSize(width, height) }

/**
 * Transforms the [LayoutCoordinates]' size to [Size].
 */
fun LayoutCoordinates?.toSize(): Size? = this?.let { it.size.toSize() }

/**
 * Transforms [IntSize]'s width & height properties to [Size].
 */
fun IntSize?.toSize(): Size? = this?.let { Size(it.width, it.height) }
