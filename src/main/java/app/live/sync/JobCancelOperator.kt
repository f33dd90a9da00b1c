package app.live.sync

import kotlinx.coroutines.Job
import java.util.function.UnaryOperator

/**
 * Cancels every job of the map and replaces it with an empty one.
 */
class JobCancelOperator: UnaryOperator<MutableMap<String, Job>> {
    override fun apply(map: MutableMap<String, Job>): MutableMap<String, Job> {
        map.values.forEach { job ->
            job.cancel()
        }
        // The input map keeps its cancelled jobs. Callers must use the returned empty map.
        return mutableMapOf()
    }
}
