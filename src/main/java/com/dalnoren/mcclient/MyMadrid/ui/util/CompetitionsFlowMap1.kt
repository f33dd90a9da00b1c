/*
 * Wraps an upstream flow of response arrays. Each collected array passes through a
 * CompetitionsFlowMap1Collector and arrives downstream as one flattened competition list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompetitionsFlowMap1(
    private val upstream: Flow<Array<DataResponse<List<Competition>>>>
) : Flow<List<Competition>> {

    override suspend fun collect(collector: FlowCollector<List<Competition>>) {
        upstream.collect(CompetitionsFlowMap1Collector(collector = collector))
    }

}
