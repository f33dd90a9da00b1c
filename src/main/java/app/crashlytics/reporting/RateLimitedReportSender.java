/*
 * Sends crash reports through a DataTransport Transport as urgent events and keeps a rate value
 * that follows how full the queue of a one-thread executor is. The constructor reads upload rate,
 * backoff base and step length from Settings and sizes that queue from the upload rate.
 * computeCurrentRate raises the rate while the queue is full and lowers it otherwise, one unit per
 * elapsed step. sendReport hands completion to a callback built with this sender and the caller's
 * TaskCompletionSource.
 */
package app.crashlytics.reporting;

import android.os.SystemClock;

import androidx.media3.exoplayer.trackselection.a_2;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedReportSender {
    public final double backoffBase;
    public final long backoffStepMillis;
    public int currentRate;
    public final long createdAtMillis;
    public long lastCheckMillis;
    public final int maxQueueSize;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final OnDemandCounter onDemandCounter;
    public final Transport transport;
    public final double uploadRatePerMinute;

    public RateLimitedReportSender(Transport transport, Settings settings, OnDemandCounter onDemandCounter) {
        double uploadRate = settings.onDemandUploadRatePerMinute;
        double base = settings.onDemandBackoffBase;
        // Settings give the step in seconds, so it is multiplied by 1000 to match the millisecond
        // clock differences used in computeCurrentRate.
        long stepMillis = settings.onDemandBackoffStepDurationSeconds * 1000;
        this.uploadRatePerMinute = uploadRate;
        this.backoffBase = base;
        this.backoffStepMillis = stepMillis;
        this.transport = transport;
        this.onDemandCounter = onDemandCounter;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The upload rate is truncated to give the queue capacity, e.g. 10.9 gives 10; a rate
        // below 1 gives 0, which ArrayBlockingQueue rejects with IllegalArgumentException.
        int capacity = (int) uploadRate;
        this.maxQueueSize = capacity;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(capacity);
        this.queue = arrayBlockingQueue;
        // With one core and one maximum thread, further tasks wait in the shared queue whose
        // fullness computeCurrentRate checks.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.currentRate = 0;
        this.lastCheckMillis = 0L;
    }

    public final int computeCurrentRate() {
        // Zero means no check has happened yet; starting the clock now makes the first call see
        // zero elapsed steps.
        if (this.lastCheckMillis == 0) {
            this.lastCheckMillis = System.currentTimeMillis();
        }
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastCheckMillis) / this.backoffStepMillis);
        // Whole elapsed steps move the rate up while the queue is full, capped at 100, and down
        // otherwise, floored at 0; e.g. a 60000 ms step, 150000 ms elapsed and rate 5 gives 7 when
        // full and 3 when not.
        int min = this.queue.size() == this.maxQueueSize ? Math.min(100, this.currentRate + elapsedSteps) : Math.max(0, this.currentRate - elapsedSteps);
        // The timestamp moves only when the rate changes, so partial steps keep adding up across
        // calls until they reach a whole step.
        if (this.currentRate != min) {
            this.currentRate = min;
            this.lastCheckMillis = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(CrashlyticsReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource taskCompletionSource) {
        Logger.getLogger().d("Sending report through Google DataTransport: " + crashlyticsReportWithSessionId.getSessionId());
        // true when the report is sent within two seconds of this sender's creation
        boolean sentSoonAfterStart = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000;
        Event ofUrgent = Event.ofUrgent(crashlyticsReportWithSessionId.getReport());
        a_2 callback = new a_2(sentSoonAfterStart, this, taskCompletionSource, crashlyticsReportWithSessionId);
        this.transport.schedule(ofUrgent, callback);
    }
}
