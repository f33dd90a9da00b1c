/*
 * Pairs a highlight's required MultiSourceVideo with a MatchAreaVideoType that may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType

data class HighLightVideo(val multiSourceVideo: MultiSourceVideo, val type: MatchAreaVideoType?)
