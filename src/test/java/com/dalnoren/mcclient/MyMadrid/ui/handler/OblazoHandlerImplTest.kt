package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorneza.sdk.core.data.network.Either
import com.oblazo.android.Oblazo
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.push.Configuration
import com.oblazo.android.server.PushServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notification topics change on the push service through Oblazo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OblazoHandlerImplTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun registerDevice() {
        PushServer.reset()
        PushServer.catalog += PushServer.TopicEntry("news-1", "News", true)
        PushServer.catalog += PushServer.TopicEntry("internal-1", "Internal", false)
        Oblazo.init(context, Configuration.Builder("app-key", "sender").build(), null)
    }

    @Test
    fun subscribeAndUnsubscribeChangeTheDeviceTopics() = runBlocking {
        val handler = OblazoHandlerImpl(context)
        val device = PushServer.device(CorePreferenceUtils.getDeviceId(context))!!

        // Hidden topics are never sent.
        val subscribed = handler.subscribeTopics(listOf(OblazoTopicCode("news-1"), OblazoTopicCode("internal-1")))
        assertTrue(subscribed is Either.Right)
        assertEquals(setOf("news-1"), device.topics)

        handler.unSubscribeTopics(listOf(OblazoTopicCode("news-1")))
        assertEquals(emptySet<String>(), device.topics)
    }

    @Test
    fun withoutARegisteredDeviceTheFailureIsReturned() = runBlocking {
        CorePreferenceUtils.setDeviceId(context, null)
        assertTrue(OblazoHandlerImpl(context).topics() is Either.Left)
    }
}
