/*
 * Holds the theme's shapes: components get 4dp rounded corners and surfaces get 8dp.
 */
package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
data class CibelesShapes(
    val component: Shape = RoundedCornerShape(4.dp),
    val surface: Shape = RoundedCornerShape(8.dp)
)
