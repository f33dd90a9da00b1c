/*
 * Forwards each upstream list after passing it through the filter, emitting one result per value
 * even when the filter empties it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import kotlinx.coroutines.flow.FlowCollector

internal class CompetitionsFlowMap2Collector(
    private val collector: FlowCollector<List<Competition>>,
    private val competitionFilter: (List<Competition>) -> List<Competition>
) : FlowCollector<List<Competition>> {

    override suspend fun emit(value: List<Competition>) {
        collector.emit(competitionFilter(value))
    }

}
