/*
 * Describes the tabs of four tab-bar families as one sealed hierarchy, so a when over TabItem can
 * be exhaustive. Each family hands the base its own fixed composable screen lambda. The concrete
 * leaves are data classes, so their equality and copy cover only their constructor values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model.MatchScheduleType
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDateTime

sealed class TabItem(open var uiText: UiText, open var enabled: Boolean = true, open var screen: @Composable Modifier.() -> Unit) {

    sealed class CalendarMonthTabItem(
        override var uiText: UiText,
        open val gridIndex: Int,
        open val tabIndex: Int,
        enabled: Boolean,
    ) : TabItem(uiText, enabled, lambda1) {

        /**
         * Name tabs are always enabled and carry their own grid and tab positions.
         */
        data class Name(
            override var uiText: UiText,
            override var gridIndex: Int,
            override var tabIndex: Int,
        ) : CalendarMonthTabItem(
            uiText,
            gridIndex,
            tabIndex,
            true
        )

        /**
         * Year tabs pass enabled false and set both indices to 0.
         */
        data class Year(override var uiText: UiText) :
            CalendarMonthTabItem(uiText, 0, 0, false)
    }

    sealed class ScheduleTabItem(override var uiText: UiText) :
        TabItem(uiText, screen = lambda2) {

        data class ScheduleDay(
            override var uiText: UiText,
            val date: LocalDateTime,
            val scheduleDayList: ImmutableList<RMTVScheduleItem>
        ) :
            ScheduleTabItem(uiText)
    }

    data class MatchScheduleTabItem(override var uiText: UiText, val type: MatchScheduleType) :
        TabItem(uiText, screen = lambda3)

    /**
     * Reads of enabled return the value given here, because this property overrides the base one,
     * which got the default true.
     */
    data class BasketTabItem(
        override var uiText: UiText,
        override var enabled: Boolean
    ) :
        TabItem(uiText, screen = lambda4)
}
