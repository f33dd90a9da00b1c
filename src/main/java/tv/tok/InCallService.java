/*
 * Android service that puts the app in the foreground with a call notification on its first start
 * command; later start commands leave that notification as it is. The notification uses the app's
 * own icon as its large icon when one can be decoded. If CallManager supplies a call activity
 * intent, tapping the notification reopens the call screen. onBind returns null, so the service is
 * used only through start commands.
 */
package tv.tok;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Keeps the app in the foreground with a notification while a call is ongoing.
 */
public class InCallService extends Service {
    private static final String TAG = AppConfig.LOG_TAG_PREFIX + ".InCallService";

    /**
     * Set after the first start command so repeated startService calls don't rebuild and repost
     * the notification; cleared only in onCreate.
     */
    private boolean started;

    @Override
    public void onCreate() {
        super.onCreate();

        started = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!this.started) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.drawable.toktv_ic_notification);
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // An icon id of zero means there is no app icon, so decoding is skipped; any
                // lookup or decode failure only leaves the large icon unset.
                if (packageInfo.applicationInfo.icon != 0) {
                    Bitmap app_icon = BitmapFactory.decodeResource(getResources(), packageInfo.applicationInfo.icon);
                    if (app_icon != null) {
                        builder.setLargeIcon(app_icon);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
             
            builder.setTicker(getString(R.string.toktv_notification_incall_ticker));
            builder.setContentTitle(getString(R.string.notification_incall_title));
            builder.setContentText(getString(R.string.toktv_notification_incall_text));

            Intent callIntent = CallManager.getInstance().getCallActivityIntent();
            if (callIntent != null) {
                // FLAG_CANCEL_CURRENT replaces any existing pending intent with request code 0, so
                // the notification opens the current call intent.
                builder.setContentIntent(PendingIntent.getActivity(this, 0, callIntent, PendingIntent.FLAG_CANCEL_CURRENT));
            }

            // Foreground status with this notification keeps the process running at a raised
            // priority while the call lasts.
            startForeground(1, builder.build());
            
            this.started = true;
        }

        // START_NOT_STICKY: if the process is killed, the service is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }
}
