/*
 * Maps each emitted page index to the match at that index in the list held by matchesState, read
 * at emit time, and forwards null for any index outside the list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class MatchScaffoldMapCollector(
    private val collector: FlowCollector<MatchUI?>,
    private val matchesState: State<ImmutableList<MatchUI>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(matchesState.value.getOrNull(value))
    }
}
