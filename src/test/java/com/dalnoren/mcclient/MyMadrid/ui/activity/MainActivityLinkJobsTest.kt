package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.App
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.bottomNavItemStatusKey
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.BANNER_IMAGE_TEST_TAG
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
 * A news deep link, an opened push and the RMTV banner's store page through the
 * real App and MainActivity. The link is held back until the app is ready (RootViewModel dispatches
 * it once the onboarding and the consent are done), so the device is one where the app was set up
 * before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityLinkJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    // A link the bundled site list (res/raw/site_list_config.json) allows: the stand-in server's address.
    private val newsUrl = "http://localhost:8080/news/1"

    /** A device where the app was set up before: its onboarding is done, so nothing holds the link back. */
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

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertNewsDetailShown(activity: MainActivity) {
        val web = webViews(activity.window.decorView)
        assertTrue("no web view; texts: ${AppHost.texts(activity)}", web.isNotEmpty())
        assertEquals(newsUrl, shadowOf(web.last()).lastLoadedUrl)
    }

    @Test
    fun newsDeepLinkOpensTheNewsDetail() {
        val activity = AppHost.start(AppHost.intent(deepLink = "mymadrid://news?url=$newsUrl&title=News")).get()
        assertNewsDetailShown(activity as MainActivity)
    }

    @Test
    fun openedPushIsTrackedAndRunsItsDeepLink() {
        val push = """{"appKey":"YOUR_OBLAZO_APP_KEY","title":"News","campaignId":"c1","action":{"app":"mymadrid://news?url=$newsUrl"}}"""
        val activity = AppHost.start(AppHost.intent(pushJson = push)).get()
        assertTrue(Edge.getSentEvents().any { it.xdmSchema.toString().contains("webview_in_app") })
        assertNewsDetailShown(activity as MainActivity)
    }

    /**
     * The RMTV tab's banner (the served bannerByPath) opens the RMTV app's page in the store
     * (AppStoreEventAction through the IntentHandler), which the device's store app takes.
     */
    @Test
    fun theRmtvBannerOpensTheRmtvAppsStorePage() {
        val store = ComponentName("org.store", "org.store.Details")
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).apply {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addDataScheme("https")
                addDataAuthority("play.google.com", null)
            })
        }
        val activity = AppHost.start(AppHost.intent()).get()
        AppHost.open(activity, AppDestination.Rmtv.toNavDestination())
        AppHost.click(activity, BANNER_IMAGE_TEST_TAG)

        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.realmadridplay.app", intent.dataString)
    }
}
