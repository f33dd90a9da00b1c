package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the emitted string values to the corresponding index in a list of MatchUI objects.
 * The mapping is based on the match ID, and the resulting flow emits the index or -1 if not found.
 *
 * @param source The source flow of strings.
 * @param state The state representing the list of MatchUI objects.
 */
class CardPageIndexFlow(
    private val source: Flow<String>,
    private val state: State<List<MatchUI>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // The list is read from state.value on every emission, so the latest list is
                // searched. An empty list or no equal id gives -1. With duplicate ids, the first
                // one wins.
                val index = state.value.indexOfFirst { match ->
                    value == match.id
                }

                collector.emit(index)
            }
        })
    }
}
