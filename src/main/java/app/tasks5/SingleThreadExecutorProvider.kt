/*
 * Supplies a new single-thread ExecutorService on every invoke call. The shared instance, built
 * with arity 0, is only a factory, so separate invocations never share a thread and each returned
 * executor belongs to its caller.
 */
package app.tasks5

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda

public class SingleThreadExecutorProvider(arity: Int) : Lambda<ExecutorService>(arity), Function0<ExecutorService> {
    override public fun invoke(): ExecutorService {
        var executorService = Executors.newSingleThreadExecutor()
        return executorService
    }

    public companion object {
        @JvmField
        public val instance: SingleThreadExecutorProvider = SingleThreadExecutorProvider(0)
    }
}
