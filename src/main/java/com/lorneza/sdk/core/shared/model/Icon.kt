/*
 * Describes an icon either as light and dark drawable resource IDs or as light and dark URLs. Each
 * variant also carries an optional size and a composable tint that defaults to Color.Unspecified.
 */
package com.lorneza.sdk.core.shared.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

sealed interface Icon {
    /**
     * Null by default on both variants.
     */
    val size: DpSize?

    val tint: @Composable () -> Color

    /**
     * The secondary constructor passes one resource ID as both the light and the dark drawable.
     */
    data class Drawable(
        @DrawableRes val resIdLight: Int,
        @DrawableRes val resIdDark: Int,
        override val size: DpSize? = null,
        override val tint: @Composable () -> Color = { Color.Unspecified },
    ) : Icon {

        // Same drawable for both light and dark themes
        constructor(
            @DrawableRes resId: Int,
            size: DpSize? = null,
            tint: @Composable () -> Color = { Color.Unspecified },
        ) : this(resId, resId, size, tint)
    }

    data class Url(
        val urlLight: String,
        val urlDark: String,
        override val size: DpSize? = null,
        override val tint: @Composable () -> Color = { Color.Unspecified },
    ) : Icon
}
