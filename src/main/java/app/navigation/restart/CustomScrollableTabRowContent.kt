/*
 * Holds every argument for a scrollable tab row and, when invoked as a composable, passes them
 * unchanged to CustomScrollableTabRow, so a fully configured row can be kept as one object and
 * composed later.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomScrollableTabRow
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle

class CustomScrollableTabRowContent(
    private val selectedTabIndex: Int,
    private val edgePadding: Dp,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentColor: Color,
    private val style: TabBarStyle,
    private val indicatorOffset: Dp,
    private val indicator: @Composable ((List<TabPosition>) -> Unit),
    private val divider: @Composable (() -> Unit),
    private val tabs: @Composable (() -> Unit)
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match CustomScrollableTabRow's parameters;
        // edgePadding and indicatorOffset are both Dp, and the two colours share a type, so
        // swapping either pair still compiles but draws wrongly.
        CustomScrollableTabRow(
            selectedTabIndex,
            edgePadding,
            modifier,
            containerColor,
            contentColor,
            style,
            indicatorOffset,
            indicator,
            divider,
            tabs
        )
    }
}
