package com.lorneza.sdk.core.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Converts an Int value to Dp using the current density.
 *
 * @return The value in Dp as a [Dp].
 */
@Composable
internal fun pxToDp(px: Int): Dp =
    with(LocalDensity.current) { px.toDp() }
