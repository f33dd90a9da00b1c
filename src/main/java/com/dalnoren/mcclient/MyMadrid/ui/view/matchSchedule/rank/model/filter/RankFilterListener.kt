/*
 * Callback for a competition picked in the ranking filter, with its team.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter

interface RankFilterListener {
    fun onFilterCompetition( teamId: String, competitionId: String, competitionName: String)
}
