package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.server.LavaServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The SDK jobs through the real App and MainActivity, with a remote configuration (the stand-in
 * server's standin-server-sdk files) that enables OneTrust and Lava: the consent banner on a first
 * start (J16) and Lava's inbox with the message server's messages (J17). A restart is a new
 * activity over the same preferences.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivitySdkJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun device() {
        AppHost.runAsDevice()
        // The onboarding was done before (J14 starts with it); the consent was never answered.
        context.getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("show_onboarding", false).putBoolean("show_onboarding_10.1.7", false).commit()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        private val lavaFiles: File = Files.createTempDirectory("lava").toFile()
        private val lavaServer = LavaServer(lavaFiles)

        @JvmStatic @BeforeClass
        fun boot() {
            File(lavaFiles, "v2").mkdirs()
            File(lavaFiles, "v2/token.json").writeText("""{"token":"t1","user_id":"u1","expires_at":"2999-01-01T00:00:00Z"}""")
            File(lavaFiles, "v2/messages.json").writeText(
                """{"messages":[{"message_id":"m1","payload":"{\"title\":\"Welcome\"}","read":false,"created_at":"2026-01-01T00:00:00Z","expires_at":"2999-01-01T00:00:00Z"}]}"""
            )
            lavaServer.start()
            AppHost.boot("/standin-server-sdk")
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            AppHost.stopServer()
            lavaServer.close()
        }
    }

    @Test
    fun consentBannerShowsOnFirstStartAndItsAnswerIsKept() {
        val activity = AppHost.start(AppHost.intent()).get()
        val banner = ShadowAlertDialog.getLatestDialog() as AlertDialog?
        assertTrue("no consent banner; texts: ${AppHost.texts(activity)}", banner?.isShowing == true)
        banner!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.settle(2, activity)

        AppHost.stop()
        ShadowDialog.reset()
        AppHost.start(AppHost.intent())
        assertEquals(null, ShadowAlertDialog.getLatestDialog())
        assertFalse(OneTrustManager.instance.consentGroups.first { it.id == "C0002" }.consentGiven)
    }

    @Test
    fun lavaInboxOpensWithTheMessageServersMessages() {
        val activity = AppHost.start(AppHost.intent()).get()

        Lava.instance.showInboxMessages(activity)
        assertEquals(InboxActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // What the inbox lists: the server's unexpired messages.
        val titles = CopyOnWriteArrayList<String>()
        Lava.instance.getInboxMessages(object : InboxListener {
            override fun onInboxMessage(success: Boolean, message: String, messages: List<InboxMessage>) {
                titles += messages.map { it.title }
            }
        })
        repeat(10) { if (titles.isEmpty()) AppHost.settle(1, activity) }
        assertEquals(listOf("Welcome"), titles)
        // At the default error-reporting level (ERROR) the SDK sends no log events of its own.
        assertEquals(emptyList<String>(), lavaServer.received.map { it.path }.filter { it == "v2/events" })
    }
}
