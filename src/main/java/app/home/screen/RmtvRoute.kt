/*
 * Supplies destination content that shows the RMTV screen, leaving the back stack entry it
 * receives unused.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVView

internal val RmtvRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RMTVView()
}
