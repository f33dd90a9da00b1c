package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.audio.actions.LambdaDispatcher

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.navigation.NavTransition

@Composable
fun MatchScheduleNavGraph(modifier: Modifier, navController: NavHostController, calendarFilterState: MatchScheduleFilterState, rankFilterState: MatchScheduleFilterState) {
    val enterTransition = NavTransition.Enter.default
    val exitTransition = NavTransition.Exit.default

    // Both filter states are owned by the caller, so they outlive this graph's destinations. The
    // start route must match one that the dispatcher's route registration (selector 11) adds.
    NavHost(navController = navController, startDestination = "home/matchSchedule/calendar", modifier = modifier, enterTransition = enterTransition, exitTransition = exitTransition){
        LambdaDispatcher(calendarFilterState, rankFilterState, 11).invoke(this)
    }
}
