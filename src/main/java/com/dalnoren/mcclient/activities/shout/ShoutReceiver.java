/*
 * Handles a Shout push broadcast by recording "shout" as the session's ACTIVITY_NEXT_TO_HOME,
 * parsing the JSON_PUSH extra and passing it to ShoutController.handlePush. It then opens the home
 * activity if the app is already started, or the splash activity otherwise, in a new task.
 */
package com.dalnoren.mcclient.activities.shout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAppProperties;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutReceiver extends BroadcastReceiver implements
		CommonAppProperties {

	public static String IS_SHOUT = "shout";

	@Override
	public void onReceive(Context context, Intent intent) {

		AppController appcontroller = AppController.getInstance();
		
		appcontroller.getSessionVariables()
		.put("ACTIVITY_NEXT_TO_HOME", "shout");

		ShoutController shoutController = ShoutController.getInstance();

		String json = intent.getStringExtra("JSON_PUSH");
		JSONObject jsonObject = null;

		// A payload that fails to parse leaves jsonObject null, and that null is still passed to
		// handlePush.
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (shoutController != null) {
			shoutController.handlePush(jsonObject, false);
		}

		Intent notificationIntent;

		// Both launch targets are activity classes taken from configuration resources.
		if (CommonUtils.isAppStarted(context)) {
			Class<?> launchClass = CommonUtils.getConfiguredClass(
					R.id.homeActivityClass, context);
			notificationIntent = new Intent(context.getApplicationContext(), launchClass);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else {
			System.out.println("AppNotStarted");
			
			Class<?> launchClass = CommonUtils.getConfiguredClass(
					R.id.splashActivityClass, context);

			notificationIntent = new Intent(context.getApplicationContext(), launchClass);
		}

		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's non-activity
		// context; with CLEAR_TASK, the existing task is cleared first so the launched activity
		// becomes its root.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(notificationIntent);
	}
}
