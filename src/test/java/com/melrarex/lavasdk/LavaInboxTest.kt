package com.melrarex.lavasdk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.server.LavaServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J17: with Lava enabled, the inbox shows the messages the message server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LavaInboxTest {

    @get:Rule
    val serverFiles = TemporaryFolder()

    @Test
    fun inboxShowsTheServersUnexpiredMessages() {
        // As on a device, Retrofit answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        val app: Application = ApplicationProvider.getApplicationContext()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)

        File(serverFiles.root, "v2").mkdirs()
        File(serverFiles.root, "v2/token.json").writeText("""{"token":"t1","user_id":"u1","expires_at":"2999-01-01T00:00:00Z"}""")
        File(serverFiles.root, "v2/messages.json").writeText(
            """{"messages":[
              {"message_id":"m1","payload":"{\"title\":\"Welcome\"}","read":false,"created_at":"2026-01-01T00:00:00Z","expires_at":"2999-01-01T00:00:00Z"},
              {"message_id":"m2","payload":"{\"title\":\"Old\"}","read":false,"created_at":"2020-01-01T00:00:00Z","expires_at":"2020-02-01T00:00:00Z"}
            ]}"""
        )
        LavaServer(serverFiles.root).use { server ->
            server.start()
            // What App start does when remote configuration enables Lava.
            Lava.init(app, "app-key", "client", "0", LavaLogLevel.VERBOSE, null)
            Lava.instance.start()

            val activity = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
            val list = activity.findViewById<ListView>(R.id.lvInbox)!!
            val deadline = System.currentTimeMillis() + 10_000
            while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The expired message is left out.
            assertEquals(1, list.adapter.count)
            assertEquals("Welcome", (list.adapter.getItem(0) as InboxMessage).title)
        }
    }
}
