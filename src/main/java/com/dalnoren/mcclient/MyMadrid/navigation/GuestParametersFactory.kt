/*
 * Converts navigation arguments into a string-keyed map; for MATCH_AREA it first replaces the
 * serialized match with its three ids, and every other destination is converted unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toMap
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

object GuestParametersFactory {
    fun getParameters(args: Bundle?, destination: AppDestinations.Destination): Map<String, Any>? {
        return when (destination) {
            AppDestinations.Destination.MATCH_AREA -> {
                val match = (args?.getSerializable("match") as? CompetitionMatch)
                val idSeason = match?.idSeason
                val idCompetition = match?.idCompetition
                val idMatch = match?.idMatch
                // Clearing mutates the caller's bundle: the match object is dropped and only
                // IdMatch, IdSeason and IdCompetition remain, each null if the cast failed.
                args?.clear()
                args?.putString("IdMatch", idMatch)
                args?.putString("IdSeason", idSeason)
                args?.putString("IdCompetition", idCompetition)
                args?.toMap()
            }
            else -> args?.toMap()
        }
    }
}
