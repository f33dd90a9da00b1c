package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle

/**
 * Wraps the scrollable row in a Surface so the tabs get containerColor as background and
 * contentColor as their default content color. The default indicator reads
 * tabPositions[selectedTabIndex], so selectedTabIndex must be a valid index into that list or it
 * throws IndexOutOfBoundsException.
 */
@Composable
fun CustomScrollableTabRow(
    // The index of the currently selected tab
    selectedTabIndex: Int,
    dividerPadding: Dp,
    modifier: Modifier = Modifier,
    // The color used for the background of TabRow. Use Color.Transparent to have
    // no color.
    containerColor: Color = MaterialTheme.colors.primarySurface,
    //  The preferred color for content inside this TabRow. Defaults to either the matching content
    // color for containerColor, or to the current LocalContentColor if containerColor is
    // not a color from the theme.
    contentColor: Color = contentColorFor(containerColor),
    type: TabBarStyle,
    // The padding between the start/end edges of the TabRow and the start/end edges
    // of the tabs
    edgePadding: Dp = TabRowDefaults.scrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit =
        @Composable { tabPositions ->
            with(TabRowDefaults) {
                Indicator(
                    Modifier.tabIndicatorOffset(
                        tabPositions[selectedTabIndex]
                    )
                )
            }
        },
    divider: @Composable () -> Unit = @Composable {
        Divider()
    },
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        // Arguments are passed by position, so their order must follow ScrollableTabRow's
        // parameter order.
        ScrollableTabRow(
            selectedTabIndex,
            dividerPadding,
            tabs,
            type,
            edgePadding,
            divider,
            indicator
        )
    }
}

/**
 * The default divider is a rounded CustomTabDivider inset by 8.dp on each side rather than a
 * full-width Divider.
 */
@Composable
fun CustomTabRow(
    // The index of the currently selected tab
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    // The color used for the background of TabRow. Use Color.Transparent to have
    // no color.
    containerColor: Color = MaterialTheme.colors.primarySurface,
    //  The preferred color for content inside this TabRow. Defaults to either the matching content
    // color for containerColor, or to the current LocalContentColor if containerColor is
    // not a color from the theme.
    contentColor: Color = contentColorFor(containerColor),
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit =
        @Composable { tabPositions ->
            with(TabRowDefaults) {
                Indicator(
                    Modifier.tabIndicatorOffset(
                        tabPositions[selectedTabIndex]
                    )
                )
            }
        },
    divider: @Composable () -> Unit = @Composable {
        CustomTabDivider(horizontalPadding = 8.dp)
    },
    tabs: @Composable () -> Unit
) {
    // selectableGroup lets accessibility services treat the tabs as one single-choice group.
    Surface(
        modifier.selectableGroup(),
        color = containerColor,
        contentColor = contentColor
    ) {
        // TabRow is not given selectedTabIndex. The selection reaches it only through the
        // indicator lambda, so a custom indicator must find the selected position itself.
        TabRow(
            tabs = tabs,
            divider = divider,
            indicator = indicator
        )
    }
}

internal val scrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = 250,
    easing = FastOutSlowInEasing
)
