/*
 * Supplies destination content for the notification settings screen, ignoring the back stack entry
 * and any arguments it carries.
 */
package app.home.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsView

internal val NotificationsSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NotificationsView()
}
