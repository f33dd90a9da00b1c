/*
 * Gives each MultiSourceVideo a MatchAreaVideoType and decides which videos reach the highlight
 * list, with rules that depend on isLive. Videos with a main video come first, in input order, and
 * take that main video's type. The rest follow: their type comes from the multi-angle event's
 * eventType, or else from whether they have a timeline event.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.HighLightVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class HighLightVideosDataMapper(
    private val isLive: Boolean
) : Mapper<List<MultiSourceVideo>, List<HighLightVideo>> {
    override fun map(input: List<MultiSourceVideo>): List<HighLightVideo> {
        val videos = mutableListOf<HighLightVideo>()

        val hasAnyMainVideo = input.any { it.mainVideo != null }
        val hasAnyMultiAngleEvent = input.any { it.multiAngleEvent != null }

        // Without any main video or multi-angle event, every video is shown as a goal
        if (!isLive && !(hasAnyMainVideo || hasAnyMultiAngleEvent)) {
            // This is reached only when not live, and the result keeps the input's order and size.
            return input.map { HighLightVideo(it, MatchAreaVideoType.GOALS) }
        }

        val videosWithMainVideo = input
            .filter { it.mainVideo != null }
            .map { HighLightVideo(it, it.mainVideo?.videoType) }
        videos.addAll(videosWithMainVideo)

        val multiAngleMapped = input
            .filter { it.mainVideo == null }
            .map { video ->
                val getVideoType: MatchAreaVideoType = when (video.multiAngleEvent?.eventType) {
                    // For example, eventType 0 gives GOALS and 4 gives SUMMARY. A missing
                    // multi-angle event, or any value outside 0..9, falls through to the
                    // timeline-event check.
                    0 -> MatchAreaVideoType.GOALS
                    in 1..9 -> MatchAreaVideoType.SUMMARY
                    else -> {
                        if (video.timelineEvent != null) {
                            MatchAreaVideoType.GOALS
                        } else
                            MatchAreaVideoType.SUMMARY
                    }
                }

                HighLightVideo(video, getVideoType)
            }

        if (isLive) {
            videos.addAll(multiAngleMapped)
        } else {
            // When not live, videos with neither a main video nor a multi-angle event are dropped
            // here, so the output can be shorter than the input.
            videos.addAll(multiAngleMapped.filter { it.multiSourceVideo.multiAngleEvent != null })
        }

        return videos
    }
}
