/*
 * Keeps one process-wide tracker that stamps each screen view or event hit with a persistent
 * client id, tracking id and app identity. It then schedules the hit as a one-shot alarm broadcast
 * instead of sending it inline. init must run first, or getInstance returns null. Each alarm later
 * reaches GAReceiver, which sends the hit through GASender. On failure GAReceiver calls enqueue
 * again with a higher attempt number, so one payload can be rescheduled several times.
 */
package tv.tok.ga;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import tv.tok.Globals;
import tv.tok.R;

public class GAManager {

    public static GAManager instance = null;
    /**
     * Seeded from the clock truncated to int and advanced atomically, so every enqueue call on any
     * thread gets a distinct request code. With a repeated action and request code, getBroadcast
     * could return an earlier PendingIntent still holding its old extras.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger((int) System.currentTimeMillis());
    private Context mContext;
    private String mTrackingId;
    private String mClientId;
    private String mAppId;
    private String mAppName;
    private String mAppVersion;

    /**
     * Each call builds a new manager and replaces the previous one; the context is kept for the
     * manager's lifetime.
     */
    public static synchronized void init(Context context) {
        instance = new GAManager(context);
    }

    public static synchronized GAManager getInstance() {
        return instance;
    }

    private GAManager(Context context) {
        SharedPreferences prefs = Globals.getEnvironmentPreferences(context);
        String clientId = prefs.getString("gaClientId", null);
        // The id is generated once and saved, so later launches reuse it: 32 lowercase hex
        // characters from the MD5 of a random UUID.
        if (clientId == null) {
            clientId = md5(UUID.randomUUID().toString());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gaClientId", clientId);
            // commit writes synchronously, so the id is stored before the constructor goes on.
            editor.commit();
        }

        mContext = context;
        mTrackingId = mContext.getString(R.string.toktv_ga_id);
        mClientId = clientId;
        mAppId = Globals.APP_PACKAGE;
        mAppName = Globals.APP_CODENAME;
        // The reported version is the app version and the SDK version joined by a slash.
        mAppVersion = Globals.APP_VERSION + "/" + Globals.SDK_VERSION;
    }

    /**
     * Hits start as attempt 1 with zero delay, so the alarm fires right away and sending happens
     * later on GAReceiver's thread.
     */
    public void trackScreenView(GAScreenView gaScreenView) {
        populateCommons(gaScreenView);
        enqueue(gaScreenView, 1, 0);
    }

    public void trackEvent(GAEvent gaEvent) {
        populateCommons(gaEvent);
        enqueue(gaEvent, 1, 0);
    }

    private void populateCommons(GATrackable gaTrackable) {
        // The timestamp records when the hit was tracked, not when it is finally sent after any
        // retries.
        gaTrackable.setTimestamp(System.currentTimeMillis());
        gaTrackable.setTrackingId(mTrackingId);
        gaTrackable.setClientId(mClientId);
        gaTrackable.setAppId(mAppId);
        gaTrackable.setAppName(mAppName);
        gaTrackable.setAppVersion(mAppVersion);
    }

    /**
     * gaAttemptNumber starts at 1, and delay is milliseconds from now. Every hit uses the same
     * action and its own request code. FLAG_ONE_SHOT lets the PendingIntent fire only once. RTC
     * alarms do not wake a sleeping device.
     */
    void enqueue(GATrackable gaTrackable, int gaAttemptNumber, long delay) {
        Intent intent = new Intent(GAReceiver.ACTION);
        // These extra keys are the ones GAReceiver reads back; the trackable travels as a
        // Parcelable.
        intent.putExtra("ga_trackable", gaTrackable);
        intent.putExtra("ga_attempt_number", gaAttemptNumber);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, sRequestCode.getAndIncrement(), intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
    }

    private String md5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] bytes = digest.digest();
            int len = bytes.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                // Masking with 0xFF stops sign extension: byte -1 would give "ffffffff", but gives
                // "ff" once masked.
                String h = Integer.toHexString((0x00FF & bytes[i]));
                // Pads single digits, so 0x0A becomes "0a" and every byte adds exactly two
                // characters.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                sb.append(h);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, after the stack trace is printed.
        return null;
    }

}
