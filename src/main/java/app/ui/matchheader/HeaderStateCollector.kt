/*
 * Collects a snapshot flow over the match header state with AudioTrackBlock.
 */
package app.ui.matchheader

import androidx.compose.runtime.snapshotFlow
import app.match.layout.HeaderStateReader
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

class HeaderStateCollector(private val state: MatchHeaderViewState) {
    /**
     * Suspends until cancelled or the collector throws, because snapshot flows do not end on their
     * own.
     */
    suspend fun invoke(): Unit = snapshotFlow(HeaderStateReader(state, 1)).collect(AudioTrackBlock)
}
