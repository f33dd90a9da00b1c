/*
 * Actions a calendar match view can request; BuyTicket and GoToSponsor carry a URL, the others
 * carry the match itself.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

sealed class MatchAction {
    class OpenMatchDialog(val match: CompetitionMatch) : MatchAction()
    class GoToMatch(val match: CompetitionMatch) : MatchAction()
    class BuyTicket(val url: String) : MatchAction()
    class GoToSponsor(val url: String) : MatchAction()
}
