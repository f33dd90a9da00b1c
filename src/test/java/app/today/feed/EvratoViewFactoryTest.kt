package app.today.feed

import android.app.Application
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import co.evrato.sdk.launcherkit.Launcher
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoExperienceViewContainer
import com.lorneza.sdk.core.ui.util.ConfigurationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Today feed's Evrato box puts the event's experience into its container and hands the
 * experience's web view on (the feed scrolls it back to the top on a bottom bar tap).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvratoViewFactoryTest {

    @Test
    fun theExperienceIsAttachedForItsEventAndItsWebViewHandedOn() {
        val app: Application = ApplicationProvider.getApplicationContext()
        Core.configure(app, "experiences.example", "project-1", "men")
        val experience = Launcher.from(Core.core("men")).getExperience(app, ExperienceConfiguration(experienceId = "42", useLeanback = true))
        val container = EvratoExperienceViewContainer(app)
        val webView = mutableStateOf<WebView?>(null)

        EvratoViewFactory(
            ThirdPartyId.Evrato.Men("42", ThirdPartyIdStatus.READY),
            { experience },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            Robolectric.buildActivity(MainActivity::class.java).get(),
            webView,
            Color.WHITE,
            ConfigurationState()
        ).invoke(container)

        assertEquals("42", container.eventId)
        assertSame(experience, container.getChildAt(0))
        assertSame(experience.webView, webView.value)
    }
}
