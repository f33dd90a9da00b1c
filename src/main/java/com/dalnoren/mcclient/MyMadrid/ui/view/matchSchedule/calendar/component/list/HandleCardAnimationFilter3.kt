/*
 * Wraps an upstream Boolean flow so that each collection passes only its true values on, through a
 * fresh filtering collector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleCardAnimationFilter3(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(HandleCardAnimationFilter3Collector(collector))
    }
}
