/*
 * Fetches live data for the selected football or basketball match and refreshes it on a timer
 * while the match is live. Assigning currentMatch stops any pending refresh, tears down the EVS
 * client, starts EVS for football matches and posts the refresh runnable. Each run of the runnable
 * fires the trigger for the match's sport, and every LiveData switch-mapped on that trigger builds
 * a fresh task LiveData for the current match. Lifecycle callbacks pause and resume the timer and
 * the EVS client, and EVS event results are merged with timeline and platform videos into the
 * football video feeds.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketLiveMatchTask
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketMatchTimelineTask
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStatsEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayersStatsParams
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayersStatsTask
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsTask
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimeline
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketPlayerStatMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketTeamStatsMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.LiveMatchTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaMatch
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaTaskLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.TimelineTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.TriggerLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTask
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.VideosTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoTypeMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLiveMatchTask
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchTimelineTask
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballStatsTask
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballStatsTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimeline
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.HighLightVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideosLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.HighLightVideosDataMapper
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.microsoft.evs.sdk.EVSClient
import com.microsoft.evs.sdk.network.model.Event
import com.microsoft.evs.sdk.network.model.Location
import com.microsoft.evs.sdk.utils.LogInfoType
import com.microsoft.evs.sdk.utils.LoggerI
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

/**
 * The refreshTime parameter sets the delay in milliseconds between refreshes of a live match; it
 * defaults to 30 seconds.
 */
