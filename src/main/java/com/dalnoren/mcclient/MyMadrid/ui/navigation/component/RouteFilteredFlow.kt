/*
 * A String flow that passes on only the match schedule route from its upstream.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouteFilteredFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection wraps its own collector, so no state is shared between collections.
        val filterCollector = RouteFilterCollector(collector)
        upstream.collect(filterCollector)
    }
}
