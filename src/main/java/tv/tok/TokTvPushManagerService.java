/*
 * Handles push payloads delivered through a bound IPushService binder. The stub built in onCreate
 * forwards handlePush only while TokTvConfig reports the SDK as enabled; otherwise it answers
 * false. handlePush parses the JSON and dispatches on the platform string. An "invite" may start
 * RingtoneService. A "message" may post a system notification that opens the given activity class,
 * or the app's launch activity. Both paths read fields under "aps" and drop payloads whose
 * optional "to" field matches none of the logged-in user's id, username or email.
 */
package tv.tok;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import tv.tok.session.SessionManager;
import tv.tok.sysnotification.SystemNotification;
import tv.tok.ui.conference.RingtoneService;
import tv.tok.user.User;
import tv.tok.util.StringUtils;

public class TokTvPushManagerService extends Service {

    private static final String TAG = TokTvConfig.APP_PACKAGE + ".TokTvPush";

    /**
     * Created in onCreate and returned unchanged by every onBind call.
     */
    private Binder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new IPushService.PushServiceStub() {

            @Override
            public boolean handlePush(String platform, String json, int icon, String title, String cls) throws RemoteException {
                boolean result = false;
                if (TokTvConfig.isEnabled()) {
                    result = TokTvPushManagerService.this.handlePush(platform, json, icon, title, cls);
                }
                return result;
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is not recreated by the system after being killed; its work arrives through
        // the binder.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private boolean handlePush(String platform, String data, int icon, String title, String cls) {
        boolean result = false;
        // A null platform or null data returns false without parsing.
        if (platform != null && data != null) {
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                // Unparseable JSON returns false, as do platform names other than "invite" and
                // "message".
                return result;
            }
            if ("invite".equals(platform)) {
                handleInvite(json);
                // True means only that the platform was recognised; handleInvite may still drop
                // the payload.
                result = true;
            } else if ("message".equals(platform)) {
                Class<? extends Activity> clazz = null;
                try {
                    // A null or unknown class name makes Class.forName throw. The exception is
                    // caught, clazz stays null, and handleMessage falls back to the launch intent.
                    clazz = (Class<? extends Activity>) Class.forName(cls);
                } catch (Exception e) {
                    Log.w(TAG, "Invalid notification class: " + cls);
                }
                handleMessage(json, icon, title, clazz);
                result = true;
            }
        }
        return result;
    }

    private void handleInvite(JSONObject json) {
        String to;
        try {
            JSONObject aps = json.getJSONObject("aps");
            // "aps" is required and a missing one aborts, while "to" is read with optString, so
            // its absence does not throw.
            to = StringUtils.emptyToNull(StringUtils.sanitize(aps.optString("to")));
        } catch (Exception e) {
            Log.w(TAG, "invalid invite push notification message structure", e);
            return;
        }

        if (to != null) {
            if (!SessionManager.isLoggedIn()) {
                Log.w(TAG, "invalid push notification message, 'to' field in notification but no logged user");
                return;
            } else {
                User user = SessionManager.getUser();
                // Any one of id, username or email matching is enough; a null user while logged in
                // rejects the payload.
                if (user == null || (!to.equals(user.getId()) && !to.equals(user.getUsername()) && !to.equals(user.getEmail()))) {
                    Log.w(TAG, "invalid push notification message, 'to' field not matching with last logged user");
                    return;
                }
            }
        }

        // An invite without a "to" field always reaches this point; the ringtone starts only when
        // the config flag is set.
        if (TokTvConfig.ringtoneEnabled) {
            Intent intent = new Intent(this, RingtoneService.class);
            startService(intent);
        }
    }

    private void handleMessage(JSONObject json, int icon, String title, Class<? extends Activity> cls) {
        // While NotificationGate holds a current value, the message is dropped with no log.
        if (NotificationGate.getInstance().getCurrent() == null) {
            String sound;
            String to;
            String body;
            try {
                JSONObject aps = json.getJSONObject("aps");
                // "sound" and "alert.body" use getString, so a missing key throws and aborts; "to"
                // stays optional.
                sound = StringUtils.emptyToNull(StringUtils.sanitize(aps.getString("sound")));
                to = StringUtils.emptyToNull(StringUtils.sanitize(aps.optString("to")));
                body = StringUtils.emptyToNull(StringUtils.sanitize(aps.getJSONObject("alert").getString("body")));
            } catch (Exception e) {
                Log.w(TAG, "invalid message push notification message structure", e);
                return;
            }
            if (sound == null) {
                Log.w(TAG, "invalid message push notification message structure, sound is empty, null or missing");
                return;
            }
            if (to != null) {
                if (!SessionManager.isLoggedIn()) {
                    Log.w(TAG, "invalid push notification message, 'to' field in notification but no logged user");
                    return;
                } else {
                    User user = SessionManager.getUser();
                    if (user == null || (!to.equals(user.getId()) && !to.equals(user.getUsername()) && !to.equals(user.getEmail()))) {
                        Log.w(TAG, "invalid push notification message, 'to' field not matching with last logged user");
                        return;
                    }
                }
            }
            // The body is validated after the recipient check, so a mismatched "to" is reported
            // first even when the body is also empty.
            if (body == null) {
                Log.w(TAG, "invalid message push notification message structure, body is empty, null or missing");
                return;
            }

            Intent i = null;
            if (cls != null) {
                i = new Intent(this, cls);
            }

            // Falls back to the app's own values for any missing part: a zero icon, an empty title
            // or an absent intent.
            if (icon == 0 || StringUtils.isEmpty(title) || i == null) {
                try {
                    PackageManager packageManager = getPackageManager();
                    if (i == null) {
                        // getLaunchIntentForPackage returns null when the app has no launcher
                        // activity, so i can still be null here.
                        i = packageManager.getLaunchIntentForPackage(getPackageName());
                    }
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                    if (icon == 0) {
                        icon = applicationInfo.icon;
                    }
                    if (StringUtils.isEmpty(title)) {
                        // The title falls back to the application label resource.
                        title = getString(applicationInfo.labelRes);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, the icon, title and intent keep whatever values
                    // they had.
                    e.printStackTrace();
                }
            }

            // Receives the fallback-resolved icon, title and intent, the validated body and sound,
            // and the fixed long array {0, 250}.
            SystemNotification.show(this, SystemNotification.Type.MESSAGE,
                    icon,
                    title,
                    body,
                    sound,
                    new long[]{0L, 250L},
                    i
            );
        }
    }
}
