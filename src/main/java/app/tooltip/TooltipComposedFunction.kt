package app.tooltip

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

import com.dalnoren.mcclient.MyMadrid.ui.analytic.Trackable
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.component.DefaultTooltipContent
import com.dalnoren.mcclient.MyMadrid.ui.util.LifecycleEffect
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import app.ui.webview.trackPerformanceAction

import kotlinx.collections.immutable.ImmutableList

class TooltipComposedFunction(
    private val `$i` : Int,
    private val `$title` : Any?,
    private val `$subtitle` : Any?,
    private val `$description`: Any?,
) {
    /**
     * This is the variant 1 form. wheel and label go in the title and subtitle slots, and the
     * trackable goes in description.
     */
    constructor(
        `$trackable`: Trackable,
        wheel: String,
        label: String,
    ) : this(
        `$i` = 1,
        `$title` = wheel,
        `$subtitle` = label,
        `$description` = `$trackable`,
    )

    @Composable
    operator fun invoke(
        p1: Any?,
    ): Any? {
        // Each branch casts the untyped fields to the types it needs, and a mismatched field
        // throws ClassCastException. p1 is the close callback in 0 and a Modifier in 1.
        return when (`$i`) {
            0 -> {
                DefaultTooltipContent(
                    firstText = `$title` as String,
                    secondText = `$description` as String?,
                    buttonText = `$subtitle` as String,
                    onClick = p1 as () -> Unit
                )
            }

            1 -> {
                // This is read during composition because LocalView is a composition local and
                // cannot be read inside the resume callback.
                val currentView: View = LocalView.current

                LifecycleEffect(
                    onResume = trackPerformanceAction(
                        `$description` as Trackable,
                        currentView,
                        `$title` as String,
                        `$subtitle` as String,
                    )
                )
                // The modifier is returned unchanged, so this branch adds only the resume effect.
                p1 as Modifier
            }

            else -> {
                HtmlView(
                    modifier = `$title` as Modifier,
                    state = (`$subtitle` as BottomSheetState).scrollableState as LazyListState,
                    list = `$description` as ImmutableList<Nothing>
                )
            }
        }
    }
}
