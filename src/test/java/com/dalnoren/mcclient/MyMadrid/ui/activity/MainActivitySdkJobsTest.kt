package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import co.evrato.sdk.launcherkit.ExperienceView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoExperienceViewContainer
import com.google.gson.Gson
import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.internal.notification.DynamicNotificationActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The SDK jobs through the real App and MainActivity, with a remote configuration (the stand-in
 * server's standin-server-sdk files) that enables OneTrust, Lava and Evrato: the consent banner on
 * a first start, Lava's inbox with the message server's messages and the in-app message a
 * tapped one names, and the Evrato box of the Today feed. A restart is a new activity
 * over the same preferences.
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
        // The onboarding was done before (MainActivitySettingsJobsTest starts with it); the consent was never answered.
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
            File(lavaFiles, "v2/notifications").mkdirs()
            File(lavaFiles, "v2/token.json").writeText("""{"token":"t1","user_id":"u1","expires_at":"2999-01-01T00:00:00Z"}""")
            File(lavaFiles, "v2/messages.json").writeText(
                """{"messages":[{"message_id":"m1","payload":"{\"title\":\"Welcome\",\"meta_data_info\":{\"id\":\"n1\"}}","read":false,"created_at":"2026-01-01T00:00:00Z","expires_at":"2999-01-01T00:00:00Z"}]}"""
            )
            File(lavaFiles, "v2/notifications/n1.json").writeText(
                """{"id":"n1","meta_data":{"app_args":[{"arg_name":"text","arg_type":"TEXT","arg_value":"Tickets are on sale"},{"arg_name":"ok","arg_type":"BUTTON","arg_display_text":"Buy"}]}}"""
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

    @Test
    fun tappedInboxMessageShowsTheInAppMessageTheServerHolds() {
        val activity = AppHost.start(AppHost.intent()).get()
        Lava.instance.showInboxMessages(activity)
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = inbox.findViewById<ListView>(com.melrarex.lavasdk.R.id.lvInbox)
        repeat(10) { if (list.adapter.count == 0) AppHost.settle(1) }

        list.performItemClick(list, 0, 0)
        AppHost.settle(1)
        val shown = Robolectric.buildActivity(DynamicNotificationActivity::class.java, shadowOf(inbox).nextStartedActivity).setup().get()
        repeat(10) { if (shown.supportFragmentManager.findFragmentByTag("PollNotificationFragment")?.view == null) AppHost.settle(1) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(shown.supportFragmentManager.findFragmentByTag("PollNotificationFragment")!!.requireView())
        assertEquals(listOf("Welcome", "Tickets are on sale", "Buy"), texts)
    }

    @Test
    fun todayShowsTheEvratoBoxOfTheMatchsEvent() {
        // The first squad, chosen at onboarding: Today shows the chosen squads' matches.
        context.getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE).edit()
            .putString("experience_filter_data", Gson().toJson(mapOf(SectionId.Squad(Squad.FIRST).value to true))).commit()
        val activity = AppHost.start(AppHost.intent()).get()
        // Today loads its matches once the consent is answered.
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(4, activity)

        fun box(v: View): EvratoExperienceViewContainer? = v as? EvratoExperienceViewContainer
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { box(g.getChildAt(it)) } }
        // The served match's event, in the configured men's project.
        val container = box(activity.window.decorView)
        assertEquals("ev-1", container?.eventId)
        val experience = container!!.getChildAt(0) as ExperienceView
        assertTrue(shadowOf(experience.webView).lastLoadedUrl.startsWith("https://localhost/project-1?"))
    }
}
