/*
 * Offers two Modifier shadows that unwrap each Dp argument to its raw float and build a shadow
 * modifier from them, applied inside composed so the modifier is created per call site during
 * composition.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.effect

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.shadow.ColorShadowModifier
import app.shadow.ShadowModifier

/**
 * Card variant: color may be null and is forwarded unchanged, and spread goes over as the size
 * argument still in DpSize form, unlike the other values, which are unwrapped.
 */
fun Modifier.drawCardShadow(
    color: Color? = null,
    alpha: Float = 0.4f,
    blurRadius: Dp = 30.dp,
    spread: DpSize = DpSize(width = (-10).dp, height = 0.dp),
    offsetY: Dp = 18.dp,
    offsetX: Dp = 0.dp,
    borderRadius: Dp = 20.dp
)
: Modifier = composed {
    // The offsets take the raw dp numbers with no density conversion, so offsetY = 18.dp gives
    // Offset(0f, 18f).
    ColorShadowModifier(
        blurRadius = blurRadius.value,
        color = color,
        alpha = alpha,
        cornerRadius = borderRadius.value,
        size = spread,
        offsetX = offsetX.value,
        offsetY = offsetY.value
    ).invoke(this)
}

/**
 * Plain variant: color is required, no size is passed, and the default alpha is lower at 0.2.
 */
fun Modifier.drawShadow(
    color: Color,
    alpha: Float = 0.2f,
    blurRadius: Dp = 30.dp,
    borderRadius: Dp = 0.dp,
    offsetY: Dp = 10.dp,
    offsetX: Dp = 0.dp,
): Modifier = composed {
    ShadowModifier(
        blurRadius = blurRadius.value,
        shadowColor = color,
        alpha = alpha,
        offsetX = offsetX.value,
        offsetY = offsetY.value,
        cornerRadius = borderRadius.value
    ).invoke(this)
}
