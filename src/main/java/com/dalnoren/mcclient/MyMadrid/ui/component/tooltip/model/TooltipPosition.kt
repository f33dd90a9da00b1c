package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.IntOffset

/**
 * Class that contain information about position to show tooltip
 *
 * @property offset IntOffset position
 * @property alignment TooltipAlignment position
 * @property centerPositionX Center position X
 */
@Stable
data class TooltipPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipAlignment = TooltipAlignment.TOP,
    val centerPositionX: Float = 0f
)
