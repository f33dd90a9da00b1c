/*
 * Holds the next match and its status; either one is null when its request failed or, for the
 * match, when no match was returned.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.calendar.MatchStatus

class NextMatchTaskResponse(
        val match: CompetitionMatch?,
        val matchStatus: MatchStatus?
)
