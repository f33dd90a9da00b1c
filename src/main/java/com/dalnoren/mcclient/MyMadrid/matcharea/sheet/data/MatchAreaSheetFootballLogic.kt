/*
 * Assembles the football match sheet state by merging several independent LiveData sources into
 * one MatchAreaSheetData stream. Each params value posted by load is mapped through swichMap to a
 * new MediatorLiveData. That mediator wires in match info, timeline videos, stadium cameras and
 * the two stadium flags. Every source emission is folded into the latest state by a reducer that
 * copies only its own fields, so sources may arrive in any order. The wifi and in-stadium flags
 * live outside the per-load mediator and are shared by every mediator built.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaTaskLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaTaskLiveDataNoParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTask
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoTypeMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideosLiveData
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import com.dalnoren.mcclient.MyMadrid.utils.extensions.swichMap
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData

class MatchAreaSheetFootballLogic(
    private val context: Context
) : MatchAreaSheetLogic {

    private val loadTrigger = MutableLiveData<MatchAreaSheetLogicParams>()

    private val isConnectedToStadiumWifi = MutableLiveData<Boolean>()

    private val isInStadium = MutableLiveData<Boolean>()

    /**
     * One EvsLoader serves every load: it is handed to each MultiSourceVideosLiveData and started
     * again by load with the new match parameters.
     */
    private val evsLoader = EvsLoader()

    /**
     * Each reducer below sets only its own fields on a copy of the current state, leaving what
     * other sources wrote untouched.
     */
    override val data = loadTrigger.swichMap { params ->
        MediatorLiveData<MatchAreaSheetData>().also { data ->

            // MatchInfo
            data.addSourceAndReduce(
                MatchAreaTaskLiveData(
                    NextMatchTaskParams(params.idSeason, params.idCompetition, params.idMatch),
                    NextMatchTask(context, 1, 1)
                )
            ) { match, current ->
                current.copy(
                    matchId = match?.idMatch,
                    competitionId = match?.idCompetition,
                    rmTeamId = AppConfigurationHandler.getInstance().realMadridFootbalTeamId,
                    homeTeamBadgeUrl = match?.homeTeamBadgeUrl,
                    awayTeamBadgeUrl = match?.awayTeamBadgeUrl,
                    isHomeMatch = match?.isHomeMatch,
                    scoreboardData = match
                        ?.let { ScoreboardData.fromCompetitionMatch(it) }
                )
            }

            // Timeline
            data.addSourceAndReduce(
                MultiSourceVideosLiveData(
                    AppConfigurationHandler.getInstance().realMadridFootbalTeamId,
                    MatchAreaTaskLiveData(
                        ExtendedFootballTimelineTaskParams(
                            params.idSeason,
                            params.idCompetition,
                            params.idMatch,
                            AppConfigurationHandler.getInstance().realMadridFootbalTeamId
                        ),
                        ExtendedFootballTimelineTask(context)
                    ),
                    MatchAreaTaskLiveData(
                        VideosTaskParams(params.idSeason, params.idCompetition, params.idMatch),
                        VideosTask(
                            MatchAreaVideoMapper(
                                MatchAreaVideoTypeMapper()
                            )
                        )
                    ),
                    evsLoader
                )
            ) { videos, current ->
                val filteredVideos = videos.filter { it.timelineEvent != null }
                // Only videos tied to a timeline event become goals; for example, three videos of
                // which one has a null timelineEvent yield two goals.
                current.copy(goals = filteredVideos)
            }

            // Cameras
            data.addSourceAndReduce(
                MatchAreaTaskLiveDataNoParams(StadiumCamerasTask(context))
            ) { cameras, current ->
                current.copy(stadiumCameras = cameras)
            }

            // Both flag sources are class fields rather than per-load objects, so their latest
            // value also feeds a mediator built by a later load.
            data.addSourceAndReduce(isConnectedToStadiumWifi) { isConnectedToWifi, current ->
                current.copy(isConnectedToStadium = isConnectedToWifi)
            }

            data.addSourceAndReduce(isInStadium) { isInStadium, current ->
                current.copy(isInStadium = isInStadium)
            }
        }
    }

    override fun load(params: MatchAreaSheetLogicParams) {
        // The trigger is set before the wifi check and loader start, so the new mediator exists
        // before the flag is pushed; setValue must run on the main thread.
        loadTrigger.value = params

        // True only when a configured SSID exists and matches the current one ignoring case; a
        // null configured SSID yields null, which the == true check turns into false.
        val isConnectedToWifi = AppConfigurationHandler.getInstance().ssid
            ?.equalsIgnoreCase(Utils.getCurrentSsid(context)) == true

        evsLoader.start(
            EvsLoader.Params(
                idMatch = params.idMatch,
                matchDate = params.matchDate,
                isConnectedToStadium = isConnectedToWifi
            )
        )

        // Routes the computed flag through the same path an external caller uses, so it reaches
        // data via isConnectedToStadiumWifi.
        onConnectedToStadium(isConnectedToWifi)
    }

    override fun onConnectedToStadium(connected: Boolean) {
        isConnectedToStadiumWifi.value = connected
    }

    override fun onEnteredInStadium(isInside: Boolean) {
        isInStadium.value = isInside
    }

    private fun <T> MediatorLiveData<MatchAreaSheetData>.addSourceAndReduce(
        matchAreaSheetLiveData: LiveData<T>,
        reducer: (T, MatchAreaSheetData) -> MatchAreaSheetData
    ) = addSource(matchAreaSheetLiveData) { newState ->
        val currentData = value ?: MatchAreaSheetData()
        value = reducer(newState, currentData)
    }
}
