/*
 * Gives composables one access point to the theme, and each getter returns the value from the
 * nearest provider of its composition local.
 */
package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object CibelesTheme {
    val colors: CibelesColors
        /**
         * These getters only read locals, and they can be called only during composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: CibelesTypography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current

    val dimens: CibelesDimensions
        @Composable
        @ReadOnlyComposable
        get() = localDimensions.current

    val shapes: CibelesShapes
        @Composable
        @ReadOnlyComposable
        get() = localShapes.current
}
