/*
 * Applies a caller-supplied list transform to every upstream value by collecting through a
 * CompetitionsFlowMap2Collector. Nothing runs until collect is called.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompetitionsFlowMap2(
    private val upstream: Flow<List<Competition>>, private val competitionFilter: (List<Competition>) -> List<Competition>
) : Flow<List<Competition>> {

    override suspend fun collect(collector: FlowCollector<List<Competition>>) {
        upstream.collect(
            CompetitionsFlowMap2Collector(
                collector = collector,
                competitionFilter = competitionFilter
            )
        )
    }

}
