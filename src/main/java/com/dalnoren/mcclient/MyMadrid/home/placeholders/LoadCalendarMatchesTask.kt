/*
 * Loads the matches in the month of a given calendar for one team. execute derives the first and
 * last day of that month and requests matches in that range with the configured sport type,
 * language and country. It stores the request handle so that cancel can stop it. A failed request
 * reaches the callback as an empty list, so the callback always receives a list.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import java.util.Calendar

class LoadCalendarMatchesTask(private val context: Context) :
    ParametrizedTaskWithParams<LoadCalendarMatchesTaskParams, List<CompetitionMatch>> {

    /**
     * cancel acts on the handle stored by the most recent execute call.
     */
    private var cancelable: Cancelable by autoCancelable()

    override fun cancel() {
        cancelable.cancel()
    }

    override fun execute(
        taskParameters: LoadCalendarMatchesTaskParams,
        callback: (List<CompetitionMatch>) -> Unit
    ) {

        // Actual bounds follow the calendar's own month, so a 30-day month gives 1 and 30.
        val minimum = taskParameters.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maximum = taskParameters.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Cloning leaves the caller's calendar unchanged. The time of day is kept from the input,
        // so the range runs from that time on the first day to that time on the last day.
        val minimumDate = taskParameters.calendar.clone() as Calendar
        minimumDate.set(Calendar.DAY_OF_MONTH, minimum)
        val monthStart = minimumDate.time

        val maximumDate = taskParameters.calendar.clone() as Calendar
        maximumDate.set(Calendar.DAY_OF_MONTH, maximum)
        val monthEnd = maximumDate.time

        val matchesRequest =
            DigitalPlatformClient.getInstance().calendarHandler.getMatchesByDateRange(
                monthStart,
                monthEnd,
                taskParameters.teamId,
                AppConfigurationHandler.getInstance().getSportTypeForOpta(context),
                context.language,
                context.country,
                object : ServiceResponseListener<List<CompetitionMatch>> {
                    override fun onError(e: DigitalPlatformClientException) {
                        // Callers cannot tell a failed request from a month without matches, since
                        // both arrive as an empty list.
                        callback(emptyList())
                    }

                    override fun onResponse(response: List<CompetitionMatch>) {
                        callback(response)
                    }
                }
            )

        // The handle is stored only after the request has been started, so a cancel made during
        // execute acts on the previous handle.
        this.cancelable = MdpCancelable(matchesRequest)
    }
}
