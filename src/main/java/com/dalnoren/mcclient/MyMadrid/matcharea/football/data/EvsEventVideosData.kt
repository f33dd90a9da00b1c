/*
 * Pairs one EVS event with a list of videos, and neither field can be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.microsoft.evs.sdk.network.model.Event
import com.microsoft.evs.sdk.network.model.Video

class EvsEventVideosData(
    val event: Event,
    val videos: List<Video>
)
