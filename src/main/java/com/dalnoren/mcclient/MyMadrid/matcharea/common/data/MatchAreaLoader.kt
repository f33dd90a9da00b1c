/*
 * Resolves the match to show in the match area from a Bundle. fromBundle first looks for a
 * CompetitionMatch stored under "match". If that extra is absent, it falls back to a platform
 * request built from season, competition and match ids carried in the bundle. The synchronous
 * paths call the callback before returning and hand back a NoOpCancelable. Only the request path
 * returns an MdpCancelable that wraps the pending call. Every failure, whether a missing bundle,
 * missing ids or a request error, reaches the caller as a null match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import android.content.Context
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.base.NoOpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.match.Match
import com.microsoft.mdp.sdk.service.ServiceResponseListener

object MatchAreaLoader {

    /**
     * Loads the match data from a bundle. Currently supports two sources
     * of data: as an intent extra or as the content of a push notification.
     *
     * Only [CompetitionMatch] is supported as the match extra within the bundle.
     */
    fun fromBundle(context: Context,
                   bundle: Bundle?,
                   callback: (CompetitionMatch?) -> Unit): Cancelable {
        // The safe cast gives null for a null bundle, a missing key or a value of another type.
        // All three cases fall through to the notification path.
        val match = bundle?.getSerializable("match") as? CompetitionMatch
        if (match == null) {
            // The bundle may still be null here; loadMatchFromNotificationBundle checks for that
            // itself.
            return loadMatchFromNotificationBundle(context, bundle, callback)
        } else {
            // The callback runs before fromBundle returns, so it must not depend on the returned
            // Cancelable having been stored yet.
            callback(match)
            return NoOpCancelable()
        }
    }

    private fun loadMatchFromNotificationBundle(context: Context, bundle: Bundle?, callback: (CompetitionMatch?) -> Unit): Cancelable {
        if (bundle == null) {
            callback(null)
            return NoOpCancelable()
        }
        // These keys differ from the "match" extra key and are read as strings, so ids stored
        // under another type are read as missing.
        val idSeason = bundle.getString("IdSeason")
        val idCompetition = bundle.getString("IdCompetition")
        val idMatch = bundle.getString("IdMatch")

        // All three ids are required. Whitespace-only values count as missing and produce an
        // immediate null callback with no request.
        if (!idSeason.isNullOrBlank() && !idCompetition.isNullOrBlank() && !idMatch.isNullOrBlank()) {
            // The request also sends the device language and country taken from the context.
            val cancelable = MdpCancelable(DigitalPlatformClient.instance.matchesHandler.getMatch(
                idSeason, idCompetition, idMatch, context.language, context.country, object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        // The listener is typed Any, so the response is cast to Match here.
                        val match = response as Match
                        // The Match is copied into a new CompetitionMatch so this path delivers
                        // the same type as the extra path. CompetitionMatch fields not set below
                        // keep their defaults.
                        val competitionMatch = CompetitionMatch()
                        competitionMatch.idSeason = match.idSeason
                        competitionMatch.idCompetition = match.idCompetition
                        competitionMatch.idMatch = match.idMatch
                        // Team ids, badges, goals and names are read from the nested awayTeam and
                        // homeTeam objects.
                        competitionMatch.idAwayTeam = match.awayTeam.idTeam
                        competitionMatch.idHomeTeam = match.homeTeam.idTeam
                        competitionMatch.awayTeamBadgeThumbnailUrl = match.awayTeam.badgeThumbnailUrl
                        competitionMatch.homeTeamBadgeThumbnailUrl = match.homeTeam.badgeThumbnailUrl
                        competitionMatch.awayTeamBadgeUrl = match.awayTeam.badgeUrl
                        competitionMatch.homeTeamBadgeUrl = match.homeTeam.badgeUrl
                        competitionMatch.awayTeamGoals = match.awayTeam.score
                        competitionMatch.homeTeamGoals = match.homeTeam.score
                        competitionMatch.awayTeamName = match.awayTeam.teamName
                        competitionMatch.homeTeamName = match.homeTeam.teamName
                        competitionMatch.competitionName = match.competitionName
                        competitionMatch.date = match.date
                        competitionMatch.matchDay = match.matchDay
                        competitionMatch.sport = match.sportType
                        competitionMatch.seasonName = match.seasonName
                        callback.invoke(competitionMatch)
                    }

                    // A request error gives the same null result as a bundle without ids, so
                    // callers cannot tell the two apart.
                    override fun onError(e: DigitalPlatformClientException) {
                        callback(null)
                    }
                }))
            return cancelable
        } else {
            callback(null)
            return NoOpCancelable()
        }
    }
}
