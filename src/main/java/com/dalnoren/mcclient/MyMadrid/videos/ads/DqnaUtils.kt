/*
 * Builds DqnaAdConfig instances from the context's base language and sport type, turning the sport
 * number into a sport name.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import java.util.Locale

object DqnaUtils {

    private const val FOOTBALL = "futbol"
    private const val BASKET = "baloncesto"
    private const val WOMENFOOTBALL = "futbol_femenino"


    fun sanitizeSport(context: Context) = sanitizeSport(context.sportType)

    /**
     * Only 1, 2 and 3 map to names. Any other value gives null, which makes the config invalid, so
     * no ad URI is produced.
     */
    fun sanitizeSport(sport: Int): String? {
        return when (sport) {
            1 -> FOOTBALL
            2 -> BASKET
            3 -> WOMENFOOTBALL
            else -> null
        }
    }

    fun buildDqnaConfig(context: Context, origin: String?): DqnaAdConfig {
        // The language is lowercased with the default locale before it becomes a segment of the iu
        // path.
        val language = context.baseLanguage.lowercase(Locale.getDefault())
        return DqnaAdConfig(origin, language, sanitizeSport(context))
    }
}
