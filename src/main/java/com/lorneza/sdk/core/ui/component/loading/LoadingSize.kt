package com.lorneza.sdk.core.ui.component.loading

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the loading indicator: its diameter and the width of its stroke.
 */
enum class LoadingSize(val diameter: Dp, val strokeWidth: Dp) {
    LARGE(48.dp, 4.dp),
    MEDIUM(32.dp, 3.dp),
    XS_SMALL(16.dp, 2.dp),
}
