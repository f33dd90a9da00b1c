/*
 * Shows a full-screen splash while a connection is started, applies the language saved in
 * preferences, and opens a home activity whose class name comes from a resource once the session
 * is logged in and no update is required. Three triggers can start that navigation: the logged-in
 * message, onResume, and the splash ad disappearing. The homeScreenCalled flag lets only the first
 * one act. Splash ads are handled by SplashAdManager, which calls back into onSplashAdShown and
 * onSplashAdGone. While an ad is visible, instersticialAdShown makes the logged-in message do
 * nothing, and onSplashAdGone picks up the navigation later.
 */
package com.dalnoren.mcclient.activities.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.GetGatewayAdTask;
import com.dalnoren.mcclient.activities.advertisement.SplashAdManager;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseSplashActivity extends CommonAbstractActivity implements
				SplashAdManager.SplashAdListener, GetGatewayAdTask.GatewayAdReceiver {

	private static final String LOG_TAG = "SplashActivity";
	/**
	 * True between onSplashAdShown and onSplashAdGone; while set, handleMessage does not navigate.
	 */
	private boolean instersticialAdShown = false;

	private SplashAdManager splashAdManager = null;
	private ImageView imageView = null;
	private String splashUrl;
	private ViewGroup screenView;
	/**
	 * Set once navigation has started; it is never reset, so later triggers are ignored.
	 */
	boolean homeScreenCalled = false;
	public final static String IS_SHOUT = "shout";

	@Override
	protected View generateConcreteContent() {
		
		// Created before the language check, so the manager also exists on the path that finishes
		// and restarts this activity.
		splashAdManager = new SplashAdManager(screenId, this, this);
		
		//Set app language (must to be done before showing view) 
	    boolean hasChanged = changeToAppLanguage();
	    
	    //If language has changed recreate this activity (to apply the configuration in the resources)
	    if (hasChanged){
	    	// Finishing and then restarting with the same intent rebuilds the activity, so its
	    	// resources load under the new default locale. The blank View only satisfies the
	    	// return type, because this instance is already finishing.
	    	finish();
	    	startActivity(getIntent());
	    	return new View(this);
	    	
	    }else {
			// Stores the current process id as a decimal string, for example "12345", under
			// INIT_APP_PROCESS_PID_PARAM.
			PreferencesUtils.setPreferenceValue(this,
							"INIT_APP_PROCESS_PID_PARAM", ""
											+ android.os.Process.myPid());
			
			screenView = (ViewGroup) getLayoutInflater().inflate(
							R.layout.splash_layout, null);
			// Kept so the splash image can be hidden while an ad covers the screen and shown again
			// afterwards.
			imageView = (ImageView) screenView.findViewById(R.id.splashImage);
	
			launchConnectTask();
		
			splashUrl = PreferencesUtils.getStringPreference(this,
							"splashScreenUrl");
	
			return screenView;
	    }
	
	}

	@Override
	protected boolean mustCheckPID() {
		return false;
	}
	
	@Override
	protected boolean mustAddFloatingContent() {
		return false;
	}

	/**
	 *Set app language to shared preferences property selected
	 * @return true if the locale has been changed
	 */
	protected boolean changeToAppLanguage() {

		String language = PreferencesUtils.getStringPreference(this,
						"LANGUAGE_PREFERENCE_PROP");

		Log.i(LOG_TAG, "App language is "+language);
		// If language is not set (DEVICE_LANGUAGE option) then return
		if (Utils.isStringVoid(language)
						|| language.equals("DEVICE_LANGUAGE")) {
			return false;
		} else {

			// Only the language code is compared. For example, a preference of "es" with a default
			// locale language of "es" returns false and changes nothing.
			String localeStr = Locale.getDefault().getLanguage();

			// If current locale is equals to the language preference set,
			// nothing have to be done
			if (localeStr.equals(language)) {
				return false;
			} else {
				Log.i(LOG_TAG, "XXXXXXXXXXXXXXX Changing language to  "+language);
				Locale locale = new Locale(language);
				// Changes both the JVM default locale and the base context's resource
				// configuration. Returning true tells generateConcreteContent to recreate the
				// activity.
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getBaseContext()
								.getResources()
								.updateConfiguration(
												config,
												getBaseContext()
																.getResources()
																.getDisplayMetrics());
				return true;
			}

		}
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {

		case MSG_C_PROTOCOL_LOGGED:
			// A login that arrives while an ad is visible is not lost: onSplashAdGone checks
			// isLogged and navigates then.
			if (!instersticialAdShown) {
				Log.i(LOG_TAG, "startHomeScreen after MSG_C_PROTOCOL_LOGGED");
				startHomeScreen();
			}
			break;
		}
	}

	/**
	 * Does nothing when an update is required or navigation has already started, so it is safe to
	 * call from all three triggers.
	 */
	private void startHomeScreen() {
		// If app does not have update then start home screen
		if (!AppController.getInstance().mustUpdate() && !homeScreenCalled) {
			
			// Applies the preferred language again before the next activity starts.
			changeToAppLanguage();

			// Set before the class lookup, so a failed lookup is not retried by later triggers.
			homeScreenCalled = true;
			
			// The home activity is named by a resource string and loaded by reflection at run
			// time.
			String homeActivityClass = getResources().getString(R.id.homeActivityClass);
			
			Class<?> classs;
			try {
				classs = Class.forName(homeActivityClass);
				
				Intent home_intent = new Intent(this, classs);
				 
				// Only whether the extra is present is forwarded; its value is always replaced
				// with the literal "shout".
				String shout  = getIntent().getStringExtra(IS_SHOUT);
				 if(shout!=null){
				 home_intent.putExtra(IS_SHOUT, "shout");
				 
				 }
				startActivity(home_intent);	
				finish();
			} catch (ClassNotFoundException e) {
				Log.e(getClass().getName(), "Error getting the home class", e);
				Toast.makeText(this, "Error getting the home class", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks the login state directly on every resume, so navigation also happens when the
		// login has already completed.
		if (AppController.getInstance().isLogged()) {
			Log.i(LOG_TAG, "startHomeScreen after onResume");
			startHomeScreen();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (splashAdManager!=null){
			splashAdManager.onDestroy();
		}
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected boolean showBottomAd() {
		return false;
	}

	@Override
	protected boolean showTopAd() {
		return false;
	}

	@Override
	protected String getSectionName() {
		return "|f_basic/s_splash";
	}

	@Override
	protected String getNavigationPath() {
		return "f_basic/s_splash";
	}

	

	@Override
	protected boolean sendNavigationChange() {
		return false;
	}

	

	@Override
	protected boolean onBackKeyPressed() {
		// Applies the preferred language again so the dialog uses the app language. Returning true
		// consumes the key.
		changeToAppLanguage();
		// Exit app dialog
		myShowDialog(5);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void processSpecificAdvertisements() {
		//Overrided behaviour because of the specific splash ad processing	
		splashAdManager.processSplashAdvertisements(this);
	}

	@Override
	protected List<Integer> getAdDestinations() {
		
		//Return splash destination
		List<Integer> listIds = new ArrayList<Integer>();
		listIds.add(3);
		return listIds ; 
	}

	
	@Override
	public void showReceivedGatewayAd(AdServerRule rule, int destinationId, int errorType, String errorMessage) {
		
		// A rule with no image URL is treated as a failed ad and handed to the manager's error
		// handling together with the error type and message.
		if (Utils.isStringVoid(rule.getImageUrl())){
			splashAdManager.handleGettingAdError(rule, errorType, errorMessage);
		}else {
		
			// The ad view is added on top of the inflated layout, and the splash image is hidden
			// while it shows.
			View layout = splashAdManager.getSplashGeneralViewerAd();
			layout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			screenView.addView(layout);
			splashAdManager.showGeneralViewerSplashAd(rule);
		}
	}

	
	@Override
	public void onSplashAdGone() {
		// Restores the splash image and clears the ad flag before deciding whether to navigate or
		// show the progress dialog.
		imageView.setVisibility(View.VISIBLE);
		instersticialAdShown = false;
		if (AppController.getInstance().isLogged()) {
			Log.i(LOG_TAG, "startHomeScreen after onDisappear");
			startHomeScreen();
		} else {
			// Progress dialog
			myShowDialog(4,
							getString(R.string.net_con_progress));
		}
		
	}

	@Override
	public void onSplashAdShown() {
		// Blocks the logged-in navigation until the ad is gone, and removes any progress dialog
		// that would sit over the ad.
		instersticialAdShown = true;
		myDismissDialog();
		
	}

	@Override
	protected String getSectionNameForHeader() {
		return "";
	}

}
