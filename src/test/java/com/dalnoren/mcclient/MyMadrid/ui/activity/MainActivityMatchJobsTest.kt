package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.ComponentName
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.testutil.RealTimeAudioTrack
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService
import com.lorneza.sdk.core.ui.navigation.NavController
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.LocalServer

/**
 * From the program's start: the calendar card's squad button opens the match centre of its
 * match (the diary's first match carries the Evrato id the button needs). Today's radio
 * button plays the radio of a match about to kick off through the media session (the service's
 * player, on an audio output that plays in real time), and the radio bar's button pauses it. The
 * server of this class answers from a copy of the stand-in data with the run's files over it
 * (standin-radio, written at boot): the diary's first match kicks off in five minutes, and the
 * configuration's radio has an English channel for its competition, whose stream (two minutes of
 * silence) the stand-in server serves.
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
        // Today shows the matches of the squads chosen at onboarding.
        AppHost.firstSquadChosen()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        private const val CONFIGURATION = "content/dam/common/statics/public-content/internet/app/rm-app-and-madridista/features-configuration.json"

        @JvmStatic @BeforeClass
        fun boot() {
            val data = File(AppHost::class.java.getResource("/standin-server")!!.toURI())
            val run = File(data.parentFile, "standin-radio").apply { deleteRecursively() }
            fun write(path: String, text: String) = File(run, path).apply { parentFile.mkdirs() }.writeText(text)
            File(run, "radio/live.wav").apply { parentFile.mkdirs() }.writeBytes(silence(120))
            AppHost.boot("/standin-radio", kickOff = Instant.now().plus(5, ChronoUnit.MINUTES))
            // The channel's stream is on the stand-in server, whose address is known once it runs.
            write(CONFIGURATION, File(data, CONFIGURATION).readText().replaceFirst("{", """{"radio":{"enabled":true,"broadcastLoadingSeconds":3600,"broadcastStartSeconds":900,""" +
                """"channels":{"en":{"url":"${System.getProperty(LocalServer.PROPERTY)}radio/live.wav","competitions":["c23"]}}},"""))
            AppHost.serve("/standin-radio")
        }

        /** A WAV file of [seconds] of 8 kHz 16-bit mono silence. */
        private fun silence(seconds: Int): ByteArray {
            val size = 8000 * 2 * seconds
            return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(size).array()
        }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun theCalendarCardsSquadButtonOpensTheMatchCentreOfItsMatch() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        AppHost.open(activity, AppDestination.MatchSchedule.toNavDestination())
        AppHost.click(activity, activity.getString(R.string.rm_squad_header_label))

        val route = NavController.instance.getCurrentNavDest()?.navRoute.orEmpty()
        assertTrue(route, route.startsWith("home/matchSchedule/peltaVioDetail/"))
        val centre = AppHost.texts(activity)
        listOf("Real Madrid", "Sevilla").forEach { assertTrue("match centre: $centre", it in centre) }
    }

    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun todaysRadioButtonPlaysTheMatchsRadioThroughTheMediaSessionAndTheRadioBarPausesIt() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        // A controller of the media session, as the system's media controls have.
        val session = MediaController.Builder(activity, SessionToken(activity, ComponentName(activity, MediaService::class.java))).buildAsync()
        AppHost.settle(1)
        val controller = session.get()
        try {
            AppHost.click(activity, activity.getString(R.string.radio_button_label))
            assertTrue(controller.isPlaying)

            AppHost.click(activity, AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG)
            assertFalse(controller.isPlaying)
        } finally {
            MediaController.releaseFuture(session)
        }
    }
}
