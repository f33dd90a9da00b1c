/*
 * Lists, as one sealed type, every action the match calendar screen can send to its view model, so
 * a `when` over these intents can be exhaustive. Each case carries only what its handler needs: a
 * month, a match, a sponsor, a swipe direction or ticket link details.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import com.lorneza.sdk.core.ui.navigation.Destination

sealed interface CalendarViewModelIntent : BaseViewModelIntent {

    /**
     * The match is nullable, so a month can load with no match given, and the trigger records what
     * caused the change.
     */
    data class OnCalendarMonthLoad(
        val trigger: CalendarMatchState.ChangeTriggeredBy,
        val month: CalendarMonth,
        val match: MatchUI?
    ) : CalendarViewModelIntent

    /**
     * Unlike the other cases, it carries an Android Context alongside the match.
     */
    data class AddToCalendar(val context: Context, val match: MatchUI) : CalendarViewModelIntent

    data class OnDayTap(val match: MatchUI) : CalendarViewModelIntent

    data class OpenPeltaVio(val match: MatchUI) : CalendarViewModelIntent

    data object SendTicketBtnAnalytic : CalendarViewModelIntent

    data class OpenBuyTicket(
        val url: String,
        val utmType: UtmType,
        val from: Destination,
        val vip: Boolean
    ) : CalendarViewModelIntent

    data class OnSponsorClick(val sponsor: Sponsor) : CalendarViewModelIntent

    /**
     * Hands the paged month data back to the handler for the retry.
     */
    data class OnRetry(
        val data: CalendarPagedMonthData<MatchUI>
    ) : CalendarViewModelIntent

    data class OnCardSwipe(val direction: SwipingDirection, val match: MatchUI) : CalendarViewModelIntent

    data class OnMonthChange(val month: CalendarMonth) : CalendarViewModelIntent

}
