/*
 * Draws a row of selectable tabs whose shape, background, selected tint and height all follow the
 * chosen TabBarStyle. TabBar picks the shape and background, turns ripples off and passes
 * everything to TabBarContent2. Tabs renders each item as a CustomTab, animates its colors toward
 * the selected tint and runs the suspend click callback in a coroutine tied to the composition. No
 * selection is stored here: callers pass selectedIndex and must change it themselves from
 * onTabClick.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.tabbar.TabBarContent2
import com.dalnoren.mcclient.MyMadrid.R as DesignR
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTab
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.grayScaleTitle
import com.lorneza.sdk.core.ui.theme.primaryWhite
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * Generic entry point, so callers receive their own item type back in onTabClick; enabled set to
 * false greys out and disables every tab at once.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : TabItem> TabBar(
    modifier: Modifier = Modifier,
    tabItems: ImmutableList<T>,
    customTabBarData: CustomTabBarData,
    selectedIndex: Int,
    enabled: Boolean = true,
    onTabClick: suspend (Int, T) -> Unit
) {
    // Only ROUNDED gets rounded corners, from a design dimension; the other styles use square
    // corners.
    val shape = when (customTabBarData.tabBarStyle) {
        TabBarStyle.ROUNDED -> RoundedCornerShape(dimensionResource(id = DesignR.dimen.corner_radius_x_small))
        TabBarStyle.UNDERLINE -> RoundedCornerShape(0.dp)
        TabBarStyle.DEFAULT -> RoundedCornerShape(0.dp)
    }
    // UNDERLINE is transparent so the tabs sit directly on whatever lies behind the bar.
    val bgTint = when (customTabBarData.tabBarStyle) {
        TabBarStyle.ROUNDED -> CibelesTheme.colors.bg
        TabBarStyle.UNDERLINE -> Color.Transparent
        TabBarStyle.DEFAULT -> grayScaleTitle
    }
    // Tabs under this provider show no ripple when pressed, because a null ripple configuration
    // turns the ripple off for this whole subtree.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        @Suppress("UNCHECKED_CAST")
        TabBarContent2(modifier, customTabBarData, shape, selectedIndex, bgTint, enabled, tabItems, onTabClick as suspend (Int, TabItem) -> Unit).Content()
    }
}

/**
 * Lays out one CustomTab per item; selectedIndex is compared by position, so an index outside
 * 0..lastIndex leaves every tab unselected.
 */
@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    tabItems: List<TabItem>,
    shape: Shape,
    customTabBarData: CustomTabBarData,
    selectedIndex: Int,
    enabled: Boolean,
    onTabClick: suspend (Int, TabItem) -> Unit
) {
    // The scope is cancelled when Tabs leaves the composition, which also cancels any onTabClick
    // call still running.
    val coroutineScope = rememberCoroutineScope()
    // Selected color per style; unselected tabs fall back to the label or grayScaleMedium colors
    // below.
    val selectedColorTint = when (customTabBarData.tabBarStyle) {
        TabBarStyle.DEFAULT -> primaryWhite
        TabBarStyle.ROUNDED -> CibelesTheme.colors.offWhite
        TabBarStyle.UNDERLINE -> CibelesTheme.colors.primaryDefault
    }
    // Each style reads its own height resource, so changing a style's height means changing that
    // dimension.
    val tabHeight = when (customTabBarData.tabBarStyle) {
        TabBarStyle.DEFAULT -> dimensionResource(id = DesignR.dimen.tabbar_default_height)
        TabBarStyle.ROUNDED -> dimensionResource(id = DesignR.dimen.tabbar_rounded_height)
        TabBarStyle.UNDERLINE -> dimensionResource(id = DesignR.dimen.tabbar_underline_height)
    }
    tabItems.forEachIndexed { index, tabItem ->

        val tintIconColor by animateColorAsState(
            targetValue = if (selectedIndex == index && enabled) selectedColorTint else CibelesTheme.colors.label,
            label = "tabBarColorAnimation"
        )
        // Both animations share the selected tint but differ when unselected; with enabled false,
        // even the tab at selectedIndex animates to the unselected colors.
        val tintIconSelectedColor by animateColorAsState(
            targetValue = if (selectedIndex == index && enabled) selectedColorTint else grayScaleMedium,
            label = "tabBarColorAnimation"
        )
        // A tab accepts clicks only when both the item itself and the whole bar are enabled.
        val tabEnabled = tabItem.enabled && enabled
        // Marks the first and last tab, e.g. with three items index 0 gets (true, false) and index
        // 2 gets (false, true); a single item gets (true, true).
        val tabState = CustomTabData(index == 0, index == tabItems.lastIndex)
        // The caller's modifier is applied to each tab rather than to the row, so any size or
        // padding in it repeats on every tab.
        CustomTab(customTabBarData, tabState, selectedIndex == index,
            { coroutineScope.launch { onTabClick(index, tabItem) } },
            modifier = modifier
                .height(tabHeight)
                .padding(0.dp)
                .clip(shape)
                .testTag(TAB_BAR_ITEM_TAG), tabEnabled, content = {
                TabItemLabel(tabItem, tintIconColor, tintIconSelectedColor)
            })
    }
}

@Preview(backgroundColor = 0xFF0F2145, showBackground = true)
@Composable
fun ScrollableAlternateTabBarDarkModePreview() {
    AppTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(17.dp)) {
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ScrollableAlternateTabBarPreview() {
    AppTheme(darkTheme = false) {
        Column(modifier = Modifier.padding(17.dp)) {
        }
    }
}

@Preview
@Composable
fun ScrollableTabBarDarkModePreview() {
    AppTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(17.dp)) {
        }
    }
}

@Preview
@Composable
fun ScrollableTabBarPreview() {
    AppTheme(darkTheme = false) {
        Column(modifier = Modifier.padding(17.dp)) {
        }
    }
}

const val TAB_BAR_TAG = "tab_bar"
/**
 * Put on every tab, so a test can find all tabs through this one tag.
 */
const val TAB_BAR_ITEM_TAG = "tab_bar_item"
