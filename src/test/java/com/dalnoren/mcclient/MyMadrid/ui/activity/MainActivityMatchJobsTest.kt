package com.dalnoren.mcclient.MyMadrid.ui.activity

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavController
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J4 from the program's start: the calendar card's squad button opens the match centre of its
 * match (the diary's first match carries the Evrato id the button needs).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityMatchJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() {
        AppHost.runAsDevice()
        AppHost.onboardingDone()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    /** Clicks the nearest clickable holding the first node that shows [label] (text or content description). */
    private fun click(activity: MainActivity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == label }
            } ?: node.children.firstNotNullOfOrNull(::find)
        var node = find(AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        assertTrue("no $label in ${AppHost.texts(activity)}", node != null)
        activity.runOnUiThread { node!!.config[SemanticsActions.OnClick].action!!.invoke() }
        AppHost.settle(3, activity)
    }

    @Test
    fun theCalendarCardsSquadButtonOpensTheMatchCentreOfItsMatch() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        AppHost.open(activity, AppDestination.MatchSchedule.toNavDestination())
        click(activity, activity.getString(com.dalnoren.mcclient.MyMadrid.R.string.rm_squad_header_label))

        val route = NavController.instance.getCurrentNavDest()?.navRoute.orEmpty()
        assertTrue(route, route.startsWith("home/matchSchedule/peltaVioDetail/"))
        val centre = AppHost.texts(activity)
        listOf("Real Madrid", "Sevilla").forEach { assertTrue("match centre: $centre", it in centre) }
    }
}
