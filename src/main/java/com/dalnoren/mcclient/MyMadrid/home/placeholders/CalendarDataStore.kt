/*
 * Caches calendar matches per day for one sport type and hands them to callers through a callback.
 * On a miss it runs LoadCalendarMatchesTask with the configured team id for that sport, then
 * stores the result before calling back. On a hit it calls back at once with the stored list.
 * cancel stops the task, and clearCache empties the map so later requests load again.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

import java.util.Calendar

class CalendarDataStore(
    context: Context,
    private val sportType: Int,
) : Cancelable {

    companion object {
        private const val TAG = "CalendarDataStore"
    }

    private val loadCalendarMatchesTask = LoadCalendarMatchesTask(context)
    private val matchesByDate = mutableMapOf<Calendar, List<CompetitionMatch>>()

    override fun cancel() {
        loadCalendarMatchesTask.cancel()
    }

    fun loadMatchesForDate(calendar: Calendar, callback: (List<CompetitionMatch>) -> Unit) {
        Logger.getInstance().d(TAG, "Requested data for ${calendar.time}")
        // Lookup depends on Calendar equality, which compares the instant and calendar settings
        // such as time zone, so a key mutated after it is stored is no longer found.
        if (matchesByDate[calendar] == null) {
            Logger.getInstance()
                .d(TAG, "No data in cache for ${calendar.time}. Requesting...")
            loadCalendarMatchesTask.execute(
                taskParameters = LoadCalendarMatchesTaskParams(
                    calendar = calendar,
                    teamId = AppConfigurationHandler.getInstance().getTeamId(sportType),
                    sportType = sportType
                ),
                callback = { result ->
                    Logger.getInstance().d(TAG, "${result.size} matches loaded for ${calendar.time}.")
                    matchesByDate[calendar] = result
                    callback(result)
                }
            )
        } else {
            Logger.getInstance().d(TAG, "Data found in cache for ${calendar.time}.")
            callback(matchesByDate[calendar] ?: emptyList())
        }
    }

    fun clearCache() {
        matchesByDate.clear()
    }
}
