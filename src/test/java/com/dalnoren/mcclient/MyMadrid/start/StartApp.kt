package com.dalnoren.mcclient.MyMadrid.start

import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.lorneza.sdk.core.ui.navigation.NavController
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not a test of the app): starts the app from the manifest's launcher intent,
 * or from -Dstart.link=<uri> and/or -Dstart.push=<push json>, lets it settle for
 * -Dstart.seconds (default 8), prints the texts on screen and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Test
    fun start() {
        AppHost.runAsDevice()
        val intent = AppHost.intent(
            deepLink = System.getProperty("start.link")?.takeIf { it.isNotBlank() },
            pushJson = System.getProperty("start.push")?.takeIf { it.isNotBlank() },
        )
        println("[start] intent: $intent")
        val controller = AppHost.start(intent, System.getProperty("start.seconds")?.toLongOrNull() ?: 8)
        val activity = controller.get()
        println("[start] activity: ${activity.javaClass.name}")
        println("[start] texts on screen:")
        AppHost.texts(activity).forEach { println("  $it") }
        println("[start] screenshot: ${AppHost.screenshot(activity, "start.png").absolutePath}")
        println("[start] route: ${NavController.instance.getCurrentNavDest()?.navRoute}")
        println("[start] asked of the stand-in server:")
        AppHost.requests().forEach { println("  $it") }
    }

    companion object {
        @JvmStatic @BeforeClass
        fun server() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }
}
