/*
 * Loads a team's matches season by season from the digital platform client and publishes them as
 * LiveData, grouped by month. A date is mapped to a season that starts in July, and that season
 * and the one before it are requested. Each season is split into 90-day ranges that are fetched
 * separately. matchesBySeason holds each season's state and is shared by the request callbacks and
 * notifyObservers, which rebuilds the whole list from every finished season. Becoming inactive
 * cancels the requests collected so far.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class CalendarLoader(private val context: Context,
                     private val sportType: Int) : LiveData<List<GroupedMatches>>() {

    /**
     * Keyed by a season's starting year. A key is absent if the season was never requested or
     * failed, otherwise it is Loading or Value.
     */
    internal val matchesBySeason = mutableMapOf<Int, Async<List<CompetitionMatch>>>()
    private val compositeCancelable = CompositeCancelable()
    private val teamId: String = AppConfigurationHandler.getInstance().getTeamId(sportType)

    fun loadMatchesForDate(calendar: Calendar) {
        val season = getSeason(calendar)
        // teamId was resolved with the constructor's sportType, but the requests pass the Opta
        // sport type from the configuration.
        loadSeason(season, teamId, sportType = AppConfigurationHandler.getInstance().getSportTypeForOpta(context))
        loadSeason(season - 1, teamId, sportType = AppConfigurationHandler.getInstance().getSportTypeForOpta(context))
    }

    override fun onInactive() {
        compositeCancelable.cancel()
    }

    private fun loadSeason(seasonYear: Int, teamId: String, sportType: Int) {
        // If already loading or success, do not request server again
        if (matchesBySeason[seasonYear] is Async.Loading) return
        // A finished season is published again instead of being fetched, so every call still
        // pushes a value to observers.
        if (matchesBySeason[seasonYear] is Async.Value) {
            notifyObservers()
            return
        }

        matchesBySeason[seasonYear] = Async.Loading

        //Get season dates interval
        val firstSeasonDate = Calendar.getInstance().also {
            // Calendar months are zero-based, so 6 is July. A season runs from 1 July of its year
            // to 1 July of the next year.
            it.set(seasonYear, 6, 1, 0, 0, 0)
        }
        val lastSeasonDate = Calendar.getInstance().also {
            it.set(seasonYear + 1, 6, 1, 0, 0, 0)
        }

        //Gen intervals
        val intervals = (firstSeasonDate.time to lastSeasonDate.time).chunk(DAY_CHUNK_SIZE)
        val matches = mutableListOf<CompetitionMatch>()
        // One count per interval. The callback that brings the count to zero stores the season and
        // publishes it.
        val counter = AtomicInteger(intervals.size)
        var failed = false

        intervals.forEach {
            compositeCancelable.addCancelable(loadMatchesBetweenDates(it.first, it.second, teamId, sportType) { resp ->
                if (resp == null) failed = true else matches.addAll(resp)

                // The season is stored and published only after every interval has answered.
                // Errors answer with null, so the count still reaches zero; a season with a failed
                // interval is then left out and requested again by the next call.
                if (counter.decrementAndGet() == 0) {
                    if (failed) matchesBySeason.remove(seasonYear) else matchesBySeason[seasonYear] = Async.Value(matches)
                    notifyObservers()
                }
            })
        }
    }

    internal fun notifyObservers() {
        // Get the matches of every loaded season
        val allData = matchesBySeason.values.mapNotNull { it() }.flatten()

        val distinctData = mutableListOf<CompetitionMatch>().apply {
            val ids = hashSetOf<String>()
            allData.forEach {
                // Neighbouring intervals share a boundary date and both seasons are merged here,
                // so only the first match for each key is kept.
                if (ids.add(it.getDistinctKey()))
                    add(it)
            }
        }

        //Now each month store the data
        setValue(mutableMapOf<Month, MutableList<CompetitionMatch>>().apply {
            // Matches are sorted before grouping because mutableMapOf keeps insertion order.
            // Months therefore come out in ascending date order, and each month's list is already
            // sorted.
            distinctData.sortedBy { it.date }.forEach {
                getOrPut(Month.fromCalendar(NewCalendar(it.date)), { mutableListOf() }).add(it)
            }
        }.map {
            GroupedMatches(it.key, it.value)
        })
    }

    private fun loadMatchesBetweenDates(from: Date, to: Date, teamId: String, sportType: Int, callback: (List<CompetitionMatch>?) -> Unit): Cancelable =
            MdpCancelable(DigitalPlatformClient.getInstance().calendarHandler.getMatchesByDateRange(
                    from,
                    to,
                    teamId,
                    sportType,
                    context.language,
                    context.country,
                    object : ServiceResponseListener<Any> {
                        override fun onResponse(response: Any) {
                            callback(response as List<CompetitionMatch>)
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            // An error is passed on as null so that loadSeason still counts the
                            // interval.
                            callback(null)
                        }
                    }
            ))

    /**
     * For a 365-day season and 90 days, this gives four 90-day ranges and a last range of 5 days,
     * which is five requests.
     */
    private fun Pair<Date, Date>.chunk(days: Int): List<Pair<Date, Date>> {
        val result = mutableListOf<Pair<Date, Date>>()
        val currentDate = Calendar.getInstance().apply { time = this@chunk.first }

        // Step in blocks of the given number of days
        while (currentDate.copy().addDays(days).time.before(this@chunk.second)) {
            // Calling addDays on currentDate moves the loop forward. The test above works on a
            // copy so that it does not advance.
            result.add(currentDate.time to currentDate.addDays(days).time)
        }

        result.add(currentDate.time to this@chunk.second)
        return result
    }

    /**
     * A March date gives the previous year's season, and an August date gives its own year's
     * season.
     */
    private fun getSeason(season: Calendar) = season.get(Calendar.YEAR) + if (season.get(Calendar.MONTH) >= 6) 0 else -1

    companion object {
        private const val DAY_CHUNK_SIZE = 90
    }

    private fun CompetitionMatch.getDistinctKey() = "$idSeason$idCompetition$idMatch"

    internal sealed class Async<out T> {
        /**
         * Returns the value for Value and null for Loading.
         */
        operator fun invoke(): T? = (this as? Value<T>)?.value

        internal object Loading : Async<Nothing>()

        internal data class Value<out T>(val value: T) : Async<T>()
    }
}
