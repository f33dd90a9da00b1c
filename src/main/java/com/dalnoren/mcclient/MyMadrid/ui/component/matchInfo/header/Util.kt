/*
 * Linear interpolation helpers. Every variant funnels into the Float getAnimatedValue, converting
 * Dp values, sp numbers or dimension resources to plain numbers and back.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Functions to easily lerp a Dp value or an sp value.
 */

fun getAnimatedDpValue(initialValue: Dp, fraction: Dp, progress: Float): Dp =
    getAnimatedValue(initialValue.value, fraction.value, progress).dp

/**
 * Takes raw floats and only wraps the result as sp.
 */
fun getAnimatedSpValue(initialValue: Float, fraction: Float, progress: Float): TextUnit =
    getAnimatedValue(initialValue, fraction, progress).sp

@Composable
fun getAnimatedValue(@DimenRes initialValue: Int, @DimenRes fraction: Int, progress: Float): Dp =
    getAnimatedDpValue(dimensionResource(initialValue), dimensionResource(fraction), progress)

/**
 * The second argument is the value reached at progress 1. Progress is not clamped, so values
 * outside 0..1 extrapolate. For example, 10, 30 and 0.25 give 0.25*30 + 0.75*10 = 15.
 */
fun getAnimatedValue(initialValue: Float, fraction: Float, progress: Float): Float =
    progress * fraction + (1f - progress) * initialValue
