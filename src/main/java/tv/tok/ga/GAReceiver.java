/*
 * Handles each scheduled hit broadcast. It reads the hit and its attempt number, loads the
 * endpoint and retry settings from resources, and sends on a new thread while a partial wake lock
 * keeps the CPU running. On any failure it logs the error. Below the attempt limit, it also asks
 * GAManager to schedule the same hit again after the configured delay.
 */
package tv.tok.ga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.PowerManager;
import android.util.Log;

import tv.tok.Globals;
import tv.tok.R;

public class GAReceiver extends BroadcastReceiver {

    public final static String ACTION = Globals.APP_PACKAGE
            + ".ACTION_TOKTV_GA_REQUEST";

    @Override
    public void onReceive(final Context context, Intent intent) {
        final GATrackable gaTrackable = intent.getParcelableExtra("ga_trackable");
        // Broadcasts without a hit payload are ignored before any wake lock is taken.
        if (gaTrackable == null) {
            return;
        }
        final Resources res = context.getResources();
        final String mEndPoint = res.getString(R.string.toktv_ga_endpointUrl);
        final int mMaxRetryOnFailureAttempts = res.getInteger(R.integer.toktv_ga_maxRetryOnFailureAttempts);
        final long mRetryOnFailureDelay = (long) res.getInteger(R.integer.toktv_ga_retryOnFailureDelay);
        // A missing attempt extra counts as the first attempt.
        final int gaAttemptNumber = intent.getIntExtra("ga_attempt_number", 1);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // onReceive returns before the thread finishes, so this lock keeps the CPU awake during
        // the HTTP call; finally releases it on success or failure.
        final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ga");
        wakeLock.acquire();
        new Thread() {
            @Override
            public void run() {
                try {
                    GASender.send(gaTrackable, mEndPoint);
                } catch (Throwable t) {
                    final String MASK = Globals.BASE_LOG_TAG + ".GAReceiver";
                    Log.e(MASK, "error", t);
                    // With a limit of 3, attempts 1 and 2 are rescheduled as 2 and 3, and a
                    // failure on attempt 3 is dropped. Needs GAManager.init to have run in this
                    // process.
                    if (gaAttemptNumber < mMaxRetryOnFailureAttempts) {
                        GAManager.getInstance().enqueue(gaTrackable, gaAttemptNumber + 1, mRetryOnFailureDelay);
                    }
                } finally {
                    wakeLock.release();
                }
            }
        }.start();
    }

}
