/*
 * Builds the match schedule screen by obtaining its view model, wiring it to the host lifecycle
 * and navigation, and stacking a toolbar above a nested nav graph. Under tests the activity from
 * the context serves as view model owner, and initialization and lifecycle observation are
 * skipped. An interceptor made per NavHostController is registered on the view model's navigation
 * controller and removed on disposal. The toolbar and nav graph share one filter state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.MatchScheduleNavGraph
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.MatchScheduleNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleToolbar
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.rememberMatchScheduleFilterState
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.navigation.NavGraphNavigatorHandler
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun MatchScheduleView() {
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests, a missing owner fails at once with an IllegalStateException.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    val viewModel = hiltViewModel<MatchScheduleViewModel>(owner)

    // [Hilt] Start initialization
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        // Let the view model observe the lifecycle of the current owner
        val lifeCycleOwner = LocalLifecycleOwner.current
        // Keyed on owner and view model, so the observer moves when either changes and is not left
        // on an old lifecycle.
        DisposableEffect(lifeCycleOwner, viewModel) {
            lifeCycleOwner.lifecycle.addObserver(viewModel)
            onDispose { lifeCycleOwner.lifecycle.removeObserver(viewModel) }
        }
    }

    val filterState = rememberMatchScheduleFilterState()
    val dialogState = rememberMatchScheduleFilterState()
    val navHostController = rememberNavController()

    // Registration sits inside remember so it happens once per controller; the DisposableEffect
    // below removes this same instance.
    val interceptor = remember(navHostController) {
        val controllerInterceptor = MatchScheduleNavControllerInterceptor(
            NavGraphNavigatorHandler(navHostController)
        )

        viewModel.navController.get().addInterceptor(controllerInterceptor)
        controllerInterceptor
    }

    // Runs once per filterState instance; each opening of the calendar filter is tracked.
    LaunchedEffect(filterState) {
        // filter drops closings, and snapshotFlow skips unchanged values, so a filter that stays
        // open is tracked once.
        snapshotFlow { filterState.show }.filter { it }.collect { viewModel.trackFilterButton() }
    }

    DisposableEffect(interceptor) {
        onDispose { viewModel.navController.get().removeInterceptor(interceptor) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite),
        verticalArrangement = Arrangement.Top,
    ) {
        // Toolbar
        MatchScheduleToolbar(calendarFilterState = filterState, onTabSelected = viewModel::onTabSelected)

        // NavHost
        MatchScheduleNavGraph(Modifier, navHostController, filterState, dialogState)
    }
}

@Composable
@Preview
fun MatchScheduleViewContentPreview() {
        MatchScheduleView()
}
