/*
 * Supplies destination content for the store screen, ignoring the back stack entry it receives.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreView

internal val StoreRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    StoreView()
}
