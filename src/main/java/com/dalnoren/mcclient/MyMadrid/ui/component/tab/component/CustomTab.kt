package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.restart.TabContent
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData

val TabHeight = 48.dp
val TabMinWidth = 72.dp
val TabIconPadding = 4.dp

/**
 * One selectable tab: icon and label in a row (TabContent), with the bar's text padding on both
 * sides. The first and last tab also take the bar's content padding on their outer edge; the
 * indicator leaves that padding out (TabRowDefaults.calculateTargetWidth).
 */
@Composable
fun CustomTab(
    customTabBarData: CustomTabBarData,
    customTabData: CustomTabData,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        TabContent(
            modifier
                .background(backgroundColor)
                .padding(
                    start = if (customTabData.isInitialTab) customTabBarData.contentPadding else 0.dp,
                    end = if (customTabData.isLastTab) customTabBarData.contentPadding else 0.dp
                ),
            selected,
            interactionSource,
            LocalIndication.current,
            enabled,
            onClick,
            customTabBarData.horizontalTextPadding,
            icon,
            content
        ).invoke()
    }
}
