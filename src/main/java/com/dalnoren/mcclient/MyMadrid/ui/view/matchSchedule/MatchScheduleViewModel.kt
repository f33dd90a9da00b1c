/*
 * Routes schedule-screen actions to the two injected analytics trackers. A tab change sends one
 * tab event, and the filter button sends two calendar events.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule

import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model.MatchScheduleType
import com.lorneza.sdk.core.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MatchScheduleViewModel @Inject constructor(
    private val calendarTracker: CalendarAnalyticTracker,
    private val rankTracker: RankAnalyticTracker
) : BaseViewModel() {

    override fun onInitialize() {
    }

    fun onTabSelected(tabType: MatchScheduleType) {
        when (tabType) {
            MatchScheduleType.CALENDAR -> rankTracker.sendCalendarTabTrackingEvent()
            MatchScheduleType.RANK -> calendarTracker.sendRankTabTrackingEvent()
        }
    }

    /**
     * Sends the open-filters event before the modal event. Both do nothing until the calendar
     * tracker's createAnalyticObject has run, and the modal event switches that shared builder's
     * load type to modal.
     */
    fun trackFilterButton() {
        calendarTracker.sendOpenFiltersEvent()
        calendarTracker.sendModalEvent(AdobeModal.CALENDAR_FILTER.value)
    }

}
