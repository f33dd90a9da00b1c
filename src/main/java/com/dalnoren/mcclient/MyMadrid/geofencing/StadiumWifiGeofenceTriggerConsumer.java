/*
 * Singleton consumer for the stadium geofence. On an enter event it acts only when listeners are
 * registered and Utils.isConnectedToConfigWifi reports false. If BackgroundHandler reports the app
 * is not in the foreground, it posts a notification that opens the splash screen and records a
 * pending dialog. In the foreground it calls listeners with true at once. An exit clears the
 * pending flag and calls listeners with false. Screens poll isDialogPendingToShow and call
 * notifyDialogShown after showing the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StadiumWifiGeofenceTriggerConsumer implements GeofenceTriggerConsumer {

    public static final String STADIUM_GEOFENCE_ID = "com.dalnoren.mcclient.MyMadrid:stadium:geofence";
    private static final String TAG = StadiumWifiGeofenceTriggerConsumer.class.getSimpleName();
    private static StadiumWifiGeofenceTriggerConsumer instance;
    private static final int STADIUM_WIFI_REQUEST_NOTIFICATION_ID = 6657234;
    /**
     * Five hours, 18,000,000 ms, the window used by remainingTimeUntilExpiration.
     */
    private static final long STADIUM_GEOFENCE_EXPIRATION = TimeUnit.HOURS.toMillis(5);

    /**
     * Set by a background enter. Cleared by a foreground enter, an exit or notifyDialogShown.
     */
    private boolean mDialogPending = false;

    private final Context context;
    private List<StadiumWifiGeofenceListener> listeners;

    public static StadiumWifiGeofenceTriggerConsumer getInstance(Context context) {
        if (instance == null) {
            instance = new StadiumWifiGeofenceTriggerConsumer(context);
        }
        return instance;
    }

    /**
     * Subtracts the time elapsed since enteredTime (epoch ms) from five hours. An entry one hour
     * ago gives 14,400,000 ms, and after five hours the result turns negative.
     */
    public static long remainingTimeUntilExpiration(long enteredTime) {
        long since = new Date().getTime() - enteredTime;
        return STADIUM_GEOFENCE_EXPIRATION - since;
    }

    private StadiumWifiGeofenceTriggerConsumer(Context context) {
        listeners = new ArrayList<>();
        // Keeps the application context, so the singleton does not hold whichever activity first
        // requested it.
        this.context = context.getApplicationContext();
    }


    public void addListener(StadiumWifiGeofenceListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(StadiumWifiGeofenceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean respondsToGeofenceId(String id) {
        // A null id throws NullPointerException, because equals is called on the argument.
        return id.equals(STADIUM_GEOFENCE_ID);
    }

    @Override
    public boolean isReusable(String id) {
        // Always reusable, so the dispatcher never enqueues removal of the stadium geofence.
        return true;
    }

    @Override
    public void onGeofenceTrigger(GeofenceTriggerEvent event) {
        Logger.getInstance().d(TAG, String.valueOf(event.getTransitionType()));
        if (event.getTransitionType() == GeofenceTriggerEvent.TRANSITION_ENTER) {
            // With no listeners an enter is dropped entirely: no notification is posted and no
            // flag is set.
            if (!listeners.isEmpty()) {
                if (!Utils.isConnectedToConfigWifi(context)) {
                    if (!BackgroundHandler.isInForeground()) {
                        Notification notification = null;
                        NotificationManager mNotificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        final Intent notificationIntent = (new Intent(context, SplashActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent pendIntent;
                        // Android 12 and later require an explicit mutability flag, which is added
                        // only on that branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendIntent = PendingIntent.getActivity(context, STADIUM_WIFI_REQUEST_NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendIntent = PendingIntent.getActivity(context, STADIUM_WIFI_REQUEST_NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }


                        // The notification id equals the request code, so a repeat enter replaces
                        // the earlier notification, and auto-cancel removes it when tapped.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.dalnoren.mcclient.MyMadrid_notification_channel_general")
                                .setSmallIcon(R.drawable.notification_icon)
                                .setContentTitle(context.getString(R.string.app_name))
                                .setColor(ContextCompat.getColor(context, R.color.rm_blue))
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setContentText(context.getString(R.string.StadiumWifiNotificationTitle))
                                .setContentIntent(pendIntent)
                                .setAutoCancel(true);

                        notification = builder.build();

                        if (mNotificationManager != null) {
                            mNotificationManager.notify(STADIUM_WIFI_REQUEST_NOTIFICATION_ID, notification);
                        }
                        // Set even if no notification manager was obtained.
                        mDialogPending = true;
                    } else {
                        mDialogPending = false;
                        for (StadiumWifiGeofenceListener listener : listeners) {
                            listener.onEnteredInStadium(true);
                        }
                    }
                }
            }
        } else if (event.getTransitionType() == GeofenceTriggerEvent.TRANSITION_EXIT) {
            // Exit reaches listeners whatever the Wi-Fi state, with false meaning the stadium was
            // left.
            mDialogPending = false;
            for (StadiumWifiGeofenceListener listener : listeners) {
                listener.onEnteredInStadium(false);
            }
        }
    }

    public boolean isDialogPendingToShow() {
        // True only while a dialog is pending, SettingsHandler.getSportType equals 1, and
        // isConnectedToConfigWifi reports false. If that check turns true in the meantime, the
        // dialog is suppressed.
        return mDialogPending && SettingsHandler.getSportType(context) == 1 && !Utils.isConnectedToConfigWifi(context);
    }

    /**
     * Removes the notification if the manager is available and clears the flag, so the same dialog
     * is not reported again.
     */
    public void notifyDialogShown() {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(STADIUM_WIFI_REQUEST_NOTIFICATION_ID);
        }
        mDialogPending = false;
    }

    public interface StadiumWifiGeofenceListener {
        void onEnteredInStadium(boolean entered);
    }
}
