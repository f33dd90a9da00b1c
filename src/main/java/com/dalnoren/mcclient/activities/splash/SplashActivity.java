/*
 * A splash screen with a fixed HomeActivity target and no language handling. Depending on a
 * preference, it starts either PlayInitialVideoTask or ConnectTask. When the video path is taken,
 * the connection starts after playback, from onActivityResult. Navigation, splash ads and the
 * instersticialAdShown and homeScreenCalled flags work the same way as in BaseSplashActivity: the
 * logged-in message, onResume and the ad disappearing each try to open the home screen, and only
 * the first attempt proceeds.
 */
package com.dalnoren.mcclient.activities.splash;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.advertisement.GetGatewayAdTask;
import com.dalnoren.mcclient.activities.advertisement.SplashAdManager;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.ConnectTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AbstractActivity implements
				SplashAdManager.SplashAdListener, GetGatewayAdTask.GatewayAdReceiver {

	private static final String LOG_TAG = "SplashActivity";
	public static final String INIT_APP_PROCESS_PID_PARAM = "INIT_APP_PROCESS_PID_PARAM";

	private boolean instersticialAdShown = false;

	private SplashAdManager splashAdManager = null;
	private ImageView imageView = null;
	private String splashUrl;
	private ViewGroup screenView;
	boolean homeScreenCalled = false;

	@Override
	protected View generateConcreteContent() {

		// Saves the process id as a decimal string under the shared constant key.
		PreferencesUtils.setPreferenceValue(this,
						SplashActivity.INIT_APP_PROCESS_PID_PARAM, ""
										+ android.os.Process.myPid());
		
		screenView = (ViewGroup) getLayoutInflater().inflate(
						R.layout.splash_layout, null);
		imageView = (ImageView) screenView.findViewById(R.id.splashImage);
		// onDestroy uses this field without a null check, so it is assigned on every path through
		// this method.
		splashAdManager = new SplashAdManager(screenId, this, this);

		if (PreferencesUtils.mustShowInitVideo(this)) {
			new PlayInitialVideoTask(this).execute();
			// Marks the video as shown as soon as the task starts, so this does not depend on the
			// playback result.
			PreferencesUtils.setInitVideoShowed(this);
		} else {
			new ConnectTask(this, true).execute();
		}
	
		splashUrl = PreferencesUtils.getStringPreference(this,
						"splashScreenUrl");

		return screenView;
	}

	@Override
	protected boolean mustCheckPID() {
		return false;
	}

	@Override
	protected boolean mustAddFloatingContent() {
		return false;
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleDataMessage(Message msg) {
		switch (msg.what) {

		case MSG_C_PROTOCOL_LOGGED:
			// While an ad is visible, navigation is deferred to onSplashAdGone.
			if (!instersticialAdShown) {
				Log.i(LOG_TAG, "startHomeScreen after MSG_C_PROTOCOL_LOGGED");
				startHomeScreen();
			}
			break;
		}
	}

	/**
	 * Always targets HomeActivity and adds no extras. Update status and homeScreenCalled guard it
	 * as in the base splash.
	 */
	private void startHomeScreen() {
		// If app does not have update then start home screen
		if (!AppController.getInstance().mustUpdate() && !homeScreenCalled) {

			homeScreenCalled = true;
			Intent home_intent = new Intent(this, HomeActivity.class);
			startActivity(home_intent);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Catches a login that is already complete when the activity resumes.
		if (AppController.getInstance().isLogged()) {
			Log.i(LOG_TAG, "startHomeScreen after onResume");
			startHomeScreen();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		splashAdManager.onDestroy();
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
		// The leading "|" is added in front of the fixed splash section name.
		return "|" + FixedNavigationSection.splash;
	}

	@Override
	protected String getNavigationPath() {
		return "f_basic/s_splash";
	}

	@Override
	protected boolean mustShowAudioAlert() {
		return false;
	}

	@Override
	protected boolean sendNavigationChange() {
		return false;
	}

	/**
	 * Only code 734, the one used by PlayInitialVideoTask, is handled here. The connection starts
	 * whatever the result code, and super receives every request code.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
					final int resultCode, final Intent data) {
		// Request code of the intro video activity
		if (requestCode == 734) {

			// If player has finished OK, save preference to not show video
			// again
			if (resultCode == RESULT_OK) {
				PreferencesUtils.setInitVideoShowed(this);
			}

			// Launch connection
			new ConnectTask(this).execute();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected boolean onBackKeyPressed() {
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
		// Overrided behaviour because of the specific splash ad processing
		splashAdManager.processSplashAdvertisements(this);
	}

	@Override
	protected List<Integer> getAdDestinations() {

		// Return splash destination
		List<Integer> listIds = new ArrayList<Integer>();
		listIds.add(3);
		return listIds;
	}

	@Override
	public void showReceivedGatewayAd(AdServerRule rule, int destinationId,
					int statusCode, String errorMessage) {

		// An empty image URL goes to the manager's error handling together with the status code
		// and message.
		if (Utils.isStringVoid(rule.getImageUrl())) {
			splashAdManager.handleGettingAdError(rule, statusCode, errorMessage);
		} else {

			// Lays the ad view over the splash layout and hides the splash image until
			// onSplashAdGone.
			View layout = splashAdManager.getSplashGeneralViewerAd();
			layout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			screenView.addView(layout);
			splashAdManager.showGeneralViewerSplashAd(rule);
		}
	}

	@Override
	public void onSplashAdGone() {
		// If the session is not yet logged in, the progress dialog comes back until the logged-in
		// message arrives.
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
		// Prevents the logged-in message from leaving the screen while the ad is showing.
		instersticialAdShown = true;
		myDismissDialog();

	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}

}
