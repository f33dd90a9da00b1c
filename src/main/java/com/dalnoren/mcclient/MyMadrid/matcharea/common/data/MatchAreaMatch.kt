/*
 * Pairs a CompetitionMatch with a flag saying whether it is live.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

data class MatchAreaMatch(
        val match: CompetitionMatch,
        val isLive: Boolean
)
