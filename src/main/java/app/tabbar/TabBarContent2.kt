/*
 * Renders a tab bar inside a transparent, top-start Box, choosing a scrollable or fixed-width row
 * from data.isScrollable. Both rows clip to the given shape, carry the "tab_bar" test tag and fill
 * their tabs through Tabs, which receives the same items, selection and suspend content handler.
 * Drawing of the selection indicator is handed to TabIndicatorContent, with caseIndex 0 for the
 * scrollable row and 1 for the fixed one. The constructor's scrollable flag is separate from
 * data.isScrollable: it decides only whether the indicator is drawn, and is forwarded to Tabs.
 */
package app.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.Tabs
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomScrollableTabRow
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabRow
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds every input for one render as private vals that Content only reads, so a different
 * selection or item list needs a new instance.
 */
internal class TabBarContent2(
    private val modifier: Modifier,
    private val data: CustomTabBarData,
    private val shape: RoundedCornerShape,
    private val selectedIndex: Int,
    private val containerColor: Color,
    private val scrollable: Boolean,
    private val tabItems: ImmutableList<TabItem>,
    private val content: suspend (Int, TabItem) -> Unit
) {
    @Composable
    fun Content() {
        // Only this outer Box gets the caller's modifier; both rows and Tabs start from a bare
        // Modifier, so size or padding set by the caller reaches them only through the Box.
        Box(
            modifier = modifier.background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            if (data.isScrollable) {
                // Zero edge and divider padding keeps the first tab flush with the clipped edge;
                // the divider is a 1dp transparent Spacer, so it takes height but shows nothing.
                CustomScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    dividerPadding = 0.dp,
                    modifier = Modifier
                        .clip(shape)
                        .testTag("tab_bar"),
                    containerColor = containerColor,
                    contentColor = CibelesTheme.colors.primaryDefault,
                    type = data.tabBarStyle,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        TabIndicatorContent(
                            caseIndex = 0,
                            visible = scrollable,
                            index = selectedIndex,
                            data = data,
                            tabItems = tabItems
                        ).drawIndicator(tabPositions)
                    },
                    divider = {
                        Spacer(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(color = Color.Transparent)
                        )
                    },
                    tabs = {
                        Tabs(Modifier, tabItems, shape, data, selectedIndex, scrollable, content)
                    }
                )
            } else {
                // The fixed row gets an empty divider, so unlike the scrollable branch it adds no
                // 1dp space below the tabs.
                CustomTabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier
                        .clip(shape)
                        .testTag("tab_bar"),
                    containerColor = containerColor,
                    contentColor = CibelesTheme.colors.primaryDefault,
                    indicator = { tabPositions ->
                        TabIndicatorContent(
                            caseIndex = 1,
                            visible = scrollable,
                            index = selectedIndex,
                            data = data,
                            tabItems = tabItems
                        ).drawIndicator(tabPositions)
                    },
                    divider = {},
                    tabs = {
                        Tabs(Modifier, tabItems, shape, data, selectedIndex, scrollable, content)
                    }
                )
            }
        }
    }
}
