package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventMinute
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventPlayerName

// A MultiSourceVideo represents a Video (possibly from DP, EVS or both) and its association
// to a generic Timeline Event (possibly none). Equality is based on the ids of the sources present.
class MultiSourceVideo(
    val timelineEvent: FootballTimelineEvent?,
    val mainVideo: MatchAreaVideo?,
    val multiAngleEvent: com.microsoft.evs.sdk.network.model.Event?,
) {

    /**
     * The player name comes from EVS first, then the timeline, then the DP video's first main
     * actor.
     */
    val eventPlayerName =
        (multiAngleEvent?.eventPlayerName) ?: timelineEvent?.firstPlayer?.playerName
        ?: (mainVideo?.video?.mainActors?.firstOrNull())

    val eventMinute: Int? =
    timelineEvent?.minute ?: mainVideo?.video?.matchMinute?.toIntOrNull() ?: multiAngleEvent?.eventMinute

    override fun equals(other: Any?): Boolean =
        other is MultiSourceVideo &&
                other.timelineEvent?.idEvent == timelineEvent?.idEvent &&
                other.mainVideo?.video?.id == mainVideo?.video?.id &&
                other.multiAngleEvent?.id == multiAngleEvent?.id

    /**
     * Product of the sources' id hashes, with an absent source counting as 1. Equal objects share
     * the same ids, so their hashes match. A video with only a DP id hashes to that id's hash.
     */
    override fun hashCode(): Int =
        (timelineEvent?.idEvent?.hashCode() ?: 1) *
                (mainVideo?.video?.id?.hashCode() ?: 1) *
                (multiAngleEvent?.id?.hashCode() ?: 1)
}
