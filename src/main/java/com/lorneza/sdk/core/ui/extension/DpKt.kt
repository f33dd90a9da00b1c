package com.lorneza.sdk.core.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Checks if the value of [Dp] is zero.
 *
 * @return `true` if the [Dp] value is zero; `false` otherwise.
 */
internal fun Dp.isZero(): Boolean = this == 0.dp

/**
 * Converts a [Dp] value to pixels using the current density.
 *
 * @return The value in pixels as a [Float].
 */
@Composable
internal fun Dp.toPx(): Float =
    with(LocalDensity.current) { this@toPx.toPx() }
