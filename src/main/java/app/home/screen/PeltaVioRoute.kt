package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioView

/**
 * Shows PeltaVioView without reading any argument from the back stack entry.
 */
internal val PeltaVioRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PeltaVioView()
}
