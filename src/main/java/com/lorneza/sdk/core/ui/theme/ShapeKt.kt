/*
 * Sets Material 3 corner rounding to 4 dp for small shapes, 8 dp for medium and square corners for
 * large.
 */
package com.lorneza.sdk.core.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(0.dp),
    )
