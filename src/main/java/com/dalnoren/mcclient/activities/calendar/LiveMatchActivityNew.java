/*
 * Live match screen that layers TokTv social features on BaseLiveMatchActivity. TokTv handlers and
 * server polling are set up only when the match involves the configured "brandTeamId", is the home
 * controller's current match, and the device runs API 14 or later. Polling asks a config endpoint
 * every 30 seconds whether to show the TokTv button; it stops in onPause and restarts in onResume.
 * Lifecycle, back, configuration and activity-result callbacks are forwarded to TokTv, and
 * Facebook access tokens are handed to TokTv on a login request or a MSG_FACEBOOK_ACTION message.
 */
package com.dalnoren.mcclient.activities.calendar;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;
import com.dalnoren.mcclient.activities.competitions.BaseLiveMatchActivity;
import com.dalnoren.mcclient.activities.splash.SponsoredSplashAdManager;
import com.dalnoren.mcclient.adapters.RestUtils;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;

import java.util.Timer;
import java.util.TimerTask;

import tv.tok.TokTv;
import tv.tok.TokTvInjectedAuthHandler;
import tv.tok.TokTvSocialSelfieDataProvider;
import tv.tok.model.MatchInfo;

public class LiveMatchActivityNew extends BaseLiveMatchActivity implements TokTvSocialSelfieDataProvider, SponsoredSplashAdManager.SponsoredSplashAdListener, TokTvInjectedAuthHandler{
	private static final String LOG_TAG = "LiveMatchActivityNew";

	private static String TOKTV_SERVICE = "TOKTV";
	
	/**
	 * Refers to this activity so the anonymous Timer, Runnable and Facebook callback classes can
	 * reach it.
	 */
	LiveMatchActivityNew activity = this;
	
	/**
	 * Non-null only while polling runs; onPause cancels and clears it, and onResume checks it for
	 * null before restarting.
	 */
	Timer pollingServer;
	
	Bundle savedBundle = null;
	@Override
	public void handleDataMessage(Message msg) {
		super.handleDataMessage(msg);
		// After base handling, a Facebook action passes the active session's token to TokTv and
		// opens the social panel.
		switch (msg.what) {
			case MSG_FACEBOOK_ACTION: {
				String facebookToken = Session.getActiveSession().getAccessToken();
				TokTv.setInjectedFacebookAuthToken(this, facebookToken);
				TokTv.showSocialPanel();
				break;
			}
		}

	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedBundle = savedInstanceState;
		//only for brand matches, polling current match
		if (isBrandMatch() && isCurrentMatch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){

			startPolling();
			
			
			TokTv.setInjectedAuthHandler(this);
			TokTv.onActivityCreate(activity, savedInstanceState);
			TokTv.setSocialSelfieDataProvider(this);
		}
	}
	
	public boolean isCurrentMatch(){
		boolean result = false;
		if (HomeController.getInstance().getCurrentMatch().getGameId() == getMatchId()){
			result = true;
		}
		
		return result;
	}
	
	public int getMatchId(){
		// -1 marks a missing extra, in which case the "matchId" string preference is parsed as the
		// id.
		int matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
		if (matchId == -1){
			matchId = Integer.parseInt(PreferencesUtils.getStringPreference(this, "matchId"));
		}
		return matchId;
	}

	/**
	 * Holds the last polling response. It is written on the Timer thread and read in the UI
	 * runnable. Because it starts empty, the button is hidden until a response contains "true".
	 */
	String result = "";
	public boolean isBrandMatch(){
		boolean result = false;
		String brandTeamId = HelpController.getInstance().getConfigurationProperty("brandTeamId");
		// A match counts as a brand match when either the home or the visiting team id equals the
		// configured value.
		if (matchData.getHomeTeamId().equals(brandTeamId) || matchData.getVisitTeamId().equals(brandTeamId)){
			result = true;
		}
		
		return result;
	}
	
