package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The two pages of the match schedule: the calendar and the ranking.
 */
enum class MatchScheduleType(@StringRes val titleRes: Int) {
    CALENDAR(R.string.calendar_title),
    RANK(R.string.classification_title);

    companion object {
        /**
         * One tab per type in declaration order, so a tab's index is its type's ordinal.
         */
        val tabs: ImmutableList<TabItem> =
            entries.map { TabItem.MatchScheduleTabItem(UiText.StringResource(it.titleRes), it) }.toImmutableList()
    }
}
