/*
 * Supplies destination content that shows the splash screen without reading the back stack entry.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashView

internal val SplashRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SplashView()
}
