package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Where a placed tab sits in the row: its start offset and width; the indicator and the scroll
 * step are computed from it.
 */
@Immutable
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp
        get() = left + width
}
