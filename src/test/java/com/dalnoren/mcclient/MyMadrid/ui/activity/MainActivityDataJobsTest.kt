package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import com.adobe.marketing.mobile.Edge
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.testutil.RealTimeAudioTrack
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.RMTVScheduleItemKey
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.SCHEDULE_SCROLLABLE_PAGER_TAG
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * From the program's start on a connected device: the News tab shows the feed the stand-in
 * server's file holds (src/test/resources/standin-server/rssfeed.en-us.xml); a screen's analytics
 * (the ranking tab's screen view) reach the Adobe stand-in with their fields; the ranking table
 * and the RMTV schedule show the server's files; RMTV plays its channel's stream, in full
 * screen and in picture in picture.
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

    /** The RMTV schedule the stand-in server serves, which the RMTV tests write and delete. */
    private val schedule = File(File(AppHost::class.java.getResource("/standin-server")!!.toURI()), "content/sling/app-servlets/realmadrid/tv-schedule.json")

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
     * On the rank tab the user opens the competitions sheet (its selector) and chooses a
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
     * On the RMTV tab the user presses play and the live player plays the stand-in server's
     * stream of the channel of the app's language (English: hls/channel-en, silent audio, on an
     * audio output that plays in real time); turning the device to landscape shows the player
     * alone in full screen, back to portrait leaves it; leaving the app with the player playing
     * enters picture in picture.
     */
    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun rmtvPlaysTheChannelsStreamFullScreenInLandscapeAndInPictureInPictureWhenTheUserLeaves() {
        val controller = AppHost.start(AppHost.intent())
        val activity = controller.get() as MainActivity
        // The device's accelerometer, which the player's orientation listener reads.
        val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        open(activity, AppDestination.Rmtv)
        val playPause = activity.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)
        val player = generateSequence(playPause.parent) { it.parent }.filterIsInstance<PlayerView>().first().player!!
        playPause.performClick()
        AppHost.settle(2)
        assertTrue("state ${player.playbackState}", player.isPlaying)
        assertTrue(AppHost.requests().toString(), "hls/channel-en/master.m3u8" in AppHost.requests())
        val channel = activity.getString(R.string.en).uppercase()
        assertTrue(channel in AppHost.texts(activity))

        // Gravity along the device's x axis (on its side) or its y axis (upright).
        fun turn(x: Float, y: Float) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(x, y, 0f)).setTimestamp(System.nanoTime()).build())
            AppHost.settle(1)
        }
        turn(9.8f, 0f)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.requestedOrientation)
        assertFalse(channel in AppHost.texts(activity))
        turn(0f, 9.8f)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, activity.requestedOrientation)
        assertTrue(channel in AppHost.texts(activity))

        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        assertTrue(player.isPlaying)
    }

    /**
     * With an empty schedule (the server's file holds no day): the RMTV tab leaves its loading
     * state, in which nothing shows below the channel drop-down, and shows its schedule's day pager.
     */
    @Test
    fun rmtvLeavesItsLoadingStateOnAnEmptySchedule() {
        schedule.parentFile.mkdirs()
        schedule.writeText("{}")
        try {
            val activity = AppHost.start(AppHost.intent()).get() as MainActivity
            AppHost.open(activity, AppDestination.Rmtv.toNavDestination(), 5)
            fun tags(node: SemanticsNode): List<String> =
                listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)) + node.children.flatMap(::tags)
            val shown = tags(AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            assertTrue(shown.toString(), SCHEDULE_SCROLLABLE_PAGER_TAG in shown)
        } finally {
            schedule.delete()
        }
    }
}
