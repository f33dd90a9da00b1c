package co.evrato.sdk.launcherkit

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.evrato.sdk.core.Core
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Evrato box of the Today feed: the configured project's experience loads and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExperienceViewTest {

    @Test
    fun experienceLoadsTheEventPageAndShowsOnceThePageIsUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // App start configures the team's project when remote configuration enables Evrato.
        Core.configure(app, "experiences.example", "project-1", "men")

        val view = Launcher.from(Core.core("men")).getExperience(app, ExperienceConfiguration(experienceId = "42", useLeanback = true))
        shadowOf(Looper.getMainLooper()).idle()

        val url = shadowOf(view.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://experiences.example/project-1?micBridgeId="))
        assertTrue(url, url.contains("&e=42"))
        assertEquals(ExperienceViewState.LOADING, view.state)

        // The page tells the bridge its UI is up.
        val bridge = view.javaClass.getDeclaredField("communicationBridge").apply { isAccessible = true }.get(view)
            as co.evrato.sdk.launcherkit.comm.CommunicationBridge
        bridge.postMessage("""{"action":"uiLoaded","payload":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExperienceViewState.LOADED, view.state)
    }
}
