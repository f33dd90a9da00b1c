/*
 * Keeps the selected index, modifier, colours, indicator, divider and tab content for a tab row
 * and replays them into CustomTabRow when invoked, so the row can be built once and composed
 * later.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabRow
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition

class CustomTabRowContent(
    private val selectedTabIndex: Int,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentColor: Color,
    private val indicator: @Composable ((List<TabPosition>) -> Unit),
    private val divider: @Composable (() -> Unit),
    private val tabs: @Composable (() -> Unit)
) {

    @Composable
    operator fun invoke() {
        // containerColor and contentColor share a type, so passing them in the wrong order here
        // would still compile.
        CustomTabRow(
            selectedTabIndex,
            modifier,
            containerColor,
            contentColor,
            indicator,
            divider,
            tabs
        )
    }
}
