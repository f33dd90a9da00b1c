/*
 * Turns each upstream competition list into a map from squad to its competitions, sorted by the
 * given comparator. Collecting delegates the grouping to CompetitionsFlowMap3Collector, which
 * emits one map per upstream list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Comparator
import java.util.SortedMap

internal class CompetitionsFlowMap3(
    private val upstream: Flow<List<Competition>>,
    private val comparator: Comparator<Squad>
) : Flow<SortedMap<Squad, List<Competition>>> {

    override suspend fun collect(collector: FlowCollector<SortedMap<Squad, List<Competition>>>) {
        upstream.collect(
            CompetitionsFlowMap3Collector(
                collector = collector, comparator = comparator
            )
        )
    }

}
