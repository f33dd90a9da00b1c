/*
 * Declares the composition local that carries the theme's dimensions.
 */
@file:JvmName("CibelesDimensionsKt")

package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.staticCompositionLocalOf

val localDimensions = staticCompositionLocalOf<CibelesDimensions> {
    // It has no default, so reading it without a provider throws.
    error("No CibelesDimensions provided")
}
