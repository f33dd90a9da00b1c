/*
 * Routes each incoming GCM push to one handler. onReceive first offers the intent to TokTv, and
 * only if TokTv declines does it inspect the extras. An "inbox" action goes to the Ixvebex inbox
 * plus a notification, a push without a "text" extra is treated as a shout, and any other push
 * becomes a plain notification. generateNotification builds the status-bar entry; its tap target
 * comes from getNotificationIntent or, for shouts, a broadcast to ShoutReceiver.
 */
package com.dalnoren.mcclient.cgm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAppProperties;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.activities.shout.ShoutReceiver;
import com.dalnoren.mcclient.activities.splash.BaseSplashActivity;
import com.dalnoren.mcclient.util.CommonUtils;
import com.ixvebex.sdk.Ixvebex;

import java.util.List;

import tv.tok.TokTv;

/**
 * Receives GCM push messages and dispatches them to TokTv, the Ixvebex
 * inbox, the shout handling or a plain notification.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver  implements CommonAppProperties {
	public static final String LOG_TAG = "GcmBroadcasterRecevier";
	public static final String SHOUT_FORMAT  = "message";
	public static final String MCPLATFORM_FORMAT  = "text";
	
	@Override	
	public void onReceive(Context context, Intent intent) {

		//General intent code
		GoogleCloudMessaging.getInstance(context);
		//Generic intent
		String message = intent.getStringExtra(MCPLATFORM_FORMAT);
		// Stays null if the configured home class name cannot be loaded; the failure is only
		// logged, and TokTv then receives null.
		Class<?> customServiceClassType = null;
		try {
			customServiceClassType = Class.forName(context.getResources().getString(R.id.homeActivityClass));
		} catch (ClassNotFoundException e) {
			Log.d(LOG_TAG, e.toString());
		}

		// A true result means TokTv consumed the push, so none of the branches below run.
		if(TokTv.onGCMPushReceived(context, intent, R.drawable.notification_icon, context.getString(R.string.app_name), customServiceClassType)) {
		}
		else {
			Bundle extras = intent.getExtras();
			String action = extras.getString("action");
			if (action!=null && action.equals("inbox")){
				Ixvebex qust = Ixvebex.getInstance(context);
				String msg = extras.getString("message");
				qust.setPushMessage(context, msg);
				generateNotification(context, false, msg, null);
			
			}else if(message == null) {
				// A missing "text" extra is what marks the push as a shout, whose payload is read
				// from the "message" extra.
				ShoutController shoutCont = ShoutController.getInstance();
				String shoutPushStr = null;
				shoutPushStr = intent.getStringExtra(SHOUT_FORMAT);
				if (shoutPushStr != null) {
					String shoutText = shoutCont.parseShoutPush(shoutPushStr);
					// In the foreground the shout text is broadcast for on-screen display, even
					// when parsing gave null. In the background a notification is shown only for
					// non-null text, and it carries the raw JSON for ShoutReceiver.
					if (isAppForeground(context)) {
						displayMessage(context, shoutText);
					} else if (shoutText != null){
						generateNotification(context, true, shoutText, shoutPushStr);
					}
				}
			} else {
				
				generateNotification(context, false, message, null);
			}
		}
	}

	private void generateNotification(Context context, boolean createShoutinstance, String shoutText, String shoutJson) {
		int icon = R.drawable.notification_icon;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);
		String contentTitle = context.getString(R.string.app_name);
		Notification notification = new Notification(icon, shoutText, when);
		boolean isAppStarted = CommonUtils.isAppStarted(context);
		Intent notificationIntent = getNotificationIntent(isAppStarted, context);			
		PendingIntent intent ;
		if (createShoutinstance){
			Intent shoutMsgIntent = new Intent(context, ShoutReceiver.class);			
			shoutMsgIntent.putExtra("JSON_PUSH", shoutJson);
			// FLAG_UPDATE_CURRENT makes the pending broadcast carry this push's JSON rather than
			// the extras of an earlier one held for the same request code 0.
			intent = PendingIntent.getBroadcast(context, 0, shoutMsgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}else {
			intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		}
		
		notification.setLatestEventInfo(context, contentTitle, shoutText, intent);
		// Auto-cancel clears the entry on tap. The fixed id 0 means each new push replaces the
		// previous notification instead of stacking beside it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(0, notification);		
	}

	/**
	 * Scans running processes for one that shares this app's uid and has IMPORTANCE_FOREGROUND; a
	 * background or absent app process yields false.
	 */
	private boolean isAppForeground(Context context) {
		ActivityManager mActivityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); 
		List<ActivityManager.RunningAppProcessInfo> RunningTask = mActivityManager.getRunningAppProcesses(); 
		for(ActivityManager.RunningAppProcessInfo ar:RunningTask)
		{
			if(ar.uid == context.getApplicationInfo().uid
					&& ar.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends the text as the "message" extra of a broadcast with a fixed action, for whatever
	 * receiver is registered for that action.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(
				"com.google.android.gcm.demo.app.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}
	/**
	 * Gets the intent to start when the notification generated by
	 * this class is pressed
	 * @param isAppStarted is the app started when the notification
	 * should start?
	 * @param context The Application context
	 * @return the intent to launch from the notification
	 */
	protected Intent getNotificationIntent(boolean isAppStarted,Context context) {
		Intent notificationIntent;
		if(isAppStarted){			
			Class<?> homeActivityClass = CommonUtils.getConfiguredClass(R.id.homeActivityClass, context);
			notificationIntent = new Intent(context,homeActivityClass);
			// CLEAR_TOP with SINGLE_TOP brings an existing home activity to the front and finishes
			// the activities above it, instead of stacking a new copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}else{
			//If the app is not started, we force the flow to go 
			//through the splash
			notificationIntent = new Intent(context, BaseSplashActivity.class);			
		}
		return notificationIntent;
	}

}
