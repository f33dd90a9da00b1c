/*
 * Scrolls once to the position held in valueState. ScrollValueFilter decides which observed values
 * count, and take(1) ends the flow after the first value it lets through.
 */
package app.compose.click

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.extension.ScrollValueFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

class ScrollValueObserver(
    private val scrollState: ScrollState,
    private val valueState: MutableIntState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ScrollValueFilter(snapshotFlow { valueState.intValue })
            .take(1)
            .collectLatest { scrollState.scrollTo(valueState.intValue) }
    }
}
