/*
 * Opens the match area for a match push notification after looking the match up in the platform
 * calendar. handle asks findCompetitionMatch for up to three team ids one after another, each
 * request starting only from the previous callback after a miss, and navigates with the first
 * CompetitionMatch found. findCompetitionMatch queries the season calendar from
 * AppConfigurationHandler in the device language and country and filters it by match and
 * competition id. Completion is called once on every path: blank ids, a hit, or three misses.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.MatchPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MatchPushNotificationItemHandler(private val context: Context,
                                       val navigationHandler: NavigationHandler
): PushNotificationItemHandler {
    // region PushNotificationItemHandler

    override fun matches(pushNotification: PushNotification): Boolean {
        return pushNotification is MatchPushNotification
    }

    override fun handle(pushNotification: PushNotification, completion: () -> Unit) {
        if (pushNotification !is MatchPushNotification) return completion.invoke()
        val idCompetition = pushNotification.idCompetition
        val idMatch = pushNotification.idMatch
        // Without both ids no lookup is possible, so null or blank values end handling at once.
        if (idCompetition.isNullOrBlank() || idMatch.isNullOrBlank()) return completion.invoke()
        // The first attempt uses team id t186; the nested callbacks below form the fallback chain,
        // so at most three calendar requests run, strictly in sequence.
        findCompetitionMatch(idCompetition, idMatch, "t186") { match ->
            // If the match is found navigate to the match area
            if (match != null) {
                navigationHandler.navigate(AppDestinations.Destination.MATCH_AREA, bundleOf("match" to match))
                completion.invoke()
                // Returning from this lambda skips the fallback search once the match has been
                // shown.
                return@findCompetitionMatch
            }

            // If not continue searching with the next team
            findCompetitionMatch(idCompetition, idMatch, "t16928") { womenMatch ->
                if (womenMatch != null) {
                    navigationHandler.navigate(AppDestinations.Destination.MATCH_AREA, bundleOf("match" to womenMatch))
                    completion.invoke()
                    return@findCompetitionMatch
                }

                // If not continue searching with the last team
                findCompetitionMatch(idCompetition, idMatch, "6210") { match ->
                    if (match != null) {
                        navigationHandler.navigate(AppDestinations.Destination.MATCH_AREA, bundleOf("match" to match))
                        completion.invoke()
                        return@findCompetitionMatch
                    }
                    // All three team ids missed or failed, so handling ends without navigation.
                    completion.invoke()
                }
            }
        }
    }
    // endregion

    // region Private Methods

    private fun findCompetitionMatch(idCompetition: String,
                                     idMatch: String,
                                     teamId: String,
                                     completion: (CompetitionMatch?) -> Unit) {
        // Looks up one team's calendar for the configured season and reports the matching
        // CompetitionMatch, or null when it is absent or the request fails; the result arrives
        // through completion rather than a return value.
        val calendarHandler = DigitalPlatformClient.getInstance().calendarHandler
        val season = AppConfigurationHandler.getInstance().getSeason(context)
        calendarHandler.getCalendar(season,
            idCompetition,
            teamId,
            context.language,
            context.country,
            object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {
                    val competitionMatches: List<CompetitionMatch> = response as List<CompetitionMatch>
                    // A candidate must share both the match id and the competition id; the first
                    // such entry wins, and an empty list gives null.
                    val competitionMatch = competitionMatches.firstOrNull {
                        it.idMatch == idMatch && it.idCompetition == idCompetition
                    }
                    completion.invoke(competitionMatch)
                }
                override fun onError(e: DigitalPlatformClientException) {
                    // Errors are reported as null, so the caller treats them like a miss and moves
                    // on to the next team.
                    completion.invoke(null)
                }
            }
        )
    }
    // endregion
}
