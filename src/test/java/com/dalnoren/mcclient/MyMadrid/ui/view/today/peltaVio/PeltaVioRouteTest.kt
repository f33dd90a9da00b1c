package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.DestinationRoutes
import com.lorneza.sdk.core.ui.navigation.NavGraphNavigatorHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opening the match centre for a match hands its id to the screen's view model, whose saved
 * state is where PeltaVioViewModel reads "matchId" from.
 */
@RunWith(RobolectricTestRunner::class)
class PeltaVioRouteTest {
    private val composeRule = createComposeRule()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager)
                .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain =
        RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    class SavedStateHolder(val handle: SavedStateHandle) : ViewModel()

    @Test
    fun matchIdReachesTheScreenViewModel() {
        lateinit var navController: NavHostController
        var handle: SavedStateHandle? = null
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                composable(DestinationRoutes.MATCH_CENTER_DETAIL) {
                    handle = viewModel { SavedStateHolder(createSavedStateHandle()) }.handle
                }
            }
        }

        composeRule.runOnIdle {
            NavGraphNavigatorHandler(navController).navigate(
                AppDestination.PeltaVioDetail.toNavDestination(AppDestination.PeltaVioDetail.args("12", "9")),
                null,
                null,
            )
        }
        composeRule.waitForIdle()

        assertEquals("12", handle?.get<String>("matchId"))
    }
}
