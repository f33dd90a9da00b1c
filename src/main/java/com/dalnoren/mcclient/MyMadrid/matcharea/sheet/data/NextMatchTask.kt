/*
 * Fetches the team's next match from the digital platform client. It reports that match only if
 * its season, competition and match ids equal the requested ones, and null otherwise. The request
 * handle is kept so that cancel can stop it.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * sportType selects the team id from configuration; optaSportType is passed straight through to
 * getNextMatch.
 */
class NextMatchTask(
    private val context : Context,
    private val sportType: Int,
    private val optaSportType: Int)
    : ParametrizedTaskWithParams<NextMatchTaskParams, CompetitionMatch?> {


    private var cancelable: Cancelable by autoCancelable()

    override fun execute(
        input: NextMatchTaskParams,
        callback: (result: CompetitionMatch?) -> Unit
    ) {

        // The team id comes from configuration, and language and country come from the context;
        // the returned call is wrapped for cancellation below.
        val matchCall = DigitalPlatformClient.instance.calendarHandler.getNextMatch(
            AppConfigurationHandler.getInstance().getTeamId(sportType),
            1,
            optaSportType,
            context.language,
            context.country,
            object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {

                    // Only the upcoming match that matches the requested season, competition and match
                    callback(
                        (response as List<CompetitionMatch>).firstOrNull {
                            it.idSeason == input.idSeason
                                    && it.idCompetition == input.competitionId
                                    && it.idMatch == input.matchId
                        }
                    )
                }

                // Errors report null, the same result as no matching match, so callers cannot tell
                // the two apart.
                override fun onError(e: DigitalPlatformClientException) {
                    callback(null)
                }
            }
        )

        // Stored after the request starts, so cancel acts on the request stored last.
        cancelable = MdpCancelable(matchCall)
    }

    override fun cancel() {
        cancelable.cancel()
    }
}
