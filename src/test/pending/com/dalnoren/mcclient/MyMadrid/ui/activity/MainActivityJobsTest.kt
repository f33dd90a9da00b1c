package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start jobs through the real App, MainActivity and Hilt graph: launcher start to home (J1),
 * the tabs of the bottom bar (J2), a news deep link and an opened push (J13) to the news detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    private val newsUrl = "https://www.realmadrid.com/news/1"

    @Before
    fun device() = AppHost.runAsDevice()

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherStartsMainActivityAndReachesHomeWithBottomBar() {
        val intent = AppHost.intent()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val activity = AppHost.start(intent).get()
        val texts = AppHost.texts(activity)
        listOf(R.string.bottomnav_today, R.string.bottomnav_news, R.string.bottomnav_calendar,
            R.string.bottomnav_rmtv, R.string.bottomnav_shop).forEach {
            assertTrue("texts: $texts", texts.contains(activity.getString(it)))
        }
    }

    @Test
    fun eachTabOfTheBottomBarOpensItsRoute() {
        val activity = AppHost.start(AppHost.intent()).get()
        listOf(AppDestination.News, AppDestination.MatchSchedule, AppDestination.Rmtv,
            AppDestination.Shop, AppDestination.Today).forEach { dest ->
            NavController.instance.navigateToWithSaveState(dest.toNavDestination())
            AppHost.settle(1)
            assertEquals(dest.route, NavController.instance.getCurrentNavDest()?.destination?.route)
        }
        assertNotNull(activity)
    }

    @Test
    fun newsDeepLinkOpensTheNewsDetail() {
        val activity = AppHost.start(AppHost.intent(deepLink = "mymadrid://news?url=$newsUrl&title=News")).get()
        val web = webViews(activity.window.decorView)
        assertTrue("no web view", web.isNotEmpty())
        assertEquals(newsUrl, shadowOf(web.last()).lastLoadedUrl)
    }

    @Test
    fun openedPushRunsItsDeepLink() {
        val push = """{"title":"News","action":{"app":"mymadrid://news?url=$newsUrl"}}"""
        val activity = AppHost.start(AppHost.intent(pushJson = push)).get()
        val web = webViews(activity.window.decorView)
        assertTrue("no web view", web.isNotEmpty())
        assertEquals(newsUrl, shadowOf(web.last()).lastLoadedUrl)
    }
}
