/*
 * Bundles a tab bar's look and scrolling settings; every field has a default, so callers override
 * only what differs.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab.model

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class CustomTabBarData(
    val tabBarStyle: TabBarStyle = TabBarStyle.ROUNDED,
    val isScrollable: Boolean = true,
    val horizontalTextPadding: Dp = 16.dp,
    val contentPadding: Dp = 0.dp
)
