package com.dalnoren.mcclient.MyMadrid.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.LavaRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ThirdPartyRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.melrarex.lavasdk.Lava
import org.junit.AfterClass
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Lava's start: the callback App.onCreate hands the remote configuration fetch starts Lava only when
 * the configuration enables it.
 */
@RunWith(RobolectricTestRunner::class)
class AppRemoteConfigurationTest {

    /**
     * Lava builds its server clients (ApiV2) on its first send and keeps that address for the rest
     * of the process; the SDK has no member to set it again. Offline, Lava sends nothing (each send
     * checks the connection first), so no address is kept and LavaMessagesTest, later in the same
     * sandbox, gets its own server.
     */
    @Before
    fun offlineDevice() {
        AppHost.runAsDevice()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun lavaIsInitialisedOnlyWhenTheRemoteConfigurationEnablesIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val before = Lava.instance
        MultiLambda(app, 14)(RemoteConfiguration("local", null, ThirdPartyRemoteConfiguration()))
        assertSame(before, Lava.instance)
        MultiLambda(app, 14)(RemoteConfiguration("local", null, ThirdPartyRemoteConfiguration(lava = LavaRemoteConfiguration(true))))
        assertNotSame(before, Lava.instance)
    }

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }
}
