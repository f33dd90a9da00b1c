package app.tabbar

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem

// Tab click handler that does nothing.
internal class TabClickSuspendLambdaF {
    /**
     * Both arguments are ignored and the body is empty, so it never suspends.
     */
    suspend operator fun invoke(index: Int, name: TabItem.CalendarMonthTabItem.Name) {
    }
}
