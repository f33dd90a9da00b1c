/*
 * Declares the shapes composition local, which has no default value.
 */
@file:JvmName("CibelesShapesKt")

package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.staticCompositionLocalOf

val localShapes = staticCompositionLocalOf<CibelesShapes> {
    error("No CibelesShapes provided")
}
