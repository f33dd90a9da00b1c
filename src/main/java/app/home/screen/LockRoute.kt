/*
 * Supplies destination content for the lock screen, shown without reading anything from the back
 * stack entry.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockView

internal val LockRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LockView()
}
