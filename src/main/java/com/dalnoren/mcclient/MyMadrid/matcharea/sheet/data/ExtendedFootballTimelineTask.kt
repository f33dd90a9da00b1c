/*
 * Builds a match timeline whose event players carry extended details from the team roster. The
 * timeline task and the roster request start together. Each callback stores its result in a shared
 * local and decrements a counter, and only the callback that brings the counter to zero merges
 * both results and calls back. Both requests sit in one composite, so a single cancel stops them.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.TimelineTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchTimelineTask
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimeline
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers.ExtendedPlayerInfoMapper
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class ExtendedFootballTimelineTask(private val context: Context) : ParametrizedTaskWithParams<ExtendedFootballTimelineTaskParams, FootballTimeline> {

    /**
     * Holds the composite from the latest execute call; cancel forwards to it.
     */
    private var cancelable: Cancelable by autoCancelable()

    override fun execute(input: ExtendedFootballTimelineTaskParams, callback: (FootballTimeline) -> Unit) {
        val composite = CompositeCancelable()
        // Two requests run in parallel; the result is merged once both have finished
        val counter = AtomicInteger(2)
        // These defaults let the merge read both variables whichever result arrives first.
        var eventsResult = FootballTimeline.EMPTY
        var playersResult: List<PlayerBasicInfo> = emptyList()

        val footballMatchTimelineTask = FootballMatchTimelineTask(context)
        footballMatchTimelineTask.execute(TimelineTaskParams(input.idSeason, input.competitionId, input.matchId)) {
            eventsResult = it
            // Example: if the timeline lands first, the counter goes from 2 to 1 and nothing is
            // emitted. The roster response then takes it to 0 and triggers the single merge.
            if (counter.decrementAndGet() == 0) callback(mergeData(eventsResult, playersResult))
        }

        composite.addCancelable(footballMatchTimelineTask)
        composite.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().teamsHandler.getTeamPlayers(input.teamId, context.language,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        playersResult = response as List<PlayerBasicInfo>
                        if (counter.decrementAndGet() == 0) callback(mergeData(eventsResult, playersResult))
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // A failed roster lookup still lets the timeline through, with its events
                        // keeping their original players.
                        playersResult = emptyList()
                        if (counter.decrementAndGet() == 0) callback(mergeData(eventsResult, playersResult))
                    }
                })))

        cancelable = composite
    }

    override fun cancel() {
        cancelable.cancel()
    }

    private fun mergeData(timeline: FootballTimeline, players: List<PlayerBasicInfo>): FootballTimeline {
        val mapper = ExtendedPlayerInfoMapper(context.language)
        // The roster is converted once here and then searched for each event.
        val extendedPlayers = players.map(mapper::map)
        return timeline.copy(events = timeline.events?.map {
            // An event player is replaced by the roster entry with the same playerId; for example,
            // a firstPlayer with id 7 becomes the extended entry for 7. With no match, the event's
            // original player is kept.
            val firstPlayer = extendedPlayers.firstOrNull { PlayerInfo -> PlayerInfo.playerId == it.firstPlayer?.playerId } ?: it.firstPlayer
            val secondPlayer = extendedPlayers.firstOrNull { PlayerInfo -> PlayerInfo.playerId == it.secondPlayer?.playerId } ?: it.secondPlayer
            // Only the two player fields change; other event fields and the rest of the timeline
            // are copied as they are.
            it.copy(firstPlayer = firstPlayer, secondPlayer = secondPlayer)
        })
    }
}
