package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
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
 * J5 from the program's start on a connected device: the News tab shows the feed the stand-in
 * server's file holds (src/test/resources/standin-server/rssfeed.en-us.xml); a screen's analytics
 * (the ranking tab's screen view) reach the Adobe stand-in with their fields.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityDataJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() {
        AppHost.runAsDevice()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("show_onboarding", false).putBoolean("show_onboarding_10.1.7", false).commit()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    private fun open(activity: MainActivity, destination: AppDestination) = AppHost.open(activity, destination.toNavDestination())

    @Test
    fun newsShowTheServersFeedAndTheRankTabsViewReachesAdobeWithItsFields() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        val news = open(activity, AppDestination.News)
        assertTrue("news: $news", "Stand-in news headline" in news)

        // The ranking tab is inside the match schedule, whose screen takes its routes.
        open(activity, AppDestination.MatchSchedule)
        open(activity, AppDestination.Rank)
        val rankView = Edge.getSentEvents().map { it.xdmSchema.toString() }.single { it.contains("sampleclubapp:classification") }
        listOf("loadType=tabTap", "section=classification", "team=first_male_team", "loginStatus=not_authenticated", "eventType=app.appscreendetails.screenview")
            .forEach { assertTrue(rankView, rankView.contains(it)) }
    }

    /**
     * Rank and RMTV from the start on a connected device: the RMTV tab asks the server for its
     * schedule and starts its player on the channel's HLS url without crashing (media3's HLS
     * factory, which ExoPlayer loads by name, is a stand-in); the rank tab asks the server for the
     * table of its competition (signed with the token of auth-server-prd/api/v1/b2b-tokens) even
     * though the local store holds none.
     */
    @Test
    fun rmtvStartsItsPlayerAndRankAsksTheServerForItsTableFromTheStart() {
        val asked = AppHost.requests().size
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        val rmtv = open(activity, AppDestination.Rmtv)
        assertTrue("rmtv: $rmtv", "EN" in rmtv)
        assertTrue(AppHost.requests().toString(), AppHost.requests().drop(asked).any { it.startsWith("content/sling/app-servlets/realmadrid/tv-schedule.json") })

        open(activity, AppDestination.MatchSchedule)
        open(activity, AppDestination.Rank)
        assertTrue(AppHost.requests().toString(), AppHost.requests().drop(asked).any { it.startsWith("ms-competition-prd/api/v1/competitions-rank?competitionId=34pl8szyvrbwcmfkuocjm3r6t&") })
    }
}
