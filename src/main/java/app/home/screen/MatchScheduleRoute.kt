/*
 * Supplies destination content for the match schedule screen; the back stack entry and its
 * arguments go unused.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleView

internal val MatchScheduleRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MatchScheduleView()
}
