package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.Dp
import app.navigation.restart.ScrollableTabData
import app.navigation.restart.TabRowLayout
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle
import app.navigation.restart.ScrollableTabRow as ScrollableTabRowLayout

/**
 * Horizontally scrolling row of tabs; the selected tab is scrolled into the middle when the
 * selection changes.
 */
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    dividerPadding: Dp,
    tabs: @Composable () -> Unit,
    type: TabBarStyle,
    edgePadding: Dp,
    divider: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val scrollableTabData = remember(scrollState, coroutineScope) {
        ScrollableTabData(scrollState, coroutineScope)
    }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        with(
            ScrollableTabRowLayout(
                scrollState, type, dividerPadding, edgePadding, tabs,
                selectedTabIndex, divider, scrollableTabData, indicator
            )
        ) { render() }
    }
}

/**
 * Fixed row: the tabs share the width equally.
 */
@Composable
fun TabRow(
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit
) {
    TabRowLayout(tabs, divider, indicator).render()
}
