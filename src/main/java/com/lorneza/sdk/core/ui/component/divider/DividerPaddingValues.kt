/*
 * Shared padding presets for dividers: none adds no inset, default (DefaultDivider's default) pads
 * 8dp around and 32dp below.
 */
package com.lorneza.sdk.core.ui.component.divider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object DividerPaddingValues {
    val none = PaddingValues()
    val default = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 32.dp)
}
