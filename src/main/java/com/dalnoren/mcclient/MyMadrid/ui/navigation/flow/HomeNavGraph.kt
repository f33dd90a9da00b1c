/*
 * Sets up the home tab graph: a NavHost with the shared default enter and exit transitions,
 * starting at the today route. It registers five string routes, one for each bottom bar tab. Four
 * take their content from route lambdas declared elsewhere. The today route wraps TodayView in a
 * local composable.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import app.home.screen.MatchScheduleRoute
import app.home.screen.NewsRoute
import app.home.screen.RmtvRoute
import app.home.screen.StoreRoute
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayView
import com.lorneza.sdk.core.ui.navigation.NavTransition

@Composable
fun HomeNavGraph(modifier: Modifier, navController: NavHostController) {
    // The start destination must equal a route registered in this builder. The five routes are
    // the tabs of the bottom bar.
    NavHost(navController = navController, startDestination = "home/today", modifier = modifier, enterTransition = NavTransition.Enter.default, exitTransition = NavTransition.Exit.default) {
        composable(route = "home/today") {
            todayScreen()
        }
        // The route lambda is passed directly as destination content, so its type must match the
        // content parameter of composable.
        composable(route = "home/news", content = NewsRoute)
        composable(route = "home/matchSchedule", content = MatchScheduleRoute)
        composable(route = "home/rmtv", content = RmtvRoute)
        composable(route = "home/shop", content = StoreRoute)
    }
}

/**
 * The Today tab.
 */
@Composable
fun todayScreen() {
    // This is kept as a separate function so the today destination stays a one-line call inside
    // the graph builder.
    TodayView()
}
