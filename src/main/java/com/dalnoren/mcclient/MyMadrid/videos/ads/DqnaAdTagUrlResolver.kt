/*
 * Builds the video ad tag URI by adding one iu query parameter to a fixed base ad request URI. The
 * parameter's path comes from a DqnaAdConfig's language, sport and origin.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

object DqnaAdTagUrlResolver {

    private const val QUERY_KEY = "iu"
    private const val QUERY_ID = "YOUR_AD_NETWORK_ID/"
    private const val QUERY_LANG_PH = "[LANGUAGE]"
    /**
     * The placeholder is swapped for the config's language in getAdTagUri.
     */
    private const val QUERY_LANG = "${QUERY_LANG_PH}-app-video/"
    private val AD_TAG_URI = ("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&" +
            "ad_rule=1&adimpl=s&gdfp_req=1&env=vp&output=vmap&unviewed_position_start=1").toUri()

    private val AD_TAG_URI_DEBUG = ("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&" +
            "iu=/YOUR_AD_NETWORK_ID/es-app-video/prueba_test/video_app&ad_rule=1&adimpl=s&gdfp_req=1&" +
            "env=vp&output=vmap&unviewed_position_start=1&url=[referrer_url]&" +
            "description_url=[description_url]&correlator=[timestamp]").toUri()


    /**
     * Returns null unless isValid passes. For example, language es, sport futbol and origin home
     * give iu = YOUR_AD_NETWORK_ID/es-app-video/futbol/home, which appendQueryParameter
     * percent-encodes.
     */
    fun getAdTagUri(config: DqnaAdConfig): Uri? {
        return if (config.isValid()) {
            return AD_TAG_URI.buildUpon()
                .appendQueryParameter(
                    QUERY_KEY, QUERY_ID +
                            QUERY_LANG.replace(
                                QUERY_LANG_PH, config.language ?: emptyString()
                            ) + config.sport + "/" + config.origin

                ).build()
        } else {
            null
        }
    }

}
