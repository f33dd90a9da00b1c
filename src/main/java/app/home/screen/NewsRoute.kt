/*
 * Supplies destination content that shows the news screen and reads nothing from the back stack
 * entry.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsView

internal val NewsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NewsView()
}
