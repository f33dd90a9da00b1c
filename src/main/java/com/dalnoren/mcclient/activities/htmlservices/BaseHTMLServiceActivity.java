/*
 * Shows an HTML service in a WebView that is configured from intent extras in
 * generateConcreteContent. With a navigation section, the page goes through
 * HTMLEmbeddedServicesUtils, sized to the screen width and to either the screen or the tab height.
 * Without one, it is a plain URL load. Services whose name contains "ugc" need a nickname: their
 * load waits for onStart, which sends a user who has no nickname to profile setup or closes the
 * screen. The start, stop and result events are forwarded to the utility, and an ad animation
 * triggers one delayed resize.
 */
package com.dalnoren.mcclient.activities.htmlservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.HTMLEmbeddedServicesUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.HTMLServiceWebView;

import java.util.HashMap;
import java.util.Map;

public class BaseHTMLServiceActivity extends CommonAbstractActivity {

	/**
	 * Created in generateConcreteContent; onStart, onStop, onActivityResult and the ad resize use
	 * it without a null check, so it must exist before any of them runs.
	 */
	private HTMLEmbeddedServicesUtils utility;
	private static final String LOG_TAG = "BaseHTMLServiceActivity";
	private String section;
	private String url;
	private int webviewWidth;
	private int webviewHeight;
	private WebView webView = null;
	/**
	 * Marks that showServiceInWebView has run, so onStart does not load the service a second time
	 * after generateConcreteContent already did.
	 */
	private boolean urlCalled = false;
	public static final String UGC_NEWS_SERVICE = "ugcNews";
	public static final String UGC_TWITTER_SERVICE = "ugcGuru";
	public static final String TERMS_AND_CONDITIONS = "terms";
	public static final String GAME_DAY_SERVICE = "dayOfMatch";	
	public static final String YOUTUBE = "youtube";	
	public static final String BWIN_SERVICE = "bwin";

	private String service;

	@Override
	protected void handleDataMessage(Message msg) {
	}

	@Override
	protected View generateConcreteContent() {

		
		section = getIntent().getStringExtra("navigationSection");
		url = getIntent().getStringExtra("serviceUrl");
		if (url==null) {
			url = getIntent().getData().toString().substring(getIntent().getData().toString().indexOf("://")+3);
		}
		service = getIntent().getStringExtra("service");
		webView = new HTMLServiceWebView(this);
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		
		
		webviewWidth = getScreenMetrics().widthPixels;
		
		// Fullscreen uses the whole screen height; otherwise the WebView gets the tab height.
		boolean isFullScreen = getIntent().getBooleanExtra("fullscreen", false);
		
		if (isFullScreen) {
			webviewHeight = getScreenMetrics().heightPixels;	
		} else {
			webviewHeight = getTabHeight();
		}
		
		
		utility = new HTMLEmbeddedServicesUtils(this, webView);		
		if (section != null) {
			String nickname = PreferencesUtils.getNickname(this);
			Map<String, String> parameters = new HashMap<String, String>();
			// The game-day service also gets the brand team and the current match's home team and
			// date, so a current match must be available when it opens.
			if (GAME_DAY_SERVICE.equalsIgnoreCase(service)){
				String brandTeamId = HelpController.getInstance().getConfigurationProperty("brandTeamId");	
				parameters.put("BrandTeamId", brandTeamId);
				MatchVO currentMatch = HomeController.getInstance().getCurrentMatch();				
				parameters.put("HomeTeamId", currentMatch.getHomeTeamId());
				parameters.put("GameDate", currentMatch.getDate());				
			} 
			// Loads now unless this is a "ugc" service and the user has no nickname; that case is
			// left to onStart, which then calls the shorter overload without the parameters map or
			// the service.
			if (!Utils.isStringVoid(nickname) || service == null || !service.contains("ugc")) {				
				utility.showServiceInWebView(url, webviewWidth, webviewHeight,
						BaseHTMLServiceActivity.class, section, parameters, service);
				urlCalled = true;
			}
		} else {
			// Without a section, a plain client keeps link navigation inside this WebView.
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl(url); 
		}		
		return webView;
	}

