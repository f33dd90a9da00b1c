/*
 * Turns a suspend tab-click handler into a plain () -> Unit callback by launching it in the given
 * scope for one fixed index and item.
 */
package app.tabbar

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickLauncher(
    private val scope: CoroutineScope,
    private val onTabClick: suspend (index: Int, item: TabItem) -> Unit,
    private val index: Int,
    private val tabItem: TabItem
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine and returns at once, so quick repeated clicks can
        // overlap, and cancelling scope stops any handler still running.
        scope.launch {
            onTabClick(index, tabItem)
        }
    }
}
