/*
 * Turns an incoming Shout push message into something the user sees, chosen by where the app
 * currently is. handlePush parses the JSON through parseShoutPush, which stores the parsed
 * ShoutNotification and the raw JSON in static fields exposed by getters and returns the alert
 * text. If the app's process is in the foreground, the alert goes to a broadcast when
 * ShoutActivity is showing, or otherwise to NotificationActivity. In the background a system
 * notification is posted that opens SplashActivity with the raw payload under
 * ShoutFragment.PUSH_PAYLOAD. All state is static, and each successful parse replaces the last
 * one.
 */
package com.dalnoren.mcclient.MyMadrid.shout;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.ShoutActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.gcm.NotificationActivity;
import com.dalnoren.mcclient.activities.shout.ShoutNotification;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutPushHandler {
	
	private static final String TAG = "ShoutPushHandler";
	private static final int NOTIFICATION_ID = 1;
    private static int mRequestCode;	
    /**
     * Replaced by each parse that succeeds; a payload that fails to parse leaves the previous
     * value in place.
     */
    static ShoutNotification lastNotification;
    private static int _currentNotificationId = 10;
    static JSONObject lastNotificationAsJson;
    
	public static void handlePush(Context context, String message) {

		if (message == null) {
			Log.i(TAG, "push message contained no payload; ignoring");
		} else {
			// Holds the aps.alert text, null when the JSON has no alert, or the raw message when
			// it is not valid JSON.
			String notification = parseShoutPush(message);
			if (isAppForeground(context)) {
				// Inside the foreground branch, this decides between an in-app dialog broadcast
				// and launching NotificationActivity.
				if (ShoutActivity.isInForeground()){
                                    showShoutDialog(context, notification, message);
				} else {
                    Intent i = new Intent(context, NotificationActivity.class);
                    i.putExtra("notification_type", 1);
                    i.putExtra("notification_content", message);
                    i.putExtra("notification", notification);
                    // NEW_TASK is required because the context here need not be an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
				}
			} else {
				// A payload without an alert produces no system notification while the app is in
				// the background.
				if (notification != null) {
					generateNotification(context, true, notification, message);
				}				
			}
		}
	}	
	
	@SuppressWarnings("deprecation")
	private static void generateNotification(Context context, boolean isShout, String message, String shoutJson) {

		// The current time truncated to int serves as both the notification id and the
		// PendingIntent request code, so pushes at different times, for example one second apart,
		// differ by 1000 and do not replace each other's notification or its extras.
		int when = (int) System.currentTimeMillis();

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		String title = context.getString(R.string.app_name);

		Intent notificationIntent;

        notificationIntent = new Intent(context, SplashActivity.class);

		// NEW_TASK together with CLEAR_TASK restarts the app's task from SplashActivity, which
		// then receives the payload extra.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		notificationIntent.putExtra(ShoutFragment.PUSH_PAYLOAD, shoutJson);
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, when, notificationIntent, 0);

        // The alert is set both as content text and as big text, so a long alert can be expanded
        // in the shade.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setColor(context.getResources().getColor(R.color.rm_blue))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentText(message);

        mBuilder.setContentIntent(contentIntent);

		notificationManager.notify(when, mBuilder.build());
	}

	/**
	 * Scans the running processes for one with this app's uid at foreground importance; returns
	 * false if none matches.
	 */
	private static boolean isAppForeground(Context ctx) {
		ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = mActivityManager.getRunningAppProcesses();
		boolean foreground = false;
		for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
			if (appProcess.uid == ctx.getApplicationInfo().uid
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				foreground = true;
				break;
			}
		}					
		
		return foreground;
	}	
	
	private static void showShoutDialog(Context context, String message, String payload) {

		// Sent as an implicit broadcast with the action "intent.type.showPushDialog"; receivers
		// registered for that action get both the alert message and the raw payload.
		Intent pushIntent = new Intent();
		pushIntent.setAction("intent.type.showPushDialog");
		pushIntent.putExtra("message", message);
		pushIntent.putExtra("payload", payload);
		context.sendBroadcast(pushIntent);
	}
	
	/**
	 * Reads each field only when its key is present and non-null, leaving the others null; the
	 * static fields are updated only when the whole JSON parses. On a JSONException the original
	 * string is returned unchanged.
	 */
	private static String parseShoutPush(String messageData){
		
		/* Example payload:
		 * 
		 * {
				"type": "communityQuestion",
				"notificationType": "communityQuestion",
				"notificationId": "5",
				"contextId": "TEMP-322",
				"aps": {
					"alert": "Test"
				},
				"sound": "default",
				"questionId": "5",
				"gameId": "322",
				"questionIds": "5,6,7"
			  }
		 * 
		 * */

		
		String message = messageData;
		String type = null;
		String notificationType = null;
		String notificationId = null;
		String contextId = null;
		JSONObject aps = null;
		String alert = null;
		String sound = null;
		String gameId = null;
		String questionId = null;
		String questionIds = null;
		String []questionIdObjects = null;
		ShoutNotification notification = new ShoutNotification();
		
		try {
			JSONObject json = new JSONObject(messageData);  
			
			if (!json.isNull("type")){
				type = (String) json.get("type");			
			}
			
			if (!json.isNull("notificationType")){
				notificationType = json.getString("notificationType");
			}
			
			if (!json.isNull("notificationId")){
				notificationId = json.getString("notificationId");
			}

			if (!json.isNull("contextId")){
				contextId = json.getString("contextId");
			}		

			if (!json.isNull("aps")){
				aps = json.getJSONObject("aps");
			}

			if (aps != null && !aps.isNull("alert")){
				alert = aps.getString("alert");
			}
			
			if (!json.isNull("sound")){
				sound = json.getString("sound");
			}

			if (!json.isNull("gameId")){
				gameId = json.getString("gameId");
			}
			
			if (!json.isNull("questionId")){
				questionId = json.getString("questionId");
			}

			if (!json.isNull("questionIds")){
				questionIds = json.getString("questionIds");
				// A comma-separated list becomes an array, for example "5,6,7" becomes ["5", "6",
				// "7"].
				questionIdObjects = questionIds.split(",");
			}
			
			
			notification.setType(type);
			notification.setNotificationType(notificationType);
			notification.setContextId(contextId);
			notification.setNotificationId(notificationId);
			notification.setAlert(alert);
			notification.setSound(sound);
			notification.setGameId(gameId);
			notification.setQuestionId(questionId);
			notification.setQuestionIds(questionIdObjects);
			
			ShoutPushHandler.setLastNotification(notification);
			ShoutPushHandler.setLastNotificationAsJson(json);
			
			// The alert text replaces the raw message as the result, so the example payload above
			// returns "Test".
			message = alert;
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return message;
	}
		
	public static JSONObject getLastNotificationAsJson() {
		return lastNotificationAsJson;
	}

	public static void setLastNotificationAsJson(JSONObject lastNotificationAsJson) {
		ShoutPushHandler.lastNotificationAsJson = lastNotificationAsJson;
	}

	public static ShoutNotification getLastNotification() {
		return lastNotification;
	}

	public static void setLastNotification(ShoutNotification notification) {
		ShoutPushHandler.lastNotification = notification;
	}	

}