	protected void onStart() {
		String nickname = PreferencesUtils.getNickname(this);

		// While a "ugc" service has no nickname: if justCreated, the profile setup screen is
		// opened; on any other start the activity finishes instead of showing the service.
		if (Utils.isStringVoid(nickname) && service != null && service.contains("ugc")) {

			if (justCreated) {	
				CommonUtils.startSetProfileActivity(this);
			} else {
				finish();
			}
		} else if (!urlCalled && section != null) {
			utility.showServiceInWebView(url, webviewWidth, webviewHeight,
					BaseHTMLServiceActivity.class, section);
			urlCalled = true;
		}
		// Every start except one where justCreated is set refreshes the page.
		if (!justCreated) {
			Log.i(LOG_TAG, "Calling to refresh the web view");
			utility.refresh();
		}
		super.onStart();
		utility.onActivityStart();
	}
	
	/**
	 * Makes the ad-triggered resize happen at most once per activity instance.
	 */
	private boolean resizedByAd = false;
	@Override
	public void afterProcessAnimatedAdvertismentRule(AdServerRule ad,
			int destinationId) {
		super.afterProcessAnimatedAdvertismentRule(ad, destinationId);
		if (!resizedByAd) {
			resizedByAd = true;
			Handler handler = getCommonHandler();
			// If no handler is available the resize is skipped, and because the flag is already
			// set it is not retried on a later ad.
			if (handler !=null) {
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						utility.resize();						
					}
				}, 500);												
			}				
		}
	}
	
	@Override
	protected String getNavigationPath() {
		String navigationSection = section;
		// The terms service reports the settings terms path instead of its own section.
		if (service!=null && service.equals(TERMS_AND_CONDITIONS)) {
			navigationSection = "f_settings/s_terms";
		}
		
		return navigationSection;
	}
	@Override
	protected String getSectionNameForHeader() {
		// Stays empty when section is null or nothing matches. The first match wins, and the
		// service checks run only after every section check fails: a section containing "f_news"
		// with service "bwin" gets the news title.
		String sectionTitle = "";

		if (section != null) {
			if (section.contains("f_news")) {
				sectionTitle = getResources().getString(R.string.news_service_title);
			} else if (section.contains("f_tickets/s_main")) {
				sectionTitle = getResources().getString(R.string.tickets_title);
			} else if (section.contains("f_tour/s_main")) {
				sectionTitle = getResources().getString(R.string.tour_service_title);
			} else if (section.contains("f_twitter/s_main") || section.contains("f_twitter/s_detail")) {
				sectionTitle = getResources().getString(R.string.twitter_service_title);
			} else if (section.contains("f_club/s_football/c_board")) {
				sectionTitle = getResources().getString(R.string.boardTitle);
			} else if (section.contains("c_trophies")) {
				sectionTitle = getResources().getString(R.string.thophiesTitle);
			} else if (section.contains("f_fans/s_contact")) {
				sectionTitle = getResources().getString(R.string.contact_title);
			} else if (section.contains("f_fans/s_fantasyManager")) {
				sectionTitle = getResources().getString(R.string.fantasyManager_title);
			} else if (section.contains("f_ticketsLiga/s_main")) {
				sectionTitle = getResources().getString(R.string.shop_tickets_league_title);
			} else if (section.contains("f_ticketsUefa/s_main")) {
				sectionTitle = getResources().getString(R.string.shop_tickets_uefa_title);
			} else if (section.contains("f_seats/s_main")) {
				sectionTitle = getResources().getString(R.string.shop_seats_title);
			} else if (section.contains("f_shop/s_main")) {
				sectionTitle = getResources().getString(R.string.shop_main_title);
			} else if (GAME_DAY_SERVICE.equals(service)) {
				sectionTitle = getString(R.string.game_day_title);
			} else if (BWIN_SERVICE.equals(service)) {
				sectionTitle = getString(R.string.bwin_section_title);
			} else if (TERMS_AND_CONDITIONS.equals(service)) {
				sectionTitle = getString(R.string.settings_terms_title);
			} else if (YOUTUBE.equals(service)) {
				sectionTitle = getString(R.string.video_home_section_youtube_title_text);
			}
		}
		return sectionTitle;
	}
	
	@Override
	protected boolean showTitle() {		
		// The title is shown exactly when the screen is not fullscreen, so this always returns the
		// opposite of isFullScreen.
		boolean isFullScreen = getIntent().getBooleanExtra("fullscreen",
				false);		
		return !isFullScreen;
	}
	
	@Override
	protected boolean isFullScreen() {
		boolean isFullScreen = getIntent().getBooleanExtra("fullscreen",
				false);
		return isFullScreen;		
	}

	protected void onStop() {
		super.onStop();
		utility.onActivityStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		// Only successful results reach the utility; canceled or failed results are dropped here.
		if(resultCode == Activity.RESULT_OK){		    
		    utility.onActivityResult(requestCode, resultCode, data);		    			    
		}
		
	}

}
