/*
 * Builds the Epoxy models for the basket summary in a fixed order: versus row, team stats, then
 * player stats. Assigning any of the three properties triggers requestModelBuild through its
 * delegate callback, and buildModels reads their current values, so the properties can be set in
 * any order.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import com.airbnb.epoxy.EpoxyController
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStatsEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class MatchAreaBasketSummaryController : EpoxyController() {

    /**
     * A null entry is replaced by the matching EMPTY entry in buildModels, so the stats views are
     * built even before any data arrives.
     */
    var basketTeamStatsEntry: BasketTeamStatsEntry? by simpleObservable { requestModelBuild() }
    var basketPlayerStatsEntry: BasketPlayerStatsEntry? by simpleObservable { requestModelBuild() }
    var versusPartials: List<VersusAdapter.VersusPartial> by simpleObservable(listOf()) { requestModelBuild() }

    override fun buildModels() {
        matchAreaBasketVersusView {
            id(ID_VERSUS)

            onVersusPartials(this@MatchAreaBasketSummaryController.versusPartials)
        }

        matchAreaBasketSummaryTeamStatsView {
            id(ID_TEAM_STATS)

            onBasketTeamStatsEntry(this@MatchAreaBasketSummaryController.basketTeamStatsEntry ?: BasketTeamStatsEntry.EMPTY)
        }

        matchAreaBasketSummaryPlayersStatsView {
            id(ID_PLAYER_STATS)

            onPlayersStats(this@MatchAreaBasketSummaryController.basketPlayerStatsEntry ?: BasketPlayerStatsEntry.EMPTY)
        }
    }

    companion object {
        /**
         * Distinct, fixed ids let Epoxy match each of the three models across rebuilds.
         */
        private const val ID_VERSUS = 0

        private const val ID_TEAM_STATS = 1

        private const val ID_PLAYER_STATS = 2
    }
}
