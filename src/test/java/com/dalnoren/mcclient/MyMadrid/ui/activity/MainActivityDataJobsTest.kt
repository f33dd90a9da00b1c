package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.adobe.marketing.mobile.Edge
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.RMTVScheduleItemKey
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * (the ranking tab's screen view) reach the Adobe stand-in with their fields; J6 the ranking table
 * and the RMTV schedule show the server's files; J8 RMTV goes to picture in picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityDataJobsTest {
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

    private fun open(activity: MainActivity, destination: AppDestination, until: String? = null) =
        AppHost.open(activity, destination.toNavDestination(), until = until)

    @Test
    fun newsShowTheServersFeedAndTheRankTabsViewReachesAdobeWithItsFields() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        val news = open(activity, AppDestination.News, "Stand-in news headline")
        assertTrue("news: $news", "Stand-in news headline" in news)

        // The ranking tab is inside the match schedule, whose screen takes its routes.
        open(activity, AppDestination.MatchSchedule)
        open(activity, AppDestination.Rank)
        val rankView = Edge.getSentEvents().map { it.xdmSchema.toString() }.single { it.contains("sampleclubapp:classification") }
        listOf("loadType=tabTap", "section=classification", "team=first_male_team", "loginStatus=not_authenticated", "eventType=app.appscreendetails.screenview")
            .forEach { assertTrue(rankView, rankView.contains(it)) }
    }

    /**
     * Rank and RMTV from the start on a connected device: the rank tab shows the table of its
     * competition (ms-competition-prd/api/v1/competitions-rank, asked with the token of
     * auth-server-prd/api/v1/b2b-tokens) although the local store holds none; the RMTV tab shows
     * today's programmes still to come, so its schedule file is written with the run's date.
     */
    @Test
    fun rankShowsTheServersTableAndRmtvTodaysScheduleFromTheStart() {
        val schedule = File(File(AppHost::class.java.getResource("/standin-server")!!.toURI()), "content/sling/app-servlets/realmadrid/tv-schedule.json")
        schedule.parentFile.mkdirs()
        schedule.writeText("""{"${LocalDate.now()}":[{"contenido":{"manana":{"item":[]},"noche":{"item":[]},"tarde":{"item":[""" +
            """{"descripcion":"Stand-in description","hora":"${Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS)}","programa":"Stand-in programme"}]}}}]}""")
        try {
            val activity = AppHost.start(AppHost.intent()).get() as MainActivity
            open(activity, AppDestination.MatchSchedule)
            val rank = open(activity, AppDestination.Rank, "Stand-in Rank FC")
            assertTrue("rank: $rank", "Stand-in Rank FC" in rank)

            AppHost.open(activity, AppDestination.Rmtv.toNavDestination(), 5)
            // A programme card shows its title without text semantics; the card carries its item.
            fun programmes(node: SemanticsNode): List<String> =
                listOfNotNull(node.config.getOrNull(RMTVScheduleItemKey)?.program?.content) + node.children.flatMap(::programmes)
            val root = AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            assertEquals(listOf("Stand-in programme"), programmes(root))
        } finally {
            schedule.delete()
        }
    }

    /**
     * J6: on the rank tab the user opens the competitions sheet (its selector) and chooses a
     * competition of the season (competitionsBySeason); the rank of that competition is asked for
     * and shown (competitions-rank with its competitionId, a file of its own).
     */
    @Test
    fun theRankFilterChoosesTheCompetitionWhoseRankIsShown() {
        val served = File(File(AppHost::class.java.getResource("/standin-server")!!.toURI()), "ms-competition-prd/api/v1")
        val laLigaRank = File(served, "competitions-rank?competitionId=c23&season=${Season.current().encodeString("-")}&sport=football")
        laLigaRank.writeText(File(served, "competitions-rank").readText().replace("Stand-in Rank FC", "Stand-in LaLiga leader"))
        try {
            val activity = AppHost.start(AppHost.intent()).get() as MainActivity
            open(activity, AppDestination.MatchSchedule)
            assertTrue("Stand-in Rank FC" in open(activity, AppDestination.Rank, "Stand-in Rank FC"))

            AppHost.click(activity, "Competitions")
            AppHost.click(activity, "LaLiga")

            val rank = AppHost.texts(activity)
            assertTrue("rank: $rank", "Stand-in LaLiga leader" in rank && "Stand-in Rank FC" !in rank)
        } finally {
            laLigaRank.delete()
        }
    }

    /**
     * J8: on the RMTV tab the user presses play on the live player and leaves the app (home); the
     * activity goes to picture in picture. The stream's host is not served, so the player is still
     * buffering when the user leaves.
     */
    @Test
    fun rmtvEntersPictureInPictureWhenTheUserLeavesWithThePlayerStarted() {
        val controller = AppHost.start(AppHost.intent())
        val activity = controller.get() as MainActivity
        open(activity, AppDestination.Rmtv)
        activity.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
    }
}
