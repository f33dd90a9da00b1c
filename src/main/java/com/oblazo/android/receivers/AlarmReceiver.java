/*
 * Broadcast receiver for two custom actions. The alarm action rotates log files while holding a
 * partial wake lock. The network alarm action schedules WifiStatusService as a job.
 */
package com.oblazo.android.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.services.WifiStatusService;
import com.oblazo.android.utils.FileUtils;

public class AlarmReceiver extends BroadcastReceiver {

    private static String TAG = "AlarmReceiver";

    /**
     * Action strings are built from TAG, e.g. "AlarmReceiver.Action.ALARM"; senders must use these
     * exact values.
     */
    public static final String ACTION_ALARM = TAG + ".Action.ALARM";
    public static final String ACTION_NETWORK_ALARM = TAG + ".Action.NETWORK_ALARM";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log log = new Log(TAG, context);
        String action = intent.getAction();
        //Action ALARM
        if (ACTION_ALARM.equals(action)){
            log.i("Intent: action " + intent.getAction());
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU running until log rotation ends; the lock is
            // released right after.
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,TAG);
            wl.acquire();
            FileUtils.logRotation(context);
            log.i("AlarmReceiver ok");
            wl.release();
        }
        //Action NETWORK_ALARM
        if (ACTION_NETWORK_ALARM.equals(action)){
            ComponentName serviceName = new ComponentName(context, WifiStatusService.class);
            // Job id 0 is fixed, so scheduling again replaces a pending job with that id instead
            // of adding another.
            JobInfo.Builder builder = new JobInfo.Builder(0, serviceName);
            // The job may start no sooner than 30 s and must run by 60 s after scheduling.
            builder.setMinimumLatency(30000L);
            builder.setOverrideDeadline(60000L);
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }
    }
}
