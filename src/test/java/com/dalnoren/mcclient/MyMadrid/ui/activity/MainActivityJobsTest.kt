package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.App
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.bottomNavItemStatusKey
import com.lorneza.sdk.core.ui.navigation.NavController
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start jobs through the real App, MainActivity and Hilt graph: launcher start to home and
 * the bottom bar's five tabs, each shown selected once open. A news deep link and an
 * opened push are MainActivityLinkJobsTest's; the return from the web login is
 * MainActivityAuthJobsTest's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() = AppHost.runAsDevice()

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun launcherStartsTheAppAndReachesHomeWithBottomBar() {
        val intent = AppHost.intent()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val activity = AppHost.start(intent).get()
        assertTrue(activity.application is App)
        val texts = AppHost.texts(activity)
        listOf(R.string.bottomnav_today, R.string.bottomnav_news, R.string.bottomnav_calendar,
            R.string.bottomnav_rmtv, R.string.bottomnav_shop).forEach {
            assertTrue("texts: $texts", texts.contains(activity.getString(it)))
        }
    }

    /** The bottom bar item whose spoken label names [title]. */
    private fun bottomBarItem(activity: Activity, title: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                it.config.getOrNull(bottomNavItemStatusKey) != null &&
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.contains(title) }
            } ?: node.children.firstNotNullOfOrNull(::find)
        val root = AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        return find(root) ?: error("no bottom bar item $title; texts: ${AppHost.texts(activity)}")
    }

    @Test
    fun bottomBarOpensEachOfTheFiveTabs() {
        val activity = AppHost.start(AppHost.intent()).get()
        listOf(
            R.string.bottomnav_news to "home/news",
            R.string.bottomnav_calendar to "home/matchSchedule",
            R.string.bottomnav_rmtv to "home/rmtv",
            R.string.bottomnav_shop to "home/shop",
            R.string.bottomnav_today to "home/today",
        ).forEach { (title, route) ->
            bottomBarItem(activity, activity.getString(title)).config[SemanticsActions.OnClick].action!!.invoke()
            AppHost.settle(2, activity)
            assertTrue("$route not selected: ${AppHost.texts(activity)}", bottomBarItem(activity, activity.getString(title)).config[bottomNavItemStatusKey])
            val current = NavController.instance.getCurrentNavDest()?.navRoute
            assertTrue("$route: $current", current.orEmpty().startsWith(route))
        }
    }
}
