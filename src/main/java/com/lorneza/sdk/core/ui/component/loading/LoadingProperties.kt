package com.lorneza.sdk.core.ui.component.loading

import androidx.compose.ui.graphics.Color

/**
 * Data class that holds properties for customizing the appearance of a loading indicator.
 *
 * @property startColor The starting color of the loading indicator, used for gradients or color transitions.
 * @property endColor The ending color of the loading indicator, used for gradients or color transitions.
 * @property backgroundColor The background color of the loading indicator area.
 *
 * Example Usage:
 * ```
 * val customProperties = LoadingProperties(
 *     startColor = Color.Red,
 *     endColor = Color.Blue,
 *     backgroundColor = Color.LightGray
 * )
 * ```
 */
data class LoadingProperties(
    val startColor: Color,
    val endColor: Color,
    val backgroundColor: Color
)
