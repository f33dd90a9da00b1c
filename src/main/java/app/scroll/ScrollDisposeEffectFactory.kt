package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import com.dalnoren.mcclient.MyMadrid.ui.extension.ScrollValueSaver

/**
 * Dispose handler for the scroll position of ScrollableBox or rememberVerticalScroll
 */
class ScrollDisposeEffectFactory(
    private val scrollState: ScrollState,
    private val scrollPosition: MutableIntState,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Kind 0 serves ScrollableBox, the others rememberVerticalScroll; both store the last
        // scroll offset when the effect leaves.
        return if (kind == 0) {
            ScrollValueSaver(scrollState, scrollPosition)
        } else {
            ScrollValueSaver(scrollState, scrollPosition)
        }
    }
}
