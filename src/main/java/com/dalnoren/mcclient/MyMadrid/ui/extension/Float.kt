/*
 * Converts pixels to Dp with the current composition's density, so it can only be called from a
 * composable.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun pxToDp(px: Float): Dp {
    return LocalDensity.current.run { px.toDp() }

}
