/*
 * Adapts doOnStartFlow to the shape of a flow's onStart action. When collection begins, the
 * collector it receives is passed on together with the request, refresh flag, origin, source flow
 * and a CompletableDeferred.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.repository.doOnStartFlow
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse

/** Runs the repository's start-of-flow handling for the collector it is given. */
class StartFlowCollectSuspendLambda<T>(
    val request: Request<*>,
    val shouldRefresh: Boolean,
    val origin: DataResponseOrigin,
    val flow: Flow<Either<Failure, T>>,
    val deferred: CompletableDeferred<Unit>,
) : suspend (FlowCollector<DataResponse<T>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataResponse<T>>) {
        // All five captured values are forwarded unchanged, and any use of the deferred happens
        // inside doOnStartFlow, which runs with the collector as its receiver.
        collector.doOnStartFlow(request, shouldRefresh, origin, flow, deferred)
    }
}
