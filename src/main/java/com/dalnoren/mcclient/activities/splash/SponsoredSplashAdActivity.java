package com.dalnoren.mcclient.activities.splash;

import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;

/**
 * Full-screen intermediate activity that shows a sponsored ad. The rule comes from session
 * variables, and the activity closes once the ad goes or when no rule is present.
 */
public class SponsoredSplashAdActivity extends 
				AbstractActivity implements SponsoredSplashAdManager.SponsoredSplashAdListener {

	public static final String SPLASH_SPONSORED_RULE_VAR="ADrule";
	public static final String INTENT_PARAM_SCREEN_ID_CALLER="screenId";
	
	private static final String LOG_TAG = "SplashAdActivity";
	
	private String screenId = null; 
	private SponsoredSplashAdManager sponsoredSplashAdManager = null;
	View splashAdContainer = null;
	private boolean splashAdProcessingStart = false;
	private AdServerRule adRule = null;
	
	/**
	 * Content to be added to this single screen activity
	 */
	@Override
	protected View generateConcreteContent() {
		
		// Null if the caller did not pass the extra; it is handed on unchanged.
		screenId = getIntent().getStringExtra(INTENT_PARAM_SCREEN_ID_CALLER);
		sponsoredSplashAdManager = new SponsoredSplashAdManager(this,this);
		splashAdContainer = sponsoredSplashAdManager.getSplashAd();

		return splashAdContainer; 
	}
	
	@Override
	public void onResume(){
		super.onResume();
		//get Ad rule
		adRule = (AdServerRule) this.getSessionVariables().get(SPLASH_SPONSORED_RULE_VAR);
			
		if (adRule != null){
			//start processing
			Log.i(LOG_TAG, "Regla no nula");
			splashAdProcessingStart = true;
			sponsoredSplashAdManager.processSplashAd(adRule, screenId);
			
		}else{
			Log.i(LOG_TAG, "NULLLLLLLLLLLLLL ruleeeeeeeeeeeeeeeeeeeeeeeeeeee");
			//if there is no rule, end activity
			finish();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		
		//If splash ad has started, paint it
		if (splashAdProcessingStart  && adRule != null){
			sponsoredSplashAdManager.repaintSplashAd();
		}
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * No controller needed in this intermediate activity
	 */	
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleDataMessage(Message msg) {}
	
	
	/**
	 * No title to be shown in this intermediate activity
	 */
	@Override
	protected boolean showTitle() {
		return false;
	}

	/**
	 * Do not draw background
	 */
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


	/**
	 * No sending current section, to not to disturb the navigation path
	 */
	@Override
	protected String getSectionName() {
		// Empty so this screen does not appear in the navigation path.
		return "";
	}

	@Override
	protected String getNavigationPath() {
		return "";
	}

	@Override
	protected boolean sendNavigationChange() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	/**
	 * If splash ad has disappeared, then close activity
	 */
	@Override
	public void onSplashAdGone() {
		
		finish();	
	}
	
	//Nothing will happen if back key is pressed here
	@Override
	protected boolean onBackKeyPressed() {
		
		// Back is consumed, so the ad can only close through onSplashAdGone.
		return true;
	}

	@Override
	protected String getSectionNameForHeader() {		
		return "Section name";
	}
}
