package com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar
import java.util.Date

/**
 * Helper class that contains methods to calculate competition matches possible days.
 */
class DateMatchesManager(val context: Context) : DateMatchesManagerI {

    /**
     * Builds a label of the candidate days plus month and year, e.g. Saturday 12 and Sunday 13
     * give "12-13 " followed by the formatted month and year and " - " and the to-be-defined text.
     */
    override fun getPossibleDays(match: CompetitionMatch): String {
        val matchDate: Date? = match.date
        val calendar = Calendar.getInstance()
        val applyDates: MutableList<Date> = mutableListOf()

        calendar.time = matchDate

        if (calendar.isDayOfWeek(Calendar.SUNDAY)) {
            //The match is at Sunday, it can be at Saturday or Sunday
            applyDates.apply {
                //Saturday date
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                add(calendar.time)
                //Sunday date
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                add(calendar.time)
            }
        } else {
            // The Match can be at Tuesday or Wednesday at Champions League or Women ChampionsLeague.
            if (match.idCompetition == AppConfigurationHandler.getInstance().championsLeagueId || match.idCompetition == AppConfigurationHandler.getInstance().womensChampionsLeagueId) {
                // The competition id is checked before the weekday, so a Champions League match on
                // a Thursday still gets only Tuesday and Wednesday.
                applyDates.apply {
                    //Tuesday date
                    calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
                    add(calendar.time)
                    //Wednesday date
                    calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
                    add(calendar.time)
                }
            } else {

                if (calendar.isDayOfWeek(Calendar.THURSDAY)) {
                    //The match is at Thursday, it can be at Tuesday, Wednesday or Thursday
                    applyDates.apply {
                        //Tuesday date
                        calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
                        add(calendar.time)
                        //Wednesday date
                        calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
                        add(calendar.time)
                        //Thursday date
                        calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
                        add(calendar.time)
                    }
                } else {
                    //Otherwise only the match day itself is possible.
                    applyDates.apply { add(calendar.time) }
                }
            }
        }

        // Days are joined by "-" and the last one gets a trailing space, e.g. Tuesday 10,
        // Wednesday 11 and Thursday 12 give "10-11-12 ".
        var stringDate = ""
        applyDates.forEach { date ->
            calendar.time = date
            stringDate += "${calendar[Calendar.DAY_OF_MONTH]}${if (applyDates.last() == date) " " else "-"}"
        }

        // The calendar still holds the last listed date, so when the days span two months the
        // month and year come from the last day.
        stringDate += calendar.time.format(POSSIBLE_DAYS_DATE_FORMAT, context.currentLocale) + " - ${context.getString(R.string.MatchToBeDefined)}"
        return stringDate
    }

    private fun Calendar.isDayOfWeek(dayOfWeek: Int): Boolean =
        this.get(Calendar.DAY_OF_WEEK) == dayOfWeek

    companion object {
        private const val POSSIBLE_DAYS_DATE_FORMAT = "MMM yyyy"
    }
}
