/*
 * Renders the shared empty-state content; its vertical scroll callback returns 0f for every delta,
 * and a click asks the stored web view, if any, to redraw.
 */
package app.today.feed

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.extension.verticalScrollable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

internal class EmptyContentComposable(val webView: MutableState<WebView?>) :
    @Composable (EmptyState) -> Unit {
    @Composable
    override fun invoke(state: EmptyState) {
        EmptyContent(
            modifier = Modifier.verticalScrollable {
                0f
            },
            state = state,
            onClick = {
                webView.value?.invalidate()
            }
        )
    }

}
