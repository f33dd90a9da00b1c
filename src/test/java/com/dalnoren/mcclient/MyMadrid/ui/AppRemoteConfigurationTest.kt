package com.dalnoren.mcclient.MyMadrid.ui

import androidx.test.core.app.ApplicationProvider
import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.LavaRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ThirdPartyRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.server.LavaServer
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J17's start: the callback App.onCreate hands the remote configuration fetch starts Lava only when
 * the configuration enables it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        /**
         * Lava keeps the first base URL its sandbox gives it and goes on sending for the sandbox's
         * life (a failed send is reported by another send), so its server stays up until the JVM
         * ends; the native graphics mode keeps this sandbox apart from LavaMessagesTest's.
         */
        private val lavaServer = LavaServer(Files.createTempDirectory("lava").toFile().also {
            File(it, "v2").mkdirs()
            File(it, "v2/token.json").writeText("""{"token":"t1","user_id":"u1","expires_at":"2999-01-01T00:00:00Z"}""")
        })

        @JvmStatic @BeforeClass
        fun boot() {
            AppHost.boot()
            lavaServer.start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }
}
