package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation.restart.TabIndicatorModifier
import app.navigation.restart.TabRowSlot
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData

/**
 * Defaults of the custom tab rows: divider, indicator and the indicator's placement under a tab.
 */
object TabRowDefaults {
    val DividerThickness = 1.dp
    val IndicatorHeight = 2.dp
    const val DividerOpacity = 0.12f
    val scrollableTabRowPadding = 0.dp

    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = DividerOpacity)
    ) {
        androidx.compose.material.Divider(modifier = modifier, color = color, thickness = thickness)
    }

    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = IndicatorHeight,
        color: Color = LocalContentColor.current
    ) {
        Box(modifier.fillMaxWidth().height(height).background(color = color))
    }

    /**
     * Spans the whole tab at currentTabPosition.
     */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
        TabIndicatorModifier(null, currentTabPosition, null).invoke(this)
    }

    /**
     * Spans the tab less the bar's content padding on the outer edge of the first and last tab.
     */
    fun Modifier.tabIndicatorOffset(
        currentTabPosition: TabPosition,
        customTabBarData: CustomTabBarData,
        customTabData: CustomTabData
    ): Modifier = composed {
        TabIndicatorModifier(customTabBarData, currentTabPosition, customTabData).invoke(this)
    }

    /**
     * TabRowSlot.Indicator gives the indicator's start offset, any other slot its width.
     */
    fun calculateTargetWidth(
        tabPosition: TabPosition,
        customTabBarData: CustomTabBarData,
        slot: TabRowSlot,
        customTabData: CustomTabData
    ): Dp {
        val startPadding = if (customTabData.isInitialTab) customTabBarData.contentPadding else 0.dp
        val endPadding = if (customTabData.isLastTab) customTabBarData.contentPadding else 0.dp
        return when (slot) {
            TabRowSlot.Indicator -> tabPosition.left + startPadding
            else -> tabPosition.width - startPadding - endPadding
        }
    }
}
