package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.repository.doOnStartFlow
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Runs the repository's start-of-flow handling for the collector it is given. */
class StartFlowCollectSuspendLambda(
    val request: Request,
    val shouldRefresh: Boolean,
    val origin: DataResponseOrigin,
    val flow: Flow<*>,
    val deferred: CompletableDeferred<*>,
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        // The collector and all constructor values are forwarded unchanged to doOnStartFlow. This
        // class adds no behaviour of its own.
        doOnStartFlow(collector, request, shouldRefresh, origin, flow, deferred)
    }
}
