package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.lorneza.sdk.core.ui.navigation.NavTransition

fun NavGraphBuilder.settingsNavGraph() {
    // Navigating to "home/settings" opens the menu, because startDestination must name one of the
    // child routes below.
    navigation(
        startDestination = "home/settings/menu",
        route = "home/settings",
    ) {
        // The menu uses the default enter and no exit animation, unlike the detail screens below,
        // which slide in right-to-left and out left-to-right.
        composable(
            route = "home/settings/menu",
            enterTransition = NavTransition.Enter.default,
            exitTransition = { ExitTransition.None },
            content = { SettingsMenuScreen() }
        )

        composable(
            route = "home/settings/experience",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { ExperienceSettingsScreen() }
        )

        composable(
            route = "home/settings/notifications",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { NotificationSettingsScreen() }
        )

        composable(
            route = "home/settings/language",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { LanguageSettingsScreen() }
        )

        composable(
            route = "home/settings/theme",
            enterTransition = NavTransition.Enter.rightToLeft,
            exitTransition = NavTransition.Exit.leftToRight,
            content = { ThemeSettingsScreen() }
        )
    }
}
