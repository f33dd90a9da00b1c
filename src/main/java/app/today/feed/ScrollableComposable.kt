package app.today.feed

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.extension.verticalScrollable
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest

internal class ScrollableComposable(val scrollState: MutableState<WebView?>) :
    @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        // Under test, the modifier passes through unchanged.
        return if (isRunningTest()) {
            it
        } else {
            // Scrolling is allowed only when the web view can't scroll further right but can still
            // scroll down; an allowed delta is consumed whole. With no stored view nothing is consumed.
            val canScroll = remember(scrollState) {
                scrollable@{ delta: Float ->
                    return@scrollable if (scrollState.value?.canScrollHorizontally(1) == false && scrollState.value?.canScrollVertically(1) == true) delta else 0f
                }
            }
            it.fillMaxSize().verticalScrollable(canScroll)
        }
    }
}
