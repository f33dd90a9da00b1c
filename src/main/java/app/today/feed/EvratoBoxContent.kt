/*
 * Hosts an Evrato experience view in Compose by turning the box's constraints into Android layout
 * params. It passes them, with the view supplier, activity, shared web-view state, color and
 * configuration, to EvratoViewFactory. The AndroidView factory only creates the empty container,
 * and all setup happens in the update callback.
 */
package app.today.feed

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.viewinterop.AndroidView
import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoExperienceViewContainer
import com.lorneza.sdk.core.ui.util.ConfigurationState

internal class EvratoBoxContent(
    val evratoId: ThirdPartyId.Evrato,
    val getView: (Context) -> ExperienceView?,
    val activity: MainActivity,
    val webView: MutableState<WebView?>,
    @ColorInt val backgroundColor: Int,
    val configState: ConfigurationState
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // A fixed width (min equal to max, such as 1080..1080) maps to MATCH_PARENT, and a range
        // such as 0..1080 maps to WRAP_CONTENT.
        val screenWidth:Int = if (scope.constraints.hasFixedWidth){
            ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The height follows the same rule as the width.
        val screenHeight:Int = if (scope.constraints.hasFixedHeight){
            ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // This single object is later assigned to the experience view, its inner web view and the
        // container.
        val layoutParams = FrameLayout.LayoutParams(
            screenWidth,
            screenHeight
        )

        // A new EvratoViewFactory is built on each recomposition, but it skips its setup once the
        // container already holds this Evrato id.
        AndroidView(
            factory = { context -> EvratoExperienceViewContainer(context) },
            update = EvratoViewFactory(
                evratoId,
                getView,
                layoutParams,
                activity,
                webView,
                backgroundColor,
                configState
            )
        )
    }
}
