/*
 * Supplies navigation destination content that shows the experience settings screen and ignores
 * the back stack entry passed in.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceView

internal val ExperienceSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ExperienceView()
}
