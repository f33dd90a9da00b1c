/*
 * Requests the schedule for a date and an item limit from source.rmtvService, and emits the mapped
 * Either once on each invoke.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RMTVRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import app.audio.actions.LambdaDispatcher
import kotlinx.coroutines.flow.FlowCollector

class ScheduleFlow(
    private val source: RMTVRemoteSourceImpl,
    private val date: String?,
    private val limit: Int
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        val response = source.rmtvService.getSchedule(date, limit)
        // Mapping is handed to a LambdaDispatcher built from the source, the same date and the
        // flag 1.
        val items = response.map(LambdaDispatcher(source, date, 1))
        collectOp.emit(items)
    }
}
