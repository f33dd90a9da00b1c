/*
 * Wraps a platform Video together with the category it is shown under.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.microsoft.mdp.sdk.model.videos.Video

class MatchAreaVideo(
        val video: Video,
        val videoType: MatchAreaVideoType
)
