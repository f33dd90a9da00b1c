/*
 * Emits the cached replay value for key to the collector when replay is set. When replay is off,
 * or no non-null value is cached, nothing is emitted.
 */
package app.retry

import com.lorneza.sdk.core.shared.util.flow.ReplayFlow
import kotlinx.coroutines.flow.FlowCollector

fun interface ReplayCacheLambda {
    suspend operator fun invoke(collector: FlowCollector<Any?>)
}

fun ReplayCacheLambda(replay: Boolean, flow: ReplayFlow, key: Any): ReplayCacheLambda {
    return ReplayCacheLambda { collector ->
        if (replay) {
            var cached: Any?
            synchronized(collector) {
                cached = flow.replayCache.getOrDefault(key, null)
            }
            // The emit happens after the synchronized block, because a suspending call may not run
            // inside a critical section.
            cached?.let {
                collector.emit(value = it)
            }
        }
    }
}
