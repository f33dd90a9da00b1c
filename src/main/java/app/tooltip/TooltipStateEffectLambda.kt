/*
 * Packs five unrelated callbacks into one class chosen by kind, each reading the shared state
 * value and casting the untyped argument to what that branch expects, so a mismatched type throws
 * ClassCastException.
 */
package app.tooltip

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import android.webkit.WebView

class TooltipStateEffectLambda(
    private val state : State<*>,
    private val kind : Int,
) : Function1<Any?, Any> {
    override operator fun invoke(argument: Any?): Any =
        when (kind) {
            0 -> {
                (argument as GraphicsLayerScope).translationY = state.value as Float
                Unit
            }

            // The keyframes bounce between 0 and the state value every 600 ms over 2400 ms, ending
            // back at 0.
            1 -> with(argument as KeyframesSpec.KeyframesSpecConfig<Float>) {
                durationMillis = 2400
                0f at 0 using LinearEasing
                state.value as Float at 600 using LinearEasing
                0f at 1200 using LinearEasing
                state.value as Float at 1800 using LinearEasing
                0f at 2400 using LinearEasing
                Unit
            }

            // Runs the passed callback first, then the one held in state.
            2 -> {
                (argument as Function0<*>).invoke()
                (state.value as Function0<*>).invoke()
                Unit
            }

            // Builds a key from the index and the item id, so index 2 on a one-item list gives
            // "2_null".
            3 -> "${argument as Int}_${(state.value as List<MatchUI?>).getOrNull(argument)?.id}"

            else -> {
                // Scrolls the web view by the delta and reports how much of it was consumed.
                var consumed = argument as Float
                // With no web view the argument is returned as is.
                val webView = state.value as WebView?
                if (webView != null) {
                    // Negates the delta: argument -30 at scrollY 100 gives 130; if the view can
                    // scroll down it scrolls to 130 and returns -30, otherwise it returns 0.
                    val newScrollY = argument.toInt() * -1 + webView.scrollY
                    val canScrollDown = webView.canScrollVertically(1)
                    val canScrollUp = webView.canScrollVertically(-1)
                    var result = 0f
                    if (newScrollY > 0 && canScrollDown) {
                        result = argument
                    }
                    if ((newScrollY < webView.scrollY && canScrollUp) ||
                        newScrollY > webView.scrollY && canScrollDown
                    ) {
                        webView.scrollTo(webView.scrollX, newScrollY.coerceAtLeast(0))
                    }
                    consumed = result
                }
                consumed
            }
        }
}
