/*
 * Registers the settings screens as one nested graph under the route home/settings, so navigating
 * to that route opens its start destination, the menu. Each screen is a plain string route with no
 * arguments. The menu appears with the default enter transition and no exit animation. The four
 * section screens enter right to left and leave left to right.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeScreen
import com.lorneza.sdk.core.ui.navigation.NavTransition

fun NavGraphBuilder.settingsNavGraph() {
    navigation(
        startDestination = "home/settings/menu",
        route = "home/settings",
    ) {
        // This route must match startDestination above, otherwise the nested graph cannot resolve
        // its start screen.
        composable(
            route = "home/settings/menu",
            enterTransition = NavTransition.Enter.default,
            exitTransition = { ExitTransition.None },
            content = { SettingsView() }
        )

        // Routes are matched as exact strings, so renaming one here needs the same change wherever
        // it is navigated to.
        composable(
            route = "home/settings/experience",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { ExperienceView() }
        )

        composable(
            route = "home/settings/notifications",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { NotificationsView() }
        )

        composable(
            route = "home/settings/language",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { LanguageView() }
        )

        composable(
            route = "home/settings/theme",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { ThemeScreen() }
        )
    }
}
