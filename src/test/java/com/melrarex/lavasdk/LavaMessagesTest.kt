package com.melrarex.lavasdk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melrarex.lavasdk.internal.notification.DynamicNotificationActivity
import androidx.test.core.app.ApplicationProvider
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.server.LavaServer
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** With Lava enabled, the inbox and in-app messages show what the message server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LavaMessagesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun onWifiWithServerFiles() {
        // As on a device, Retrofit answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        File(serverFiles, "v2/notifications").mkdirs()
        File(serverFiles, "v2/token.json").writeText("""{"token":"t1","user_id":"u1","expires_at":"2999-01-01T00:00:00Z"}""")
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun inboxShowsTheServersUnexpiredMessages() {
        onWifiWithServerFiles()
        File(serverFiles, "v2/messages.json").writeText(
            """{"messages":[
              {"message_id":"m1","payload":"{\"title\":\"Welcome\"}","read":false,"created_at":"2026-01-01T00:00:00Z","expires_at":"2999-01-01T00:00:00Z"},
              {"message_id":"m2","payload":"{\"title\":\"Old\"}","read":false,"created_at":"2020-01-01T00:00:00Z","expires_at":"2020-02-01T00:00:00Z"}
            ]}"""
        )
        run {
            // What App start does when remote configuration enables Lava.
            Lava.init(app, "app-key", "client", "0", LavaLogLevel.VERBOSE, null)
            Lava.instance.start()

            val activity = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
            val list = activity.findViewById<ListView>(R.id.lvInbox)!!
            idleUntil { list.adapter.count > 0 }
            // The expired message is left out.
            assertEquals(1, list.adapter.count)
            assertEquals("Welcome", (list.adapter.getItem(0) as InboxMessage).title)
        }
    }

    @Test
    fun anInAppMessageShowsTheNotificationTheServerDescribes() {
        onWifiWithServerFiles()
        File(serverFiles, "v2/notifications/n1.json").writeText(
            """{"id":"n1","meta_data":{"app_args":[
              {"arg_name":"text","arg_type":"TEXT","arg_value":"Tickets are on sale"},
              {"arg_name":"ok","arg_type":"BUTTON","arg_display_text":"Buy"}]}}"""
        )
        run {
            Lava.init(app, "app-key", "client", "0", LavaLogLevel.VERBOSE, null)
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

            // A Lava push (or an inbox message) names the notification to show.
            val handled = Lava.instance.handleNotification(
                host, FragmentActivity::class.java,
                mapOf("lava_notification" to "true", "message" to """{"title":"Match day","meta_data_info":{"id":"n1"}}""")
            )
            assertTrue(handled)
            val shown = Robolectric.buildActivity(DynamicNotificationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            idleUntil { shown.supportFragmentManager.findFragmentByTag("PollNotificationFragment")?.view != null }

            val texts = mutableListOf<String>()
            fun collect(v: View) {
                if (v is TextView) texts += v.text.toString()
                if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(shown.supportFragmentManager.findFragmentByTag("PollNotificationFragment")!!.requireView())
            assertEquals(listOf("Match day", "Tickets are on sale", "Buy"), texts)
        }
    }

    @Test
    fun inboxOpensOnlyWhileFunctionalConsentIsGiven() {
        onWifiWithServerFiles()
        // As the app starts it: no consent flags given, so all of them are on.
        Lava.init(app, "app-key", "client", "0", LavaLogLevel.VERBOSE, null)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Lava.instance.showInboxMessages(host)
        assertEquals(InboxActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val answers = mutableListOf<Throwable?>()
        val listener = object : ConsentListener {
            override fun onResult(error: Throwable?) { answers += error }
        }
        // Flags without StrictlyNecessary are refused and the earlier ones stay.
        Lava.instance.setPIConsentFlags(setOf(LavaPIConsentFlag.Functional), listener)
        Lava.instance.showInboxMessages(host)
        assertEquals(InboxActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        Lava.instance.setPIConsentFlags(setOf(LavaPIConsentFlag.StrictlyNecessary), listener)
        Lava.instance.showInboxMessages(host)
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(answers[0] != null && answers[1] == null)
    }

    companion object {
        // One server for the class: the SDK keeps the first base URL it is given.
        private val serverFiles: File = Files.createTempDirectory("lava").toFile()
        private val server = LavaServer(serverFiles).also { it.start() }
        // System properties are the JVM's, not the sandbox's: later test classes must see the real VM.
        private val vmName = System.getProperty("java.vm.name")

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            System.setProperty("java.vm.name", vmName)
        }
    }
}
