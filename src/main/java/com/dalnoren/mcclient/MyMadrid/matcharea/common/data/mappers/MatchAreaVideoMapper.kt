/*
 * Wraps an SDK Video in a MatchAreaVideo, pairing it with one type chosen by
 * MatchAreaVideoTypeMapper.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.videos.Video

class MatchAreaVideoMapper(
    private val matchAreaVideoTypeMapper: MatchAreaVideoTypeMapper
) : Mapper<Video, MatchAreaVideo> {

    /**
     * A null videoTypes list is passed on as empty, which the type mapper turns into SUMMARY.
     */
    override fun map(input: Video): MatchAreaVideo =
        MatchAreaVideo(
            video = input,
            videoType = matchAreaVideoTypeMapper.map(input.videoTypes ?: listOf())
        )

}
