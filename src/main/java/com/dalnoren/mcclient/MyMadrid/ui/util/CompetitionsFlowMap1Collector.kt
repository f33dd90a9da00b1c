/*
 * Flattens one array of responses into a single competition list and emits it downstream.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CompetitionsFlowMap1Collector(
    private val collector: FlowCollector<List<Competition>>
) : FlowCollector<Array<DataResponse<List<Competition>>>> {

    override suspend fun emit(value: Array<DataResponse<List<Competition>>>) {

        val competitions = mutableListOf<Competition>()

        value.forEach {
            // A response without data adds nothing, and array order is kept, e.g. [A,B], failed,
            // [C] gives [A,B,C].
            it.dataOrNull()
                .orEmpty()
                .apply { competitions.addAll(this) }
        }

        collector.emit(competitions)
    }

}
