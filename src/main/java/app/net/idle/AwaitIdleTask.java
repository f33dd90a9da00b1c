/*
 * Queued on an OkHttp task runner, this task counts down idleLatch when it runs, so a thread
 * blocked on that latch can resume.
 */
package app.net.idle;

import java.util.concurrent.CountDownLatch;

import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.concurrent.Task;

public final class AwaitIdleTask extends Task {
    public final CountDownLatch idleLatch = new CountDownLatch(1);

    public AwaitIdleTask() {
        super(text.ToStringHelper.concat(new StringBuilder(), _UtilJvmKt.okHttpName, " awaitIdle"), false);
    }

    @Override // okhttp3.internal.concurrent.Task
    public final long runOnce() {
        this.idleLatch.countDown();
        // Returning -1 asks the runner not to reschedule, so the latch is released by a single
        // run.
        return -1L;
    }
}
