/*
 * Callable that, when run, returns the result of one of two calls on the analytics instance's
 * field a. The mode given at construction fixes which call is made, so the work can be handed to
 * an executor.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    // 0 selects zze(), anything else zzc()
    public final int mode;
    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int i) {
        this.mode = i;
        this.analytics = firebaseAnalytics;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.mode;
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        switch (i) {
            case 0:
                return firebaseAnalytics.a.zze();
            default:
                return firebaseAnalytics.a.zzc();
        }
    }
}
