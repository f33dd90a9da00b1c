package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.lorneza.sdk.core.ui.navigation.NavTransition

@Composable
fun HomeNavGraph(modifier: Modifier, navController: NavHostController) {
    // The start destination must equal a route registered in this builder. "home/today" is the
    // only route, so this graph has one screen.
    NavHost(navController = navController, startDestination = "home/today", modifier = modifier, enterTransition = NavTransition.Enter.default, exitTransition = NavTransition.Exit.default) {
        composable(route = "home/today") {
            todayScreen()
        }
    }
}
