/*
 * Builds PaddingValues whose four sides each default to the same dimension resource, so callers
 * override only the sides that differ; it is composable because resources are read in composition.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

@Composable
fun defaultPaddingValues(
    start: Dp = dimensionResource(2131166230),
    top: Dp = dimensionResource(2131166230),
    end: Dp = dimensionResource(2131166230),
    bottom: Dp = dimensionResource(2131166230),
): PaddingValues = PaddingValues(start, top, end, bottom)
