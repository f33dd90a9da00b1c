/*
 * An activity with no UI that decides at launch whether to open BaseSplashActivity, then always
 * finishes itself. needStartApp looks through the running tasks for the first one whose base
 * activity belongs to this package. The splash is started only when no such task exists or when
 * that task holds a single activity. Before the splash is launched, the device's language code is
 * stored in the session variables, and this happens before any app language is applied.
 */
package com.dalnoren.mcclient.activities.splash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalnoren.mcclient.adapters.AppController;

import java.util.List;
import java.util.Locale;

public class BaseStartupActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (needStartApp()){
			
		
			//We get the configured language when the app is not inited
			AppController.getInstance()
			.getSessionVariables()
			.put("DEVICE_CONFIGURED_LANGUAGE_VAR",
					Locale.getDefault().getLanguage());
		
			// Reached only when needStartApp returns true. Otherwise the existing task is left as
			// it is.
			Intent i = new Intent(this, BaseSplashActivity.class);
			startActivity(i);
		}
		// Runs in both branches, so this activity never stays on the stack.
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Only the first matching task decides the result. For example, a matching task with 3
	 * activities gives false, and one with 1 activity gives true.
	 */
	private boolean needStartApp(){
		
		 boolean startApp = true;
		 
		/* Don´t create app if one of their activities is running */
	
		 ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		 // The upper limit on how many running tasks are requested.
		 int maxTasks = 1024;
		 List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(maxTasks);
		 boolean processFound = false;
		
		 if (!tasksInfo.isEmpty()) {
			 String ourAppPackageName = getPackageName();
			 int taskNumber = tasksInfo.size();
		
			 for (int i = 0; i < taskNumber; ++i) {
				 
				 ActivityManager.RunningTaskInfo taskInfo = tasksInfo.get(i);
				 if (ourAppPackageName.equals(taskInfo.baseActivity.getPackageName())) {
					 
					 processFound = true;
					 if (taskInfo.numActivities == 1){ 
						 startApp = true;
					 }else {
						 startApp = false;
					 }
					 break;
				 }
			 }
			 // An empty list or no matching task leaves startApp true.
			 if (!processFound)
			  startApp = true;
		 }
		 
		 return startApp;
	}

}
