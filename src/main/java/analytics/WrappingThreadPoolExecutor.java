/*
 * Thread pool that behaves like a plain ThreadPoolExecutor, except that each Runnable given to
 * execute is first passed to zzcy.zza().zza. The Runnable returned by that call is what the pool
 * queues and runs.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappingThreadPoolExecutor extends ThreadPoolExecutor {
    public WrappingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }

    /**
     * The submit and invokeAll methods inherited from AbstractExecutorService end in execute, so
     * their tasks pass through the same call.
     */
    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // every task is wrapped before it is queued
        super.execute(zzcy.zza().zza(runnable));
    }
}
