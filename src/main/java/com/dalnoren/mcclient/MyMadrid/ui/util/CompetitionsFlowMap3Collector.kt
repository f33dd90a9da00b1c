/*
 * Groups one competition list by squad and emits the groups as a sorted map.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.extension.filterKeysNotNull
import kotlinx.coroutines.flow.FlowCollector
import java.util.Comparator
import java.util.SortedMap

internal class CompetitionsFlowMap3Collector(
    private val collector: FlowCollector<SortedMap<Squad, List<Competition>>>,
    private val comparator: Comparator<Squad>
) : FlowCollector<List<Competition>> {

    override suspend fun emit(value: List<Competition>) {
        val map = mutableMapOf<Squad?, MutableList<Competition>>()
        // The squad comes from squadOptaId via Squad.withOptaId. Competitions without one gather
        // under the null key, which is dropped before sorting, e.g. A(x), B(none), C(x) gives
        // {x=[A, C]}.
        value.onEach { competition ->
            map.getOrPut(
                key = competition.squadOptaId?.let { Squad.withOptaId(optaId = it) }
            ) { mutableListOf() }.add(competition)
        }.run {
            // A map is emitted even for an empty list. Squads the comparator ranks equal share one
            // entry.
            collector.emit(
                map.filterKeysNotNull().toSortedMap(
                    comparator = comparator
                )
            )
        }
    }

}
