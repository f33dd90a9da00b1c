/*
 * Singleton that turns advertisement commands from the protocol layer into ad objects and ad
 * rules, and keeps ad rules for navigation sections, screens and premium preloads. processCommand
 * either builds one Advertisment from the first data row or builds a list of AdServerRule from
 * every row. A rule list is stored under a service name only if none is stored there yet, and each
 * destination-15 rule is preloaded on its own background task. On-screen rules and their
 * impression counts live in DestinationAdRulesBean holders keyed by screen and destination.
 * resetScreenAdRules must create a holder before addScreenAdRule can fill it; statistics are
 * computed from the holders, sent, and then reset.
 */
package com.dalnoren.mcclient.adapters.advertisment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.GetGatewayAdTask;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertismentController extends CommonAbstractDataController implements
		GProtocolListener {

	private static final String LOG_TAG = AdvertismentController.class
			.getSimpleName();

	/**
	 * Identificador para el controlador de publicidad. Es necesario para
	 * poder realizar llamadas al servidor de MyClub.
	 */
	public static final String ADMANAGER_FUNCTIONAL_NAME = "advertising";
	/**
	 * Sections configured in MyClub for the splash screen
	 */
	private static final String SPLASH_SCREEN_SECTION_NAME = "splashScreen";
	/**
	 * Functional command codes used with ADMANAGER_FUNCTIONAL_NAME: -1 is matched on incoming rule
	 * lists in processCommand, and -2 is sent with the statistics rows.
	 */
	public static final short C_CMD_SEND_ADVERTISEMENT = -1;
	public static final short C_CMD_ADVERTISEMENT_STATS = -2;
	/**
	 * Created lazily by getInstance; the constructor is private, so this is the only way to obtain
	 * the controller.
	 */
	private static AdvertismentController instance = null;

	/**
	 * Almacena las secciones configuradas desde MyClub y recibidas desde el servidor.
	 * Las claves siguen la estructura indicada por {@link #truncateNavigationPath(String)}.
	 */
	protected Map<String, List<AdServerRule>> configuredAdRules;
	/**
	 * Holders of on-screen rules keyed by composeKeyForAdRuleBean, for example "Home|3" for screen
	 * Home and destination 3.
	 */
	private Map<String, DestinationAdRulesBean> screenAdRules;
	/**
	 * Rules whose preload returned an image URL, keyed by getAdRuleKey; written from the preload
	 * background tasks.
	 */
	private Map<String, AdServerRule> premiumAdRules;

	/**
	 * The first call creates the controller and registers it for async commands; later calls
	 * return that same object.
	 */
	public static AdvertismentController getInstance() {

		if (instance == null) {

			instance = new AdvertismentController();
		}
		return instance;

	}

	private AdvertismentController() {
		super();
		this.configuredAdRules = new HashMap<String, List<AdServerRule>>();
		this.screenAdRules = new HashMap<String, DestinationAdRulesBean>();
		this.premiumAdRules = new HashMap<String, AdServerRule>();
		// Registration is what routes asynchronous protocol commands into processCommand.
		appController.registerAsyncCommandListener(this);
	}

	/**
	 * Protocol errors reported to this listener are ignored.
	 */
	@Override
	public void notifyError(GProtocolException e) {
	}

	/**
	 * Searches the a set of AdServerRule for the Navigation Path name given. The
	 * set of AdServerRule are a copy of the cache data. 
	 * @param navigationPathName the navigation path for which the rules are configured
	 * 
	 * @return a copy of the rules stored for the navigation path. Null if the
	 * navigation path is null or no rules were stored for it.*/
	public List<AdServerRule> getStoredAdRulesForNavigationSection(String navigationPathName) {
		List<AdServerRule> rules = null;
		if (navigationPathName != null) {
			// Lookups use the same truncated key as addNewAdRulesConfiguration, so "a/b/42" and
			// "a/b/7" find the same entry.
			String navigationPathWithoutFeedId = truncateNavigationPath(navigationPathName);
			List<AdServerRule> tmp = this.configuredAdRules.get(navigationPathWithoutFeedId);
			if (tmp != null) {
				// The caller gets a new list of copyRule results, so adding to or removing from it
				// leaves the cached list unchanged.
				rules = getRulesCopy(tmp);
			}
		}
		return rules;
	}

	/**
	 * Replaces any list already stored for the truncated section; a null section is kept under a
	 * null key, which HashMap allows.
	 */
	public void addNewAdRulesConfiguration(String navigationSection, List<AdServerRule> rules) {
		String navigationSectionWithoutFeedId = truncateNavigationPath(navigationSection);
		this.configuredAdRules.put(navigationSectionWithoutFeedId, rules);
	}

	/**
	 * Removes the feed id from the navigation string
	 * 
	 * @return the same navigation string recieved, but with the feed id removed
	 */
	private String truncateNavigationPath(String navigationPath) {
		String result = navigationPath;
		// Null or void paths, as judged by Utils.isStringVoid, are returned unchanged.
		if (!Utils.isStringVoid(navigationPath)) {
			String[] items = navigationPath.split("/");
			// Keep only the first two path segments
			if (items.length > 2) {
				// For example "home/news/42" becomes "home/news"; a path with two or fewer
				// segments such as "home/news" is returned as is.
				result = items[0] + "/" + items[1];
			}
		} 
		return result;
	}

	private List<AdServerRule> getRulesCopy(List<AdServerRule> rules) {
		List<AdServerRule> rulesCopy = new ArrayList<AdServerRule>();
		for (AdServerRule rule : rules) {
			rulesCopy.add(rule.copyRule());
		}
		return rulesCopy;
	}

	@Override
	public void processCommand(Command cmd) {
		// Single-ad command: only the first data row is read, with column 0 the type, 1 the last
		// constructor argument, 2 a string, 3 and 4 integers and 5 a string.
		if (cmd.getCommandCode() == ProtocolInterface.C_CMD_SEND_ADVERTISEMENT) {
			Object[][] data = cmd.getData();
			// The type column is one-based: 2 selects values()[1], emerging; 0 or any value above
			// 3 throws ArrayIndexOutOfBoundsException.
			Advertisment advertisment = new Advertisment(AdvertismentType.values()[((Integer)data[0][0])-1], (String)data[0][2], ((Integer)data[0][3]), ((Integer)data[0][4]), (String)data[0][5], (String)data[0][1]);
			ResourcesManagerI resourcesManager = ResourcesManagerFactory.getResourcesManager();
			// The image is requested from the resources manager before handlers are told, and its
			// return value is not used here.
			resourcesManager.getImage(advertisment.getImageUrl());
			notifyHandlers(composeMessage(MSG_AD_NEW_ADVERTISMENT, advertisment));

		} else if(cmd.getFunctionalName().equals(ADMANAGER_FUNCTIONAL_NAME) && cmd.getCommandCode() == C_CMD_SEND_ADVERTISEMENT){
			List<AdServerRule> adRules = new ArrayList<AdServerRule>();
			AdServerRule adRule;
			String feedSectionId = "";
			Object[][] data = cmd.getData();
			// Each row holds ten columns in this order: service name, destination, viewer name,
			// viewer params, ad server id, expression, min time, max time, hide time and
			// impressions goal percentage.
			for(Object[] adRuleData:data){
				adRule = new AdServerRule();
				feedSectionId = (String) adRuleData[0];
				adRule.setServiceName(feedSectionId);
				adRule.setDestinationId((Integer)adRuleData[1]);
				adRule.setViewerName((String)adRuleData[2]);
				adRule.setViewerParams((String)adRuleData[3]);
				adRule.setAdServerId((Integer)adRuleData[4]);
				Log.i("DEBYG", "LE json es " + (String)adRuleData[5]);
				adRule.setExpression((String)adRuleData[5]);
				adRule.setMinTime((Integer)adRuleData[6]);
				adRule.setMaxTime((Integer)adRuleData[7]);
				adRule.setHideTime((Integer)adRuleData[8]);
				adRule.setImpressionsGoalPercentage((Integer)adRuleData[9]);
				adRules.add(adRule);
				// Destination 15 holds premium ads, which are preloaded
				if (adRule.getDestinationId()==15) {
					// A final copy is needed for the anonymous task, since adRule is reassigned on
					// each iteration.
					final AdServerRule rule=adRule;
					new AsyncTask<Void, Void, Void>() {
						protected Void doInBackground(Void... params) {
							preLoadPremiumAd(rule);
							return null;
						}
					}.execute();
				}
			}
			// An empty data array yields no rules, so nothing is stored or notified.
			if (adRules.size()>0) {
				// The key is the service name of the last row read; if rules already exist under
				// it, the new list is dropped and no message is sent.
				if (configuredAdRules.get(feedSectionId)==null) {
					this.configuredAdRules.put(feedSectionId, adRules);
					List<AdServerRule> adsCopy = getRulesCopy(adRules);
					// Handlers receive copies, so the stored list is not the one they work with.
					notifyHandlers(composeMessage(MSG_AD_NEW_LIST_ADVERTISMENTS, adsCopy));
				}
			}

		}
	}

	/**
	 * Sends one row of seven columns per rule: service name, destination, ad server id,
	 * impressions, achieved percentage, goal percentage and clicks; an empty list sends zero rows.
	 */
	public void send_cmd_advertisement_stats(List<AdServerRule> adRulesData) throws GProtocolException {
		Object[][] comandData = new Object[adRulesData.size()][7];
		for (int i=0; i<adRulesData.size();i++) {
			AdServerRule adRule = adRulesData.get(i);
			comandData[i][0] = adRule.getServiceName();
			comandData[i][1] = adRule.getDestinationId();
			comandData[i][2] = adRule.getAdServerId();
			comandData[i][3] = adRule.getImpressionsCount();
			comandData[i][4] = adRule.getImpressionAchievedPercentage();
			comandData[i][5] = adRule.getImpressionsGoalPercentage();
			comandData[i][6] = adRule.getClicksCount();
		}

		appController.sendFunctionalCommand(C_CMD_ADVERTISEMENT_STATS, ADMANAGER_FUNCTIONAL_NAME, comandData);
	}

	/**
	 * Clears the ad rules registered for the screen and destination, creating
	 * their holder if it doesn't exist yet.
	 */
	public void resetScreenAdRules(String feedScreenName, int destintaion) {
		String adRulesKey = composeKeyForAdRuleBean(feedScreenName, destintaion);
		DestinationAdRulesBean adRules = screenAdRules.get(adRulesKey);
		if (adRules == null) {
			adRules	= new DestinationAdRulesBean();
			screenAdRules.put(adRulesKey, adRules);
		} else {
			// Only the list is cleared; the holder's ads count keeps its current value.
			adRules.getAdRules().clear();
		}
	}

	/**
	 * Removes the holders entirely, so addScreenAdRule only logs until resetScreenAdRules runs
	 * again for that key.
	 */
	public void deleteScreenAdRules(String feedScreenTag, List<Integer> destintaions) {
		for (Integer destination : destintaions) {
			String adRulesKey = composeKeyForAdRuleBean(feedScreenTag, destination.intValue());
			screenAdRules.remove(adRulesKey);
		}
	}

	/**
	 * Adds an ad already rendered on screen. The criteria used for adding is
	 * that all the ads in the screen must have the same destination as the
	 * current ad, and they must also be in the same feedScreen (Home, Social
	 * Wall, etc.)
	 */
	public void addScreenAdRule(String feedScreenName, int destintation, AdServerRule adRule) {
		String adRulesKey = composeKeyForAdRuleBean(feedScreenName, destintation);
		DestinationAdRulesBean adRulesBean = screenAdRules.get(adRulesKey);
		if (adRulesBean != null) {
			adRulesBean.getAdRules().add(adRule);
		} else {
			// Reached when resetScreenAdRules has not yet run for this screen and destination; the
			// rule is not stored.
			Log.e("AdvertismentController", "AdRulesBean wasn't initialized with destination " + destintation + " in screen " + feedScreenName);
		}
	}

	public void removeScreenAdRule(String feedScreenTag, int destintation, AdServerRule adRule) {
		String adRulesKey = composeKeyForAdRuleBean(feedScreenTag, destintation);
		DestinationAdRulesBean adRulesBean = screenAdRules.get(adRulesKey);
		if (adRulesBean != null) {
			// List.remove(Object) drops only the first rule that equals the given one.
			adRulesBean.getAdRules().remove(adRule);
		}
	}

	public List<AdServerRule> getScreenAdRules(String feedScreenName, int destintation) {
		String adRulesKey = composeKeyForAdRuleBean(feedScreenName, destintation);
		DestinationAdRulesBean adRules = screenAdRules.get(adRulesKey);
		// Returns the holder's live list, not a copy, so changes by the caller affect the stored
		// rules.
		return adRules!=null?adRules.getAdRules():null;
	}

	public int getScreenTotalAdsCount(String feedScreenName, int destintation) {
		String adRulesKey = composeKeyForAdRuleBean(feedScreenName, destintation);
		DestinationAdRulesBean adRules = screenAdRules.get(adRulesKey);
		return adRules!=null?adRules.getAdsCount():0;
	}

	public void increamentAdRuleCount(CommonAbstractActivity activity, String feedScreenName, int destintation, AdServerRule adRule) {
		// The rule's own count rises even when no holder exists for the screen.
		int newCount = adRule.getImpressionsCount() + 1;
		adRule.setImpressionsCount(newCount);

		String adRulesKey = composeKeyForAdRuleBean(feedScreenName, destintation);
		DestinationAdRulesBean adRules = screenAdRules.get(adRulesKey);
		if (adRules != null) {
			// The holder count is the denominator later used in getAdRulesForSendingStatistics.
			adRules.increamentAdscount();
		}

		// Create adView statistics
		MyClubStatisticsManager myClubStatisticsManagerInstance = MyClubStatisticsManager.getInstance();
		String data = myClubStatisticsManagerInstance.getAdvertisingData(adRule, 0, 1, 200, "");
		new SendMyClubStatistics(activity, 1, data).execute();
	}

	public void increamentAdRuleClicks(
			CommonAbstractActivity activity,
			AdServerRule adRule) {
		int newCount = adRule.getClicksCount()+1;
		adRule.setClicksCount(newCount);
		// Create adClick statistics
		MyClubStatisticsManager myClubStatisticsManagerInstance = MyClubStatisticsManager.getInstance();
		String data = myClubStatisticsManagerInstance.getAdvertisingData(adRule, 1, 0, 200, "");
		new SendMyClubStatistics(activity, 1, data).execute();
	}

	private String composeKeyForAdRuleBean(String feedScreenName, int destintation) {
		return feedScreenName+"|"+destintation;
	}

	/**
	 * Collects the live rules of every listed destination after writing each one's achieved
	 * percentage into it.
	 */
	public List<AdServerRule> getAdRulesForSendingStatistics(String feedScreenName, List<Integer> destintations) {
		List<AdServerRule> result = new ArrayList<AdServerRule>();
		for (Integer destination : destintations) {
			List<AdServerRule> adRules = getScreenAdRules(feedScreenName, destination);
			int adsCount = getScreenTotalAdsCount(feedScreenName, destination);
			if (adRules!=null && adRules.size()>0) {
				for (AdServerRule rule : adRules) {
					int count = rule.getImpressionsCount();
					// Example: 3 impressions out of 8 counted ads gives 37.5, stored as 37. With a
					// count of 0 the float division gives NaN or Infinity, which cast to 0 or
					// Integer.MAX_VALUE.
					float impressionAchieved = ((float)count)/((float)adsCount) * 100;
					rule.setImpressionAchievedPercentage((int) impressionAchieved);
				}
				result.addAll(adRules);
			}
		}
		return result;
	}

	/**
	 * Zeroes the impression count and percentage of each rule; click counts and the holders' ads
	 * counts are left as they are.
	 */
	public void resetAdStatistics(String feedScreenName, List<Integer> destintations) {
		for (Integer destination : destintations) {
			List<AdServerRule> adRules = getScreenAdRules(feedScreenName, destination);
			if (adRules!=null && adRules.size()>0) {
				for (AdServerRule rule : adRules) {
					rule.setImpressionsCount(0);
					rule.setImpressionAchievedPercentage(0);
				}
			}
		}
	}


	/**
	 * Throws JSONException when viewerParams is not a JSON object or has no publisherId.
	 */
	public static String getGooglePublisherId(String viewerParams) throws JSONException { 
		JSONObject params = new JSONObject(viewerParams);
		String publisherId = params.getString("publisherId");
		return publisherId;
	}
	/**
	 * Requests a premium ad from the adServerUrl in the rule's viewer params and reads the image
	 * and link URLs from the response headers. When an image URL comes back, the image is
	 * requested from the resources manager and the rule is stored for getPremiumAdRule. Otherwise
	 * failure statistics are sent with the response code and message.
	 */
	protected void preLoadPremiumAd(AdServerRule adRule) {
		String imageUrl = null;
		int responseCode = 0;
		String responseMessage = "";
		try {
			String viewerParams = adRule.getViewerParams();
			JSONObject viewerParamsJSON = new JSONObject(viewerParams);
			String adServerUrl = viewerParamsJSON.getString("adServerUrl");
			String username = PreferencesUtils.getUsername(ctx);
			String sectionName = adRule.getServiceName();
			String version = null;
			try {
				PackageManager pm = ctx.getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
				version =packageInfo.versionName;
			}catch (PackageManager.NameNotFoundException e) {
				//This should not happen
				Log.e("AppController", "Imposible error", e);
			}

			if (sectionName!=null) {
				// Keeps the text after the first '|': "home|news" becomes "news", and a name
				// without '|' stays whole because indexOf returns -1.
				sectionName = sectionName.substring(sectionName.indexOf('|')+1);
			}
			String language = ctx.getResources().getConfiguration().locale.getLanguage();
			Date now = new Date();
			String currentDateTime = GetGatewayAdTask.adDateFormatter.format(now);
			// The offset is in milliseconds at the current instant, so it includes daylight saving
			// time.
			int timeZoneUTCOffset = TimeZone.getDefault().getOffset(now.getTime());

			DisplayMetrics displaymetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displaymetrics);

			int screenWidth = displaymetrics.widthPixels;
			int screenHeight = displaymetrics.heightPixels;
			// URLEncoder.encode throws NullPointerException on a null value, such as a missing
			// username or section, and that lands in the catch below as a 500.
			String queryString = "?" +
					"sessionid="+URLEncoder.encode(AppController.getInstance().getSessionId(), "UTF-8")+
					"&destination="+adRule.getDestinationId()+
					"&adserverId="+adRule.getAdServerId()+
					"&username="+URLEncoder.encode(username, "UTF-8")+
					"&section="+URLEncoder.encode(sectionName, "UTF-8")+
					"&language="+URLEncoder.encode(language, "UTF-8")+
					"&datetime="+URLEncoder.encode(currentDateTime, "UTF-8")+
					"&platform=ANDROID"+
					"&timezone="+timeZoneUTCOffset+
					"&screensize="+GetGatewayAdTask.composeAdGatewaySizeParameter(screenHeight, screenWidth)+
					"&viewersize=undefined"+
					"&appVersion="+version;
			adServerUrl = adServerUrl+queryString;
			// The query string carries the session id, so it is left out of the log
			Log.i(LOG_TAG, "The url to get the ad is : "+adServerUrl.substring(0, adServerUrl.length()-queryString.length()));

			AndroidHTTPConnection httpConnection = new AndroidHTTPConnection(adServerUrl);
			responseCode = httpConnection.getResponseCode();
			responseMessage = httpConnection.getResponseMessage();

			// The ad is described only by these response headers; the body is not read.
			imageUrl = httpConnection.getHeaderField("image-url");
			String linkUrl = httpConnection.getHeaderField("link-url");
			Log.i(LOG_TAG, "Response message is : "+responseMessage+" Response code is "+responseCode+ " The image url is : "+imageUrl);

			adRule.setLinkUrl(linkUrl);
			adRule.setImageUrl(imageUrl);

		} catch (Exception e) {
			// Any failure while building or sending the request is reported as code 500 with the
			// exception's message.
			Integer errorCode = new Integer(500);
			responseCode = errorCode;
			responseMessage = e.getMessage();
			//create statistics for the failing ad
			MyClubStatisticsManager myClubStatisticsManagerInstance = MyClubStatisticsManager.getInstance();
			String data = myClubStatisticsManagerInstance.getAdvertisingData(adRule, 0, 0, responseCode, responseMessage);
			new SendMyClubStatistics(1, data).execute();
		}
		// An empty or missing image-url header counts as a failed ad.
		if (Utils.isStringVoid(imageUrl)) {
			//create statistics for the failing ad
			MyClubStatisticsManager myClubStatisticsManagerInstance = MyClubStatisticsManager.getInstance();
			String data = myClubStatisticsManagerInstance.getAdvertisingData(adRule, 0, 0, responseCode, responseMessage);
			new SendMyClubStatistics(1, data).execute();
		} else {
			//Precache premium ad image
			ResourcesManagerI resourcesManager = ResourcesManagerFactory.getResourcesManager();
			// The image is requested now so it is cached before the premium rule is looked up.
			resourcesManager.getImage(imageUrl);
			//cache it in this
			this.premiumAdRules.put(getAdRuleKey(adRule), adRule);
		}
	}

	/**
	 * Example: service name "S" and destination 15 give "S|15".
	 */
	private String getAdRuleKey(AdServerRule adRule) {
		return adRule.getServiceName()+"|"+adRule.getDestinationId();
	}


	/**
	 * Matches on service name and destination only; returns null until a preload for that pair has
	 * succeeded.
	 */
	public AdServerRule getPremiumAdRule(AdServerRule adRule) {
		return this.premiumAdRules.get(getAdRuleKey(adRule));
	}

	/**
	 * Holds the rules rendered on one screen for one destination together with the impressions
	 * counted there; it is an inner class, so it is created only through this controller.
	 */
	public class DestinationAdRulesBean {
		private List<AdServerRule> adRules;
		private int adsCount;
		public DestinationAdRulesBean() {
			adsCount = 0;
			adRules = new ArrayList<AdServerRule>();
		}
		/**
		 * @return the adRules
		 */
		public List<AdServerRule> getAdRules() {
			return adRules;
		}
		/**
		 * @return the number of ads counted
		 */
		public int getAdsCount() {
			return adsCount;
		}
		/**
		 * Increments the total count in 1.
		 */
		public void increamentAdscount() {
			adsCount++;
		}
	}
}
