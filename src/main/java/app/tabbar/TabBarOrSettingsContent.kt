/*
 * Chooses between a tab bar and a settings section through one sealed type. Each case renders by
 * forwarding its fields, in order, to a single composable: Case0 to TabBar and Case1 to
 * SettingsSectionContainer. Neither case keeps state, so what is shown depends only on which case
 * the caller builds.
 */
package app.tabbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBar
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsSectionContainer
import kotlinx.collections.immutable.ImmutableList

internal sealed class TabBarOrSettingsContent {
    internal class Case0(
        private val modifier: Modifier,
        private val tabItems: ImmutableList<TabItem>,
        private val tabBarData: CustomTabBarData,
        private val selectedIndex: Int,
        private val scrollable: Boolean,
        private val onTabClick: suspend (index: Int, item: TabItem) -> Unit
    ) : TabBarOrSettingsContent() {
        @Composable
        fun Content() {
            TabBar(
                modifier,
                tabItems,
                tabBarData,
                selectedIndex,
                scrollable,
                onTabClick
            )
        }
    }

    /**
     * headerContent and bodyContent are composable slots run in ColumnScope, so
     * SettingsSectionContainer decides where they appear; onBackClick is a plain, non-suspending
     * callback, unlike Case0's onTabClick.
     */
    internal class Case1(
        private val modifier: Modifier,
        private val onBackClick: () -> Unit,
        private val scrollable: Boolean,
        private val selectedIndex: Int,
        private val headerContent: (@Composable ColumnScope.() -> Unit),
        private val bodyContent: (@Composable ColumnScope.() -> Unit)
    ) : TabBarOrSettingsContent() {
        @Composable
        fun Content() {
            SettingsSectionContainer(
                modifier,
                onBackClick,
                scrollable,
                selectedIndex,
                headerContent,
                bodyContent
            )
        }
    }
}
