/*
 * Creates destination content from one captured value and a route id. Ids 0 and 1 need a
 * MatchScheduleFilterState; any other id, such as 2 or -1, needs an AuthConfigData and passes the
 * entry's "userName" argument, which is null when arguments or key are missing.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankView
import com.lorneza.sdk.auth.ui.view.AuthPasswordView
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData

// Route content picked by routeId: calendar, ranking, or the password screen of the auth flow.
internal fun ScheduleAndAuthRoutes(
    captured: Any?,
    routeId: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    when (routeId) {
        // A captured value of the wrong type throws when this destination composes, not when the
        // lambda is built.
        0 -> CalendarView(filterState = captured as MatchScheduleFilterState)
        1 -> RankView(filterState = captured as MatchScheduleFilterState)
        else -> AuthPasswordView(
            authConfig = captured as AuthConfigData,
            userName = backStackEntry.arguments?.getString("userName"),
        )
    }
}
