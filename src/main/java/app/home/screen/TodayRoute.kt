/*
 * Supplies destination content for the today screen; the back stack entry passed in goes unused.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayView

internal val TodayRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TodayView()
}
