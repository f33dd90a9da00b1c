package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.testutil.ScreenshotUtil
import com.lorneza.sdk.core.ui.navigation.NavController
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.internal.notification.DynamicNotificationActivity
import com.melrarex.lavasdk.server.LavaServer
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A new user's first start on a 360 x 740 dp phone, walked by touch (a DOWN and UP at the
 * centre of each control on the display, so a covered, 0 px or off-screen control is not reached):
 * the onboarding sheet and the consent banner (the remote configuration of standin-server-sdk
 * enables OneTrust, Lava and Evrato), Today's header to Settings and its sign-in and language,
 * each bottom-bar tab, the calendar card's match centre, the classification's competition filter,
 * a news item's article, and Lava's inbox message. Each step's faults are gathered and reported
 * together; target/screenshots/walk-*.png shows the display after each step.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (the instrumented package makes it one): the Lava SDK fixes its server's address
// once per sandbox (ApiV2.baseUrl), and an earlier class's Lava server is gone by now.
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = ["com.melrarex.lavasdk.internal"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityWalkJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() = AppHost.runAsDevice()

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
            File(lavaFiles, "v2/notifications/n1.json").writeText("""{"id":"n1","meta_data":{"app_args":[]}}""")
            lavaServer.start()
            AppHost.boot("/standin-server-sdk")
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            AppHost.stopServer()
            lavaServer.close()
        }
    }

    private val faults = mutableListOf<String>()
    private var steps = 0

    /** Touches what shows [label] and checks that the touch led where it leads ([reached]). */
    private fun walk(activity: Activity, label: String, reached: () -> Boolean) {
        val name = "%02d-%s".format(++steps, label.replace(Regex("[^A-Za-z0-9]+"), "_"))
        runCatching {
            val bounds = AppHost.tap(activity, label)
            repeat(10) { if (!reached()) AppHost.settle(1, activity) }
            if (!reached()) throw AssertionError("\"$label\" touched at $bounds led nowhere; route ${route()}")
        }.onFailure { faults += "$name: ${it.message}" }
        ScreenshotUtil.save(AppHost.display(), "walk-$name.png")
    }

    private fun route() = NavController.instance.getCurrentNavDest()?.navRoute.orEmpty()

    private fun shows(label: String) = AppHost.find(label) != null

    private fun until(activity: Activity, label: String) = repeat(20) { if (!shows(label)) AppHost.settle(1, activity) }

    /** The system's back. */
    private fun back(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.runOnUiThread { activity.onBackPressed() }
        AppHost.settle(2, activity)
    }

    @Test
    fun aNewUserWalksByTouchFromTheFirstScreen() {
        val activity = AppHost.start(AppHost.intent()).get()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val metrics = activity.resources.displayMetrics
        assertEquals("360x740", "${(metrics.widthPixels / metrics.density).toInt()}x${(metrics.heightPixels / metrics.density).toInt()}")
        fun text(id: Int) = activity.getString(id)
        fun checks() = AppHost.texts(activity).count { it == "Clickable image check icon" }

        // The first screen: the onboarding sheet (each squad chosen; one is left out), then the
        // consent banner; the notification permission is then asked for (no window under Robolectric).
        assertTrue("no onboarding; texts: ${AppHost.texts(activity)}", shows(text(R.string.onboarding_choose_title)))
        val chosen = checks()
        walk(activity, "First team Women") { checks() == chosen - 1 }
        walk(activity, text(R.string.onboarding_choose_button)) { !shows(text(R.string.onboarding_choose_title)) }
        walk(activity, "Accept all") { ShadowAlertDialog.getLatestDialog()?.isShowing != true }
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission?.requestedPermissions.orEmpty())

        // Today's header button opens Settings: its sign-in opens the web login, its language a page.
        walk(activity, text(R.string.match_header_button_label)) { route().startsWith("home/settings") }
        walk(activity, text(R.string.app_menu_general_sign_in_button)) { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        shadowOf(app).clearNextStartedActivities()
        walk(activity, text(R.string.app_language_button)) { route().startsWith("home/settings/language") }
        back(activity)
        back(activity)

        // The bottom bar's tabs and what their cards, tabs and lists open.
        walk(activity, text(R.string.bottomnav_calendar)) { route().startsWith("home/matchSchedule") }
        walk(activity, text(R.string.rm_squad_header_label)) { route().startsWith("home/matchSchedule/peltaVioDetail/") }
        back(activity)
        walk(activity, text(R.string.classification_title)) { route().startsWith("home/matchSchedule/rank") }
        until(activity, "Competitions")
        val leagues = AppHost.texts(activity).count { it == "LaLiga" }
        walk(activity, "Competitions") { AppHost.texts(activity).count { it == "LaLiga" } > leagues }
        back(activity)
        walk(activity, text(R.string.bottomnav_rmtv)) { route().startsWith("home/rmtv") }
        walk(activity, text(R.string.bottomnav_shop)) { route().startsWith("home/shop") }
        walk(activity, text(R.string.bottomnav_today)) { route().startsWith("home/today") }
        walk(activity, text(R.string.bottomnav_news)) { route().startsWith("home/news") }
        until(activity, "Stand-in news headline")
        // The article opens in a web view over the screen (with no way back but the bottom bar's).
        walk(activity, "Stand-in news headline") { shows("web_view") }

        // Lava's inbox (the SDK opens it; the app has no button for it): its message opens the
        // in-app message.
        shadowOf(app).clearNextStartedActivities()
        Lava.instance.showInboxMessages(activity)
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        until(inbox.get(), "Welcome")
        walk(inbox.get(), "Welcome") { shadowOf(app).peekNextStartedActivity()?.component?.className == DynamicNotificationActivity::class.java.name }
        inbox.close()

        assertTrue("faults:\n" + faults.joinToString("\n"), faults.isEmpty())
    }
}
