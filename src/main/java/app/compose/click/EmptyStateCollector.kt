/*
 * Maps load states from a Compose State into ContentState values published on a produceState
 * scope. snapshotFlow observes the value that StateValueGetter(state, 1) reads, and collectLatest
 * drops unfinished work when a newer value arrives. A refresh that is loading keeps what is
 * already shown and only marks it refreshing. Every other load state is converted with
 * toContentState, using the configured emptyStateId.
 */
package app.compose.click

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.audio.player.StateValueGetter
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.extension.toContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.coroutines.flow.collectLatest

class EmptyStateCollector(
    private val state: State<*>,
    private val emptyStateId: EmptyStateId,
) {
    suspend operator fun invoke(producerScope: ProduceStateScope<ContentState>) {
        snapshotFlow(StateValueGetter(state, 1)).collectLatest { value ->
            val loadState = value as LoadState
            val newState: ContentState =
                when {
                    // Example: if Available content is shown when a refresh starts, it becomes a
                    // copy with refreshing = true rather than a loading screen, and Initial stays
                    // unchanged.
                    loadState is LoadState.Loading && loadState.refresh ->
                        when (val currentState = producerScope.value) {
                            is ContentState.Available -> currentState.copy(refreshing = true)
                            is ContentState.Empty -> currentState.copy(refreshing = true)
                            is ContentState.Initial -> currentState
                        }

                    else -> loadState.toContentState(emptyStateId)
                }
            producerScope.value = newState
        }
    }
}
