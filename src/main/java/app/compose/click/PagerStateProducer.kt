/*
 * Watches whether the pager is scrolling and hands each change to StateUpdateCollector, along with
 * the produce scope, pageState and code 3. snapshotFlow never completes, so invoke suspends until
 * its coroutine is cancelled.
 */
package app.compose.click

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import selection.StateUpdateCollector

class PagerStateProducer(
    private val pagerState: PagerState,
    private val pageState: State<*>,
) {
    suspend operator fun invoke(producerScope: ProduceStateScope<Any?>) {
        snapshotFlow { pagerState.isScrollInProgress }
            .collect(StateUpdateCollector(producerScope, pageState, 3))
    }
}
