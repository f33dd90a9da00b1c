/*
 * Turns a fixed video feed into its URL by asking the shared app configuration singleton.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler

class StaticLiveVideoUrlResolver(private val context: Context){

    /**
     * As an expression, the when must cover every enum constant, so a new value will not compile
     * until it gets a branch.
     */
    fun resolveUrlForStaticLiveVideo(staticLiveVideo:StaticLiveVideo) = when(staticLiveVideo){
        // Only this and the live-match getter use the resolver's Context.
        StaticLiveVideo.RM_TV -> AppConfigurationHandler.getInstance().getRealMadridTVUrl(context)
        StaticLiveVideo.MIXED_ZONE -> AppConfigurationHandler.getInstance().getCameraMixZoneUrl()
        StaticLiveVideo.CHANGING_ROOM -> AppConfigurationHandler.getInstance().getCameraTunnelUrl()
        StaticLiveVideo.LIVE_MATCH -> AppConfigurationHandler.getInstance().getLiveCameraUrl(context)
        StaticLiveVideo.LIVE_MATCH_STREAMING -> AppConfigurationHandler.getInstance().getMatchLiveStreaming()
        StaticLiveVideo.LIVE_MATCH_HIGHLIGHTS -> AppConfigurationHandler.getInstance().getMatchLiveHighlights()
    }
}