class MatchAreaDataProvider(
    private val context: Context,
    private val refreshTime: Long = REFRESH_TIME_MS
) : DefaultLifecycleObserver {

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so refreshRunnable
     * runs on that thread.
     */
    private val refreshHandler = Handler()

    /**
     * Holds the URL passed to EVSClient.init on the last successful EVS start; it is not cleared
     * when a later start is skipped.
     */
    var evsEndpointUrl: String? = null
        private set

    /**
     * The currently selected [MatchAreaMatch]. Setting it restarts the refresh cycle.
     */
    var currentMatch by simpleObservable<MatchAreaMatch?> { match ->
        refreshHandler.removeCallbacks(refreshRunnable)
        // Stops the previous match's EVS client before anything else, so its events cannot reach
        // the new match's feeds.
        EVSClient.getInstance()?.destroy()
        if (match == null) {
            return@simpleObservable
        }
        // Init EVS data if the sport is football
        match.match?.let {
            if (it.sport == 1) {
                initEvs(it)
            }

            // The refresh is posted only when the match carries a CompetitionMatch, so a selection
            // without one loads nothing.
            refreshHandler.post(refreshRunnable)
        }
    }

    /**
     * Reschedules itself only while the current match is live, so a finished or upcoming match
     * gets one fetch per post. A sport other than 1 or 2 fires neither trigger.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // 1: football, 2: basketball
            when (currentMatch?.match?.sport) {
                1 -> footballLiveDataTrigger.trigger()
                2 -> basketLiveDataTrigger.trigger()
            }

            if (currentMatch?.isLive == true) {
                refreshHandler.postDelayed(this, refreshTime)
            }
        }
    }

    private val footballLiveDataTrigger = TriggerLiveData()
    private val basketLiveDataTrigger = TriggerLiveData()

    /**
     * Each trigger builds a new MatchAreaTaskLiveData, so each refresh runs the task again.
     * switchMap drops the previous source, and when there is no current match it returns null and
     * keeps the last value.
     */
    val footballLiveMatchLiveData: LiveData<FootballLiveMatch> = footballLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                LiveMatchTaskParams.fromCompetitionMatch(match.match),
                FootballLiveMatchTask(context)
            )
        }
    }

    /**
     * Emits null whenever either sport's trigger fires, telling observers that a refresh started
     * rather than carrying data.
     */
    val onMatchChangedLiveData: LiveData<Any?> = MediatorLiveData<Any?>().apply {
        addSource(footballLiveDataTrigger) {
            value = null
        }
        addSource(basketLiveDataTrigger) {
            value = null
        }
    }

    val basketLiveMatchLiveData: LiveData<BasketLiveMatch> = basketLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                LiveMatchTaskParams.fromCompetitionMatch(match.match),
                BasketLiveMatchTask(context)
            )
        }
    }

    val footballStatsLiveData: LiveData<FootballMatchStatsData> = footballLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                FootballStatsTaskParams.fromCompetitionMatch(match.match),
                FootballStatsTask(context)
            )
        }
    }

    val basketTeamStatsLiveData: LiveData<BasketTeamStatsEntry> = basketLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                BasketTeamStatsTaskParams.fromCompetitionMatch(match.match),
                BasketTeamStatsTask(context, BasketTeamStatsMapper())
            )
        }
    }

    /**
     * Chained on the live match result rather than the trigger, so player stats are requested
     * after each live match update, with params built from it. A null live match falls back to
     * BasketPlayersStatsParams.EMPTY.
     */
    val basketPlayersStatsLiveData: LiveData<BasketPlayerStatsEntry> = basketLiveMatchLiveData.switchMap { match ->
        currentMatch?.let {
            val params = match?.let { BasketPlayersStatsParams.fromBasketLiveMatch(it) }
                ?: BasketPlayersStatsParams.EMPTY

            MatchAreaTaskLiveData(
                params,
                BasketPlayersStatsTask(context, BasketPlayerStatMapper())
            )
        }
    }

    val footballTimelineLiveData: LiveData<FootballTimeline> = footballLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                TimelineTaskParams.fromCompetitionMatch(match.match),
                FootballMatchTimelineTask(context)
            )
        }
    }

    val basketTimelineLiveData: LiveData<BasketTimeline> = basketLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                TimelineTaskParams.fromCompetitionMatch(match.match),
                BasketMatchTimelineTask(context)
            )
        }
    }

    /**
     * Private source of platform videos that is fed only into multiSourceVideosLiveData below.
     */
    private val dpVideosLiveData: LiveData<List<MatchAreaVideo>> = footballLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                VideosTaskParams.fromCompetitionMatch(match.match),
                VideosTask(MatchAreaVideoMapper(MatchAreaVideoTypeMapper()))
            )
        }
    }

    /**
     * Reset to an empty list by initEvs and filled by the EVS client's event callback.
     */
    private val evsEventsLiveData = MutableLiveData<List<Event>>()

    /**
     * Rebuilt on each football refresh to merge the timeline, platform videos and EVS events for
     * the user's team.
     */
    val multiSourceVideosLiveData: LiveData<List<MultiSourceVideo>> = footballLiveDataTrigger.switchMap {
        currentMatch?.let {
            MultiSourceVideosLiveData(
                context.teamId,
                footballTimelineLiveData,
                dpVideosLiveData,
                evsEventsLiveData
            )
        }
    }

    val highlightsLiveData: LiveData<List<HighLightVideo>> = footballLiveDataTrigger.switchMap {
        // isLive() is read on each trigger, so the highlights mapper uses the live flag from that
        // refresh. For example, once a match ends, the next refresh maps with false.
        multiSourceVideosLiveData.map(HighLightVideosDataMapper(isLive())::map)
    }

    // Basket videos
    val basketVideosLiveData: LiveData<List<MatchAreaVideo>> = basketLiveDataTrigger.switchMap {
        currentMatch?.let { match ->
            MatchAreaTaskLiveData(
                VideosTaskParams.fromCompetitionMatch(match.match),
                VideosTask(MatchAreaVideoMapper(MatchAreaVideoTypeMapper()))
            )
        }
    }

    /*
     * LifecycleObserver functions
     */

    override fun onResume(owner: LifecycleOwner) {
        // Posts an immediate refresh, which restarts the timer if the match is still live, and
        // then resumes EVS polling.
        resume()
        EVSClient.getInstance()?.refresh()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Removing the callbacks stops the timer until the next resume, and EVS polling is
        // cancelled with it.
        pause()
        EVSClient.getInstance()?.cancelRefresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EVSClient.getInstance()?.destroy()
    }

    fun isLive(): Boolean = currentMatch?.isLive ?: false

    private fun resume() {
        // Without a selected match there is nothing to refresh, so resume does nothing.
        if (currentMatch == null) {
            return
        }
        refreshHandler.post(refreshRunnable)
    }

    private fun pause() {
        // Removes only pending posts of refreshRunnable; tasks already started keep running.
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    private fun initEvs(match: CompetitionMatch) {
        // The events are cleared before any early return, so a match without EVS never shows the
        // previous match's EVS events.
        evsEventsLiveData.value = emptyList()
        if (match.date == null) {
            return
        }

        // The user counts as in the stadium only if the current SSID matches the configured one,
        // ignoring case. A null SSID gives false, which means OUTSIDE and the external URL.
        val isStadium = Utils.getCurrentSsid(context)?.equalsIgnoreCase(AppConfigurationHandler.getInstance().ssid) == true
        val userLocation = if (isStadium) Location.STADIUM else Location.OUTSIDE
        val evsEndpointUrl = if (isStadium) {
            AppConfigurationHandler.getInstance().evsInternalUrl
        } else {
            AppConfigurationHandler.getInstance().evsExternalUrl
        }

        // A missing URL for the chosen location leaves EVS uninitialised, and the match keeps an
        // empty event list.
        if (evsEndpointUrl.isEmpty()) {
            return
        }

        // The logger forwards EVS info and error messages to BITracker, tagged with the URL,
        // location and match id. The callback publishes each polled event list to
        // evsEventsLiveData.
        EVSClient.init(
            evsEndpointUrl,
            userLocation,
            match.date,
            object : LoggerI {
                override fun info(infoType: LogInfoType, properties: Map<String, String>) {
                    BITracker.trackEVSInfoEvent(evsEndpointUrl, userLocation, match.idMatch, infoType, properties)
                }

                override fun error(error: String) {
                    BITracker.trackEVSErrorEvent(evsEndpointUrl, userLocation, match.idMatch, error)
                }
            },
            AppConfigurationHandler.getInstance().evsPollingTime,
            { events ->
                evsEventsLiveData.value = events
            }
        )

        // Assigned only after init, so an early return above leaves the previous value in place.
        this.evsEndpointUrl = evsEndpointUrl
    }

    companion object {
        /**
         * 30 * 1000 gives 30000 ms, which is one refresh every 30 seconds while a match is live.
         */
        private const val REFRESH_TIME_MS = 30 * 1000L
    }
}
