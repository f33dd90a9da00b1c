package app.today.feed

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.runtime.MutableState
import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.extension.updateLocaleConfig
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoExperienceViewContainer
import com.lorneza.sdk.core.shared.extension.toLocale
import com.lorneza.sdk.core.ui.util.ConfigurationState

internal class EvratoViewFactory(
    val evratoId: ThirdPartyId.Evrato,
    val getView: (Context) -> ExperienceView?,
    val layoutParams: FrameLayout.LayoutParams,
    val activity: MainActivity,
    val webView: MutableState<WebView?>,
    @ColorInt val backgroundColor: Int,
    val configState: ConfigurationState
) : (EvratoExperienceViewContainer) -> Unit {

    override fun invoke(container: EvratoExperienceViewContainer) {

        // This runs on every update, and all of it is skipped once the container's event id
        // matches the Evrato id.
        if (container.eventId != evratoId.id) {

            // With no view from the factory, the container is left untouched.
            val view = getView(container.context) ?: return
            view.layoutParams = layoutParams
            view.allowFullScreenVideosInActivity(activity)// Enable video playback
            try {
                // The inner WebView is not public, so it is read through reflection
                val field = ExperienceView::class.java.getDeclaredField("webView")
                field.isAccessible = true

                // A missing field, denied access or a non-WebView value throws here. The catch
                // then skips the colour, layout and locale steps.
                val realWebView = field.get(view) as WebView
                webView.value = realWebView


                webView.value?.setBackgroundColor(backgroundColor)
                webView.value?.layoutParams = layoutParams

                // Both the application context and the view's own context get the configured
                // language's locale.
                val locale = configState.language.toLocale()
                val context = view.context
                context.applicationContext.updateLocaleConfig(locale)

                context.updateLocaleConfig(locale)
            } catch (e: Exception) {
                // Setup failures are ignored; the view is attached anyway
            }

            container.layoutParams = layoutParams
            // With a null id nothing is attached, even though the view was prepared.
            evratoId.id?.let { container.setExperienceView(it, view) }
        }
    }
}
