/*
 * Supplies destination content that shows the theme settings screen and reads nothing from the
 * back stack entry.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeScreen

internal val ThemeSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ThemeScreen()
}
