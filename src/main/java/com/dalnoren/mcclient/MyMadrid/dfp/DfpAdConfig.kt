/*
 * Holds the settings of one ad request and builds its ad unit path from them.
 */
package com.dalnoren.mcclient.MyMadrid.dfp

import com.google.android.gms.ads.AdSize

data class DfpAdConfig(
        val projectId: String,
        val language: String,
        val screen: String,
        val sport: String,
        val position: String,
        val adSizes: List<AdSize>,
        val customParams: Map<String, String> = emptyMap()
) {

    /**
     * For example, project P, language en, sport futbol, screen home and position banner_top give
     * "/P/en-app/futbol/home/banner_top".
     */
    fun toAdUnitId(): String =
            "/$projectId/$language-app/$sport/$screen/$position"
}
