/*
 * Supplies destination content for the language settings screen; the back stack entry and its
 * arguments go unused.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageView

internal val LanguageSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LanguageView()
}
