/*
 * Maps a navigation destination to a value chosen by mode. Mode 0 and any unknown mode return the
 * route, and mode 1 returns a MatchScheduleType.
 */
package app.compose

import androidx.navigation.NavDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model.MatchScheduleType

class MatchScheduleTypeProvider(private val destination: NavDestination?, private val mode: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        val dest = destination
        return when (mode) {
            0 -> dest?.route

            1 -> {
                // "home/matchSchedule/rank" gives RANK; a null destination or any other route
                // falls back to CALENDAR.
                when (dest?.route) {
                    "home/matchSchedule/calendar" -> MatchScheduleType.CALENDAR
                    "home/matchSchedule/rank" -> MatchScheduleType.RANK
                    else -> MatchScheduleType.CALENDAR
                }
            }

            else -> dest?.route
        }
    }
}
