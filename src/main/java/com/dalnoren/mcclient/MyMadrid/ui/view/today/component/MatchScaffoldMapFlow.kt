/*
 * Wraps an index flow so that it yields matches instead. Every collect starts a fresh collection
 * of upstream through a MatchScaffoldMapCollector, so nothing is shared or cached between
 * collectors.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MatchScaffoldMapFlow(
    private val upstream: Flow<Int>,
    private val matchesState: State<ImmutableList<MatchUI>>
) : Flow<MatchUI?> {
    override suspend fun collect(collector: FlowCollector<MatchUI?>) {
        upstream.collect(MatchScaffoldMapCollector(collector, matchesState))
    }
}
