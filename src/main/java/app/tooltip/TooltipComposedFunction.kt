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
    private val variant : Int,
    private val first : Any?,
    private val second : Any?,
    private val third: Any?,
) {
    /**
     * This is the variant 1 form. wheel and label go in the first and second slots, and the
     * trackable goes in third.
     */
    constructor(
        trackable: Trackable,
        wheel: String,
        label: String,
    ) : this(
        variant = 1,
        first = wheel,
        second = label,
        third = trackable,
    )

    @Composable
    operator fun invoke(
        argument: Any?,
    ): Any? {
        // Each branch casts the untyped fields to the types it needs, and a mismatched field
        // throws ClassCastException. The argument is the close callback in 0 and a Modifier in 1.
        return when (variant) {
            0 -> {
                DefaultTooltipContent(
                    firstText = first as String,
                    secondText = third as String?,
                    buttonText = second as String,
                    onClick = argument as () -> Unit
                )
            }

            1 -> {
                // This is read during composition because LocalView is a composition local and
                // cannot be read inside the resume callback.
                val currentView: View = LocalView.current

                LifecycleEffect(
                    onResume = trackPerformanceAction(
                        third as Trackable,
                        currentView,
                        first as String,
                        second as String,
                    )
                )
                // The modifier is returned unchanged, so this branch adds only the resume effect.
                argument as Modifier
            }

            else -> {
                HtmlView(
                    modifier = first as Modifier,
                    state = (second as BottomSheetState).scrollableState as LazyListState,
                    list = third as ImmutableList<Nothing>
                )
            }
        }
    }
}
