/*
 * Extension helpers classify a CompetitionMatch from its period id and from its date compared with
 * the current clock, and read its ticket flag; a null period, id, date or flag gives false.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar
import java.util.Date

/**
 * Finished and postponed checks each accept either of two period ids.
 */
private const val FINISHED_PERIOD_ID_FOOTBALL = "124"
private const val FINISHED_PERIOD_ID_BASKET = "207"
private const val POSTPONED_PERIOD_ID_FOOTBALL = "125"
private const val POSTPONED_PERIOD_ID_BASKET = "209"

fun CompetitionMatch.isFinished(): Boolean {
    return this.period?.id?.let { it == FINISHED_PERIOD_ID_FOOTBALL || it == FINISHED_PERIOD_ID_BASKET } ?: false
}

fun CompetitionMatch.isPostponed(): Boolean {
    return this.period?.id?.let { it == POSTPONED_PERIOD_ID_FOOTBALL || it == POSTPONED_PERIOD_ID_BASKET } ?: false
}

// The pre-match phase starts two hours before kick-off
fun CompetitionMatch.isAtLeastInPreMatch(): Boolean{
    this.date?.let {
        val cal = Calendar.getInstance()
        cal.time = it
        // Kick-off at 20:00 gives 18:00, so pre-match begins after 18:00.
        cal.add(Calendar.HOUR, -2)
        val twoHoursBefore = cal.time
        return Date().after(twoHoursBefore)
    } ?: return false
}

val CompetitionMatch.started: Boolean
    get() {
        this.date?.let {
            return Date().after(it)
        } ?: return false
    }

fun CompetitionMatch.isPlaying(): Boolean {
    // True from two hours before kick-off until finished; postponed matches are not excluded.
    return !this.isFinished() && this.isAtLeastInPreMatch()
}

val CompetitionMatch.canBuyTickets: Boolean
    get() {
        return this.showBuyTickets?.let {
            return it
        } ?: false
    }
