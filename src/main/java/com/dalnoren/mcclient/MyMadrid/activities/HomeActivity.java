/*
 * The app's home screen. It shows the coins icon in the header, and also the sport switch on
 * tablets, and adds a HomeFragment on first creation. When Play Services are available it starts
 * push registration on the thread pool. Sport changes and activity results are forwarded to the
 * fragment in homeFragment, and each resume checks Play Services again and refreshes the header.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.gcm.GCMUtils;
import com.dalnoren.mcclient.MyMadrid.gcm.RegistrationTask;
import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.utils.AppInsightsEventTracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class HomeActivity extends RealMadridActivity {

	/**
	 * Assigned only when onCreate builds the fragment; after a recreation it stays null, so
	 * onSportChanged and onActivityResult forward nothing.
	 */
	HomeFragment homeFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setCoinsIconVisible(true);

		if (Utils.isTablet(this))
			headerBar.setSportSwitchIconShown(true);
			
	

		if (savedInstanceState == null) {
homeFragment = new HomeFragment();
			setMainContent(homeFragment);
			
		}
		
		// Register for push notifications when Play Services are available
		if (GCMUtils.checkPlayServices(this)) {
			RegistrationTask task = new RegistrationTask();
			// The thread pool executor lets registration run alongside other AsyncTasks instead of
			// waiting in the default serial queue.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Activity[]{this});
		}
	}
	
	@Override
	public void onResume() {		
		super.onResume();		
		GCMUtils.checkPlayServices(this);
		headerBar.refresh();
	}
	
	public void updateHeaderBar() {
		headerBar.refresh();
	}

	@Override
	public void onSportChanged(int sport) {
		if(homeFragment != null)
			homeFragment.onSportChanged(sport);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(homeFragment != null)
			homeFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The home fragment holds no menu (the menu is its own screen), so back tracks the app
		// close and leaves.
		AppInsightsEventTracker.trackBusinessCloseRealMadridApp(this);
		super.onBackPressed();
	}
}
