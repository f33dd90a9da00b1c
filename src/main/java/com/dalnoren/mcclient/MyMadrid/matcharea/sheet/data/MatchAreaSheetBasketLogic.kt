/*
 * Turns a requested season, competition and match into basketball match sheet data. Each call to
 * load sets a new value on the trigger, and swichMap maps that value to a new
 * MatchAreaTaskLiveData that runs NextMatchTask. Each result from that task is mapped into a
 * compact MatchAreaSheetData. The stadium callbacks do nothing here.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaTaskLiveData
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.map
import com.dalnoren.mcclient.MyMadrid.utils.extensions.swichMap
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData

class MatchAreaSheetBasketLogic(private val context: Context) : MatchAreaSheetLogic {

    /**
     * Only load sets this value, so data gets its source only after the first load call.
     */
    private val loadTrigger = MutableLiveData<NextMatchTaskParams>()
    override val data: LiveData<MatchAreaSheetData> = loadTrigger.swichMap{ nextMatchTaskParams ->
        MatchAreaTaskLiveData(
            nextMatchTaskParams,
            NextMatchTask(context, 2, 2),
        ).map { competitionMatch ->
            val matchId: String? =  competitionMatch?.idMatch
            val competitionId: String? = competitionMatch?.idCompetition
            // The team id comes from the global app configuration, not from the match.
            val rmTeamId: String? = AppConfigurationHandler.getInstance().getRealMadridBasketTeamId()
            val isHomeMatch: Boolean? = competitionMatch?.isHomeMatch
            val homeTeamBadgeUrl: String? = competitionMatch?.getHomeTeamBadgeUrl()
            val awayTeamBadgeUrl: String? = competitionMatch?.getAwayTeamBadgeUrl()
            val scoreboardData: ScoreboardData? =
                competitionMatch?.let { ScoreboardData.fromCompetitionMatch(it) }
            // The stadium, goal and camera fields keep their defaults because this logic never
            // fills them.
            MatchAreaSheetData(
                matchId = matchId,
                competitionId = competitionId,
                rmTeamId = rmTeamId,
                homeTeamBadgeUrl = homeTeamBadgeUrl,
                awayTeamBadgeUrl = awayTeamBadgeUrl,
                scoreboardData = scoreboardData,
                isHomeMatch = isHomeMatch,
                isCompact = true,
            )
        }
    }

    /**
     * These overrides do nothing, so isInStadium and isConnectedToStadium stay false.
     */
    override fun onEnteredInStadium(isInside: Boolean) {}

    override fun onConnectedToStadium(connected: Boolean) {}

    override fun load(params: MatchAreaSheetLogicParams) {
        // LiveData.setValue must run on the main thread.
        loadTrigger.value = NextMatchTaskParams(params.idSeason, params.idCompetition, params.idMatch)
    }
}
