/*
 * Loads the team's next match and its match status through two concurrent platform requests and
 * delivers them together as one NextMatchTaskResponse. An AtomicInteger starts at 2, and both the
 * success and error handlers of each request decrement it. Only the handler that reaches zero
 * invokes the callback, so it fires after both requests have finished, with null for any part that
 * failed. Both requests are registered in one CompositeCancelable, so cancel() stops them
 * together.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.calendar.MatchStatus
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class NextMatchStatusTask(private val context: Context,
                          private val sport: Int): ParametrizedTask<NextMatchTaskResponse> {
    /**
     * This composite lives as long as the task, so each call to execute adds two more requests to
     * it.
     */
    private val cancelable = CompositeCancelable()

    override fun execute(callback: (NextMatchTaskResponse) -> Unit) {
        // The count equals the number of requests. For example, if the status arrives first the
        // count goes 2 to 1 and nothing is sent; when the match arrives it goes 1 to 0 and the
        // callback fires.
        val counter = AtomicInteger(2)
        // These locals are captured by both listeners and read by whichever handler finishes last.
        var nextMatch: CompetitionMatch? = null
        var nextMatchStatus: MatchStatus? = null

        // Requests for sport 3 are made as sport 1
        val sportForRequest = if (sport != 3) sport else 1

        // The team id lookup uses the original sport, even when sportForRequest has been mapped.
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.instance.calendarHandler.getNextMatch(
                AppConfigurationHandler.getInstance().getTeamId(sport),
                1,
                sportForRequest,
                context.language,
                context.country,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        // The first element of the returned list is taken as the next match, so an
                        // empty list yields a null match.
                        nextMatch = (response as List<*>).firstOrNull() as CompetitionMatch?
                        if (counter.decrementAndGet() == 0) {
                            callback(NextMatchTaskResponse(nextMatch, nextMatchStatus))
                        }
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // A failed match request is reported as a null match, while the status
                        // request still counts toward the total.
                        nextMatch = null
                        if (counter.decrementAndGet() == 0) {
                            callback(NextMatchTaskResponse(nextMatch, nextMatchStatus))
                        }
                    }
                })))

        // Unlike getNextMatch, this request passes only the language and no country.
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.instance.calendarHandler.getNextMatchStatus(
                AppConfigurationHandler.getInstance().getTeamId(sport),
                sportForRequest,
                context.language, object : ServiceResponseListener<Any> {
            override fun onResponse(response: Any) {
                nextMatchStatus = response as MatchStatus
                if (counter.decrementAndGet() == 0) {
                    callback(NextMatchTaskResponse(nextMatch, nextMatchStatus))
                }
            }

            override fun onError(e: DigitalPlatformClientException) {
                // A failed status request is reported as a null status.
                nextMatchStatus = null
                if (counter.decrementAndGet() == 0) {
                    callback(NextMatchTaskResponse(nextMatch, nextMatchStatus))
                }
            }
        })))
    }

    /**
     * This cancels both requests of the current execution through the shared composite.
     */
    override fun cancel() {
        cancelable.cancel()
    }
}
