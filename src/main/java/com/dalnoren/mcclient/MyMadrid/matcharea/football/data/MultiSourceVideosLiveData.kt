/*
 * Merges a timeline, a list of DP videos and an optional list of EVS events into one list of
 * MultiSourceVideo, rebuilt whenever any source emits. Each source's latest value is kept in a
 * field, with null stored as an empty list, so every rebuild sees the newest snapshot of all
 * three. Team goals are paired by position with DP and EVS items in time order, and unpaired items
 * are appended as single-source entries.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventType

class MultiSourceVideosLiveData(
        private val teamId: String,
        timelineSource: LiveData<out FootballTimeline?>,
        dpSource: LiveData<out List<MatchAreaVideo>?>,
        evsSource: LiveData<out List<com.microsoft.evs.sdk.network.model.Event>?>?,
): MediatorLiveData<List<MultiSourceVideo>>() {

    /**
     * These cached snapshots start empty, so a rebuild triggered by one source before the others
     * emit treats them as having no items.
     */
    private var timelineEvents = emptyList<FootballTimelineEvent>()
    private var dpVideos = emptyList<MatchAreaVideo>()
    private var evsEvents = emptyList<com.microsoft.evs.sdk.network.model.Event>()

    init {
        addSource(timelineSource) {
            timelineEvents = it?.events ?: emptyList()
            onSources(timelineEvents, dpVideos, evsEvents)
        }
        addSource(dpSource) {
            dpVideos = it ?: emptyList()
            onSources(timelineEvents, dpVideos, evsEvents)
        }
        // Without an EVS source, evsEvents stays empty and every goal entry gets a null
        // multiAngleEvent.
        evsSource?.let {
            addSource(evsSource) {
                evsEvents = it ?: emptyList()
                onSources(timelineEvents, dpVideos, evsEvents)
            }
        }
    }

    private fun onSources(
        timelineEvents: List<FootballTimelineEvent>,
        dpVideos: List<MatchAreaVideo>,
        evsEvents: List<com.microsoft.evs.sdk.network.model.Event>,
    ) {

        val goals = timelineEvents.filter { it.textType == FootballTimelineTextEventType.GOAL }
        val goalsOfInterest = goals
                .filter { it.firstPlayer?.playerTeamId == teamId }
                .filter { it.minute != null }
                .sortedBy { it.minute }

        // DP and EVS lists are sorted and cut to the goal count so the nth goal pairs with the nth
        // item; with 3 goals and 2 DP goal videos, the third goal gets a null mainVideo.
        val dpGoals = dpVideos
                .filter { it.videoType == MatchAreaVideoType.GOALS }
                .filter { it.video.matchMinute?.toIntOrNull() != null }
                .sortedBy { it.video.matchMinute?.toIntOrNull() }
                .take(goalsOfInterest.size)
        val evsGoals = evsEvents
                .filter { it.eventType == 0 }
                .filter { it.date != null }
                .sortedBy { it.date }
                .take(goalsOfInterest.size)

        val providedGoals = goalsOfInterest.mapIndexed { index, goal ->
            MultiSourceVideo(goal, dpGoals.getOrNull(index), evsGoals.getOrNull(index))
        }
        val ids1 = dpGoals.map { it.video.id }
        val ids2 = evsGoals.map { it.id }
        // These filter the full lists, so non-goal DP videos and goal items beyond the goal count
        // become standalone entries.
        val missingDp = dpVideos.filter { it.video.id !in ids1 }
        val missingEvs = evsEvents.filter { it.id !in ids2 }

        val result = mutableListOf<MultiSourceVideo>()
        result.addAll(providedGoals)
        result.addAll(missingDp.map { MultiSourceVideo(null, it, null) })
        result.addAll(missingEvs.map { MultiSourceVideo(null, null, it) })

        value = result
    }
}
