/*
 * Builds the women's football match-sheet data. Each params value passed to load goes into a
 * trigger, and a fresh mediator is built for it. That mediator merges two sources into one
 * MatchAreaSheetData: the next-match lookup and the combined timeline and videos stream. Both
 * reducers copy onto whatever the mediator already holds, so each source overwrites only its own
 * fields.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaTaskLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTask
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoTypeMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideosLiveData
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.swichMap
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData

/**
 * Implements MatchAreaSheetLogic for the women's team; the team id is read from
 * AppConfigurationHandler at each use rather than passed to the constructor.
 */
class MatchAreaSheetWomensFootballLogic(
    private val context: Context,
) : MatchAreaSheetLogic{

    /**
     * Holds the latest load params; setting its value is what starts a new round of loading
     * through the swichMap below.
     */
    private val loadTrigger = MutableLiveData<MatchAreaSheetLogicParams>()

    /**
     * Each new params value gets a new mediator, and new task sources built from that value's
     * season, competition and match ids.
     */
    override val data: LiveData<MatchAreaSheetData> = loadTrigger.swichMap { params ->

        val data = MediatorLiveData<MatchAreaSheetData>()

        // The match reducer fills ids, badges, home flag and scoreboard. When the lookup yields
        // null (no match with these ids, or an error), all of those fields become null, while
        // rmTeamId is still set.
        addSourceAndReduce(
            data,
            MatchAreaTaskLiveData(
                NextMatchTaskParams(
                    params.idSeason,
                    params.idCompetition,
                    params.idMatch
                ),
                NextMatchTask(context, 3, 1)
            )
        ) { match, prevData -> prevData.copy(
            matchId         = match?.idMatch,
            competitionId   = match?.idCompetition,
            rmTeamId        = AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId,
            homeTeamBadgeUrl = match?.homeTeamBadgeUrl,
            awayTeamBadgeUrl = match?.awayTeamBadgeUrl,
            isHomeMatch     = match?.isHomeMatch,
            scoreboardData  = match?.let { ScoreboardData.fromCompetitionMatch(match) }
        ) }

        // Videos come from the timeline task and the VideosTask stream, combined by
        // MultiSourceVideosLiveData; evsSource is passed as null here.
        addSourceAndReduce(
            data,
            MultiSourceVideosLiveData(
                AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId,
                timelineSource = MatchAreaTaskLiveData(
                    ExtendedFootballTimelineTaskParams(
                        params.idSeason,
                        params.idCompetition,
                        params.idMatch,
                        AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId
                    ),
                    ExtendedFootballTimelineTask(context)
                ),
                dpSource = MatchAreaTaskLiveData(
                    VideosTaskParams(
                        params.idSeason,
                        params.idCompetition,
                        params.idMatch
                    ),
                    VideosTask(MatchAreaVideoMapper(MatchAreaVideoTypeMapper()))
                ),
                evsSource = null
            )
        ) { videos, prevData -> prevData.copy(
            goals = videos.filter { it.timelineEvent != null }
        ) }

        data
    }

    /**
     * Uses LiveData.value, so it must be called on the main thread.
     */
    override fun load(params: MatchAreaSheetLogicParams) { loadTrigger.value = params }
    override fun onEnteredInStadium(isInside: Boolean) {}
    override fun onConnectedToStadium(connected: Boolean) {}

    // Merges each emission of the source into the mediator's current value (or an empty sheet)
    private fun <T> addSourceAndReduce(
        mediator: MediatorLiveData<MatchAreaSheetData>,
        source: LiveData<T>,
        reducer: (data: T, prevMatchAreaSheetData: MatchAreaSheetData) -> MatchAreaSheetData
    ) {
        mediator.addSource(source) {
            // The first emission starts from an empty MatchAreaSheetData; later ones copy the
            // previous value, whichever source produced it.
            mediator.value = reducer(it, mediator.value ?: MatchAreaSheetData())
        }
    }

}
