/*
 * Origin values for DqnaAdConfig, which end up as the last segment of the iu path.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

object DqnaOrigins {
    const val HOME = "home"
    const val MATCH_AREA = "area_de_partido"
    const val VIDEOS = "videos"
    const val NEWS = "noticias"
}
