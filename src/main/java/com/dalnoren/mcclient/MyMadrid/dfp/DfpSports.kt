/*
 * Maps the app's numeric sport type to the sport segment used in ad configurations.
 */
package com.dalnoren.mcclient.MyMadrid.dfp

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import kotlin.jvm.JvmStatic

object DfpSports {
    const val BASKET = "baloncesto"
    const val FOOTBALL = "futbol"
    const val WOMENFOOTBALL = "futbol_femenino"

    /**
     * Reads the sport type from the context, then applies the same mapping, so unknown types give
     * an empty string.
     */
    @JvmStatic
    fun fromContext(context: Context) = fromSportType(context.sportType)

    // Sport types: 1 football, 2 basketball, 3 women's football
    @JvmStatic
    fun fromSportType(sport: Int) = when (sport) {
        1 -> FOOTBALL
        2 -> BASKET
        3 -> WOMENFOOTBALL
        else -> emptyString()
    }
}
