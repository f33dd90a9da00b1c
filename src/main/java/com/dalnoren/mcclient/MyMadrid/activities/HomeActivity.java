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
	 * This is set only when the fragment is created here. After a restore it stays null, so every
	 * delegation below falls back to the parent or does nothing.
	 */
	HomeFragment homeFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.showRightButton();

		// The sport switcher appears on tablets only.
		if (Utils.isTablet(this))
			headerBar.showSportSwitcher();
			
	

		if (savedInstanceState == null) {
homeFragment = new HomeFragment();
			setMainContent(homeFragment);
			
		}
		
		// Register for push notifications when Play Services are available
		if (GCMUtils.checkPlayServices(this)) {
			RegistrationTask task = new RegistrationTask();
			// Runs on the thread pool executor, so registration does not wait behind other
			// AsyncTasks on the default serial executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Activity[]{this});
		}
	}
	
	@Override
	public void onResume() {		
		super.onResume();		
		// Play Services are checked again on every resume. The result is not used here.
		GCMUtils.checkPlayServices(this);
		headerBar.update();
	}
	
	public void updateHeaderBar() {
		headerBar.update();
	}

	@Override
	public void onSportChanged(int sport) {
		if(homeFragment != null)
			homeFragment.onSportChanged(sport);
	}
	
	@Override
    public void onLeftButtonClicked() {
		if(homeFragment != null)
			homeFragment.onLeftButtonClicked();
		else
			super.onLeftButtonClicked();
	}
	
	@Override
	public void onRightButtonClicked() {
		if(homeFragment != null)
			homeFragment.onRightButtonClicked();
		else
			super.onRightButtonClicked();
	}

	public void closeMenu() {
		if(homeFragment != null)
			homeFragment.closeMenu();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(homeFragment != null)
			homeFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu. Only when no menu is open does it track the app close
		// and leave.
		if(homeFragment != null && homeFragment.isMenuOpened()){
			homeFragment.closeMenu();
		}
			
		else{
			AppInsightsEventTracker.trackBusinessCloseRealMadridApp(this);
			super.onBackPressed();
		} 
	}
}
