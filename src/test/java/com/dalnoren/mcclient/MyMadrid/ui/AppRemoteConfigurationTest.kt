package com.dalnoren.mcclient.MyMadrid.ui

import androidx.test.core.app.ApplicationProvider
import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.LavaRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ThirdPartyRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.server.LavaServer
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J17's start: the callback App.onCreate hands the remote configuration fetch starts Lava only when
 * the configuration enables it.
 */
@RunWith(RobolectricTestRunner::class)
class AppRemoteConfigurationTest {

    @Before
    fun device() = AppHost.runAsDevice()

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
        private val lavaServer = LavaServer(Files.createTempDirectory("lava").toFile())

        @JvmStatic @BeforeClass
        fun boot() {
            AppHost.boot()
            lavaServer.start()
        }

        @JvmStatic @AfterClass
        fun stopServers() {
            AppHost.stopServer()
            lavaServer.close()
        }
    }
}
