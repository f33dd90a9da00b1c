package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import com.dalnoren.mcclient.MyMadrid.ui.component.scrollable.ScrollableBoxOnDispose
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberVerticalScrollOnDispose

/**
 * Dispose handler for the scroll position of ScrollableBox or rememberVerticalScroll
 */
class ScrollDisposeEffectFactory(
    private val scrollState: ScrollState,
    private val scrollPosition: MutableIntState,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Kind 0 ignores the scope; other kinds need it because that handler is an extension on
        // DisposableEffectScope.
        return if (kind == 0) {
            ScrollableBoxOnDispose(scrollState, scrollPosition)
        } else {
            scope.rememberVerticalScrollOnDispose(scrollState, scrollPosition)
        }
    }
}