	public void startPolling(){
		
		pollingServer = new Timer();
        // A delay of 0 with a period of 30000 ms runs the first check at once and then repeats
        // every 30 seconds on the Timer's background thread.
        pollingServer.schedule(new TimerTask() {
        	

			@Override
			public void run() {
				String url = HelpController.getInstance().getConfigurationProperty("proxyAPI.baseUrl");
				String nickname = PreferencesUtils.getNickname(activity);
				
				url += "/servicesConfig/getTOKTVconfig?";
				// The nickname is URI-encoded, so for example "ana b" becomes "ana%20b".
				url+= "nickname="+Uri.encode(nickname)+"&brand=MyMadrid";
				try{
					result = RestUtils.sendGetRequest(url);
				}catch (Exception e){
					Log.d(LOG_TAG, e.toString());
					
				}
				
				// The TokTv button is changed on the UI thread because this task runs on the Timer
				// thread.
				activity.runOnUiThread(new Runnable() {

				    @Override
				    public void run() {	
				    	if (result.contains("true")){
				    		TokTv.setButtonVisibility(true);	    		
				    	}else{
				    		TokTv.setButtonVisibility(false);
				    	}
				    }
				});
		        	
		   }
           
       }, 0, 30000);
	}

	public boolean isFacebookSessionActive(){
		boolean result = false;
		if (Session.getActiveSession()!=null){
			result = true;
		}
		
		return result;
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			TokTv.onActivityResume(this);
			// When onCreate already started polling, pollingServer is non-null here, so no second
			// Timer is created.
			if (pollingServer == null && isBrandMatch() && isCurrentMatch()){
				startPolling();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			TokTv.onActivityPause(this);
		}
		if (pollingServer != null){
			// Cancelling stops later runs, and setting the field to null lets onResume start a
			// fresh Timer.
			pollingServer.cancel();
			pollingServer = null;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			TokTv.onActivityDestroy(this);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Below API 14 the default back action always runs; otherwise it runs only if TokTv does
		// not consume the press.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !TokTv.onActivityBackPressed(this)){
			super.onBackPressed();
		}
	   
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		TokTv.onActivityConfigurationChanged(this, newConfig);
	};
	
	@Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // TokTv gets the result first, and the Facebook session sees it only when TokTv does not
	    // handle it.
	    if (!TokTv.onActivityResult(this, requestCode, resultCode, data)) {
	      // Facebook Handles the response
	      if (!Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data)) {
	    	  
	      }
	    }
	  }

	@Override
	public MatchInfo getMatchInfo() {
		MatchInfo matchInfo = new MatchInfo();
		matchInfo.optaId = ""+ matchData.getGameId();
		matchInfo.competition =	matchData.getCompetitionName();
		matchInfo.matchday = matchData.getPhaseName();

		matchInfo.homeName  = matchData.getHomeTeamLabel();
		matchInfo.homeLogoURL = matchData.getHomeCrestUrl();
		matchInfo.awayName = matchData.getVisitTeamLabel();
		matchInfo.awayLogoURL = matchData.getVisitCrestUrl();
		matchInfo.showScores = true;
		return matchInfo;
	}

	@Override
	public void onSplashAdGone() {
		
	}

	@Override
	public void onLogoutActionRequested() {
		
	}

	@Override
	public void onLoginActionRequested() {
		// When already logged in with an active session, a new session is opened for reading and
		// its callback injects the token once the session is open; otherwise a Facebook dialog
		// tagged with the TokTv service name is shown.
		if ((FacebookController.isLoggedInFacebook(this)) && (isFacebookSessionActive()) ){
			Session.StatusCallback callback = new Session.StatusCallback() {
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					if (session.isOpened()){
						String facebookToken = Session.getActiveSession().getAccessToken();
						TokTv.setInjectedFacebookAuthToken(activity, facebookToken);
					}
				}
			};
		
			Session session = new Session(this);
			Session.setActiveSession(session);
			Session.OpenRequest request = new Session.OpenRequest(this);
			request.setCallback(callback);
			session.openForRead(request);
		}else{
			
			facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(activity,
					TOKTV_SERVICE);
		}
	}
	
}
