package com.dalnoren.mcclient.activities.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertisementConstants;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.smartadserver.library.SmartAdServerAd;
import com.smartadserver.library.SmartAdServerAdBannerView;
import com.smartadserver.library.SmartAdServerAdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for manage all ads operation of the already
 * configured highlights ads. It prepares the respective ad view and handle the
 * responce of an ad server (Google, YOC, AdMarvel or the general ad gateway).
 * 
 */
public class HighlightsAdManager implements AdvertisementConstants,
		GetGatewayAdTask.GatewayAdReceiver {

	public static final String INTERNAL_SERVICES_PREFIX = "inService://";
	private static final String LOG_TAG = "HighlightsAdManager";
	protected AdvertismentController adsController = AdvertismentController
			.getInstance();
	protected String screenId = null;
	private CommonAbstractActivity currentActivity;
	private int destinationId = -1;
	private AdServerRule currentProcessedAdvRule;
	/**
	 * Set when no valid rule is found and cleared by the delayed re-enable in handleAdError. It is
	 * the only way processing resumes once every rule has been suspended.
	 */
	public boolean mustRestartAdsProcessing = false;
	private ViewGroup adViewerContainer;
	public static final int ASSOCIATED_VIEW_TO_HIDE_TAG = 15;

	// used when the ad could not be loaded, to hide the ad and free the screen
	// space if needed
	private boolean mustHideOnError = false;
	private View associatedViewToHide;
	
	private ImageView adViewerImage;
	private OnHighlightsAdManagerListener onHighlightsAdManagerListener;
	private AdMarvelView adMarvelView;
	private AdView adGoogleView;

	public HighlightsAdManager(CommonAbstractActivity currentActivity, View adViewer, int destinationId) {
		super();
		this.screenId = currentActivity.getScreenId();
		this.currentActivity = currentActivity;
		if (adViewer instanceof ViewGroup) {
			//When the ad is wrapped in a ViewGroup
			this.adViewerContainer = (ViewGroup) adViewer;
			// We loop through all children to find the first ImageView
			int children = adViewerContainer.getChildCount();
			for (int i = 0; i < children; i++) {
				View child = adViewerContainer.getChildAt(i);				
				if(child instanceof ImageView){
					this.adViewerImage = (ImageView) child;
					break;
				}							
			}		
		}else if(adViewer instanceof ImageView){
			//When the ad is configured directly in an ImageView
			this.adViewerImage = (ImageView) adViewer;
		}
		
		// The view to hide while an ad shows comes from a tag on the ad viewer and may be null.
		// Every use checks for that.
		this.associatedViewToHide = (View) adViewer.getTag(R.id.ad_associated_view);		
		this.destinationId = destinationId;			
		// The link opened on click is read from this view's tag at click time, not captured here.
		adViewerImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = (String) v.getTag();
				if (!Utils.isStringVoid(url)) {
					if (url.startsWith(INTERNAL_SERVICES_PREFIX)) {
						String dynamicUrl = url
								.substring(INTERNAL_SERVICES_PREFIX.length());
						String serviceId = dynamicUrl;
						Map<String, String> paramsMap = null;
						int index = dynamicUrl.indexOf("?");
						if (index != -1) {
							serviceId = dynamicUrl.substring(0, index);
							dynamicUrl = dynamicUrl.substring(index + 1);
							paramsMap = new HashMap<String, String>();
							String[] params = dynamicUrl.split("&");
							for (String params2 : params) {
								String[] values = params2.split("=", 2);
								paramsMap.put(values[0], values.length > 1 ? values[1] : "");
							}
						}
						processInternalServiceAdClick(serviceId, paramsMap);

					}else if (url.contains("tel:")) {						
						Intent i = new Intent(Intent.ACTION_DIAL);
						i.setData(Uri.parse(url));
						currentActivity.startActivity(i);
					} else {
						// The intent used to open the browser window
						currentActivity.launchWebBrowser(url);						
					}
					// Increase clicks
					adsController.increamentAdRuleClicks(currentActivity,
							currentProcessedAdvRule);
				}
			}
		});

	}

	/**
	 * Registers a error listener, that will be called when an error occurs with
	 * an ad. If no listener is registered, no one will be notified
	 * 
	 * @param onErrorListener
	 */
	public void addOnErrorListener(OnHighlightsAdManagerListener onErrorListener) {
		this.onHighlightsAdManagerListener = onErrorListener;
	}

	/**
	 * Sets whether the ad should be hidden or not when it could not be loaded
	 * (default false).
	 * 
	 * @param mustHideOnError
	 *            true if the ad should be hidden if an error occurs.
	 */
	public void setHideOnError(boolean mustHideOnError) {
		this.mustHideOnError = mustHideOnError;
	}

	/**
	 * Delegate the processing of the ads defined in the rules to process all ads:
	 * <br>
	 * 1. Get the ads for the screen and destination from the adsController<br>
	 * 2. Get the current count of ads (ad impressions count) for the screen<br>
	 * 3. Find a valid ad server rule using the count <br>
	 * 4. Delegate the processing of the current ad rule, to process the
	 * advertisement according to the ad service provider, Google, YOC, AdMarvel
	 * etc.<br>
	 */
	public void processAdvertisementsRules() {
		// Find the rules under the screen
		List<AdServerRule> currentAds = adsController.getScreenAdRules(
				screenId, destinationId);

		// Validation against the ad rules
		if (currentAds == null || currentAds.size() == 0) {
			return;
		}

		// Get the current counter for the x impression, so we know what ad rule
		// to
		// show
		int currentCounter = adsController.getScreenTotalAdsCount(screenId,
				destinationId);

		// The screen's impression count decides which rule comes next, so counting impressions
		// moves the rotation forward.
		AdServerRule adRule = AdRulesUtils.getNextAdServerRule(currentAds,
				currentCounter);

		if (adRule != null) {
			processHighlishtAdvertisementsRules(adRule);
		} else {
			// If not found any ad rule, set the flag
			// mustRestartBottomAdsProcessing
			// to true to ensure that we re-start the processing of ads when the
			// next ad that is invalid will be enabled again and is not showing
			Log
					.i(
							currentActivity.getLocalClassName(),
							"No valid rules found. Set the flag mustRestartBottomAdsProcessing to true");
			// The log text refers to mustRestartBottomAdsProcessing; the flag actually set is
			// mustRestartAdsProcessing.
			mustRestartAdsProcessing = true;
		}
	}

	/**
	 * 
	 * Process the received {@link AdServerRule}.<br>
	 * 
	 * If the viewerName is the GeneralAd<br>
	 * 
	 * then launch {@link GetGatewayAdTask} which will reutrn an image and a link<br>
	 * 
	 * to be displayed in the highlights ad view<br>
	 * 
	 * If the viewerName is the GoogleAd<br>
	 * 
	 * then create a new AdView using the publisher id of the rule params<br>
	 * 
	 * and asks Google ad service to show an Ad for that AdView<br>
	 * 
	 * If the viewer name is YOC or AdMarvel then the respective API is called
	 * to show an Ad
	 * 
	 */
	public void processHighlishtAdvertisementsRules(AdServerRule adRule) {
		if (adRule != null) {
			this.currentProcessedAdvRule = adRule;
			// Destination 2 is the only one that uses the third-party SDK views. GeneralAd is
			// handled for any destination, and other viewer names on other destinations are
			// ignored.
			if (destinationId == 2
					&& !adRule.getViewerName().equals(
							"GeneralAd")) {
				if (adRule.getViewerName().equals(
						"GoogleAd")) {
					//Create an ad request.
					AdRequest request = new AdRequest.Builder().build();
					String jsonParams = adRule
							.getViewerParams();
					try {
						String publisherId = AdvertismentController
								.getGooglePublisherId(adRule
										.getViewerParams());
						String tag = "googleId"
								+ publisherId;
						// SDK views are looked up by tag and reused, so reprocessing the rules
						// never adds a second view. The Google tag includes the publisher id, so
						// each id gets its own view.
						AdView bottomGoogleAdView = (AdView) adViewerContainer.findViewWithTag(tag);
						if (bottomGoogleAdView == null) {
							bottomGoogleAdView = createBottomGoogleAdView(
									publisherId, adRule);
							bottomGoogleAdView.setTag(tag);
							adViewerContainer.addView(bottomGoogleAdView);
						}
						bottomGoogleAdView.loadAd(request);
					} catch (JSONException e) {
						Log
								.e(
										currentActivity.getLocalClassName(),
										"Error reding json params for google ad rule : "
												+ jsonParams, e);
					}
				} else if (adRule.getViewerName().equals(
						"YOC")) {
					try {
						SmartAdServerAd adBanner = new SmartAdServerAd();
						String tag = "YOC";
						SmartAdServerAdBannerView yocAdView = (SmartAdServerAdBannerView) adViewerContainer.findViewWithTag(tag);
						if (yocAdView == null) {
							yocAdView = createBottomYOCAdView(adRule);
							yocAdView.setTag(tag);
							adViewerContainer.addView(yocAdView);
						}
						Log.i(currentActivity.getLocalClassName(),
								"Ads in the container : "
										+ adViewerContainer.getChildCount());
						JSONObject jsonObj = new JSONObject(adRule
								.getViewerParams());
						String siteId = jsonObj.getString("siteId");
						String pageId = jsonObj.getString("pageId");
						String formatId = jsonObj.getString("formatId");
						adBanner.init(yocAdView, currentActivity, siteId,
								pageId, formatId,
								"M", "", null);
					} catch (JSONException e) {
						Log.e(currentActivity.getLocalClassName(),
								"Error reding json params for YOC ad rule : "
										+ adRule.getViewerParams(), e);
					}
				} else if (adRule.getViewerName().equals(
						"AdMarvel")) {
					try {
						String tag = "AdMarvel";
						// This local shadows the adMarvelView field. The field is assigned only
						// inside createBottomAdMarvelAdView.
						AdMarvelView adMarvelView = (AdMarvelView)adViewerContainer.findViewWithTag(tag);
						if (adMarvelView == null) {
							adMarvelView = createBottomAdMarvelAdView(adRule);
							adMarvelView.setTag(tag);
							adViewerContainer.addView(adMarvelView);
						}
						Log.i(currentActivity.getLocalClassName(),
								"Ads in the container : "
										+ adViewerContainer.getChildCount());
						JSONObject jsonObj = new JSONObject(adRule
								.getViewerParams());
						String siteId = jsonObj.getString("siteId");
						String partnerId = jsonObj.getString("partnerId");
						Map<String, String> adRequestParams = new HashMap<String, String>();
						// An empty parameter map is sent with the AdMarvel request.
						adMarvelView.requestNewAd(adRequestParams, partnerId, siteId, currentActivity);
					} catch (JSONException e) {
						Log.e(currentActivity.getLocalClassName(),
								"Error reading json params for AdMarvel ad rule : "
										+ adRule.getViewerParams(), e);
					} catch (Exception e) {
						Log.e(currentActivity.getLocalClassName(),
								"Error creating AdMarvel ad : ", e);
					}
				}
			} else if (adRule.getViewerName().equals(
					"GeneralAd")) {
				// Gateway ads are requested at the full screen width and the highlights height
				// dimension.
				int width = currentActivity.getScreenMetrics().widthPixels;
				int height = currentActivity.getResources()
						.getDimensionPixelSize(
								R.dimen.ad_highlights_height);
				/* Asynch call to download ad image */
				new GetGatewayAdTask(currentActivity, adRule,
						destinationId, height, width, this).execute();

			}
		}
	}

	/**
	 * This method is call by the GetGatewayAdTask, in order to open the
	 * observable image view if correctly loaded. Once it's loaded, the ad score
	 * will be incremented. If the ad request is not successfully, a call to
	 * handleAdError method.
	 * 
	 * @param adRule
	 * @param destinationId
	 * @param statusCode
	 * @param errorMessage
	 */
	@Override
	public void showReceivedGatewayAd(AdServerRule adRule, int destinationId,
			int statusCode, String errorMessage) {
		// Failure is judged only by an empty image URL. statusCode is only passed on to
		// handleAdError.
		boolean error = false;
		if (Utils.isStringVoid(adRule.getImageUrl())) {
			error = true;
		}
		if (mustHideOnError) {
			if (error) {
				// The hide is posted to the UI thread. Error handling, listener notification and
				// reprocessing then continue on the calling thread.
				currentActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						adViewerImage.setVisibility(View.GONE);
						if (adViewerContainer != null) {
							adViewerContainer.setVisibility(View.GONE);
						}
					}
				});
			} else {
				adViewerImage.setVisibility(View.VISIBLE);
				if (adViewerContainer != null) {
					adViewerContainer.setVisibility(View.VISIBLE);
				}
			}
		}
		if (error) {
			handleAdError(adRule, statusCode, errorMessage);
			if (onHighlightsAdManagerListener != null) {
				onHighlightsAdManagerListener.onError(adViewerImage);
			}
		} else {
			if (onHighlightsAdManagerListener != null) {
				onHighlightsAdManagerListener.onSuccess(adViewerImage);
			}
			incrementHighlightsAdCount(adRule);
			processAnimatedAdvertismentRule(adViewerImage, adRule,
					destinationId);
		}
	}

	/**
	 * Increase the ad impressions (score).<br>
	 * DO NOT IncrementCount if the current activity is not in the foreground
	 * 
	 * Since an add service provide always responds after the activity is paused
	 * do not increment the count.
	 * 
	 * @param adRule
	 */
	private void incrementHighlightsAdCount(AdServerRule adRule) {
		// Impressions are not counted once the activity's ads are stopped, because ad providers
		// can still answer after the activity pauses.
		if (currentActivity.isAdsStopped()) {
			Log
					.i(
							currentActivity.getLocalClassName(),
							"ads processing stopped because activity is not in the foreground. No increment count for bottom ad rule for ad server "
									+ adRule.getViewerName());
		} else {
			adsController.increamentAdRuleCount(currentActivity, screenId,
					destinationId, adRule);
			Log.i(currentActivity.getLocalClassName(),
					"Call to incrementBottomAdCount. Current count is "
							+ adRule.getImpressionsCount());
		}

	}

	/**
	 * Process the click on an internal service ad.
	 * 
	 * @param serviceId
	 * @param paramsMap
	 */
	public void processInternalServiceAdClick(String serviceId,
			Map<String, String> paramsMap) {
		ServicesManagerI servicesManager = currentActivity
				.getServiceManagerInstance();
		// A null result means the id is not a fixed service, and it is treated as a messaging box
		// id below.
		Class<?> activityClass = servicesManager.lookInFixedServices(serviceId);
		if (activityClass != null) {
			Class liveMatchClass = CommonUtils.getConfiguredClass(
					R.id.liveMatchActivityClass, currentActivity);
			// The live match screen gets the current match's game id, and any click parameters are
			// not passed to it.
			if (liveMatchClass.equals(activityClass)) {
				Intent intent = new Intent(currentActivity, liveMatchClass);
				intent.putExtra("LIVE_MATCH_KEY", HomeController.getInstance()
						.getCurrentMatch().getGameId());
				currentActivity.startActivity(intent);
			} else {
				Intent intent = servicesManager
						.getIntentForPrefixedService(activityClass);
				if (paramsMap != null) {
					Set<String> keys = paramsMap.keySet();
					for (String key : keys) {
						// Only "fullscreen" is sent as a boolean. Boolean.parseBoolean yields true
						// only for "true" in any case, and false for anything else, including
						// null.
						if (key.equals("fullscreen")) {
							intent.putExtra(key, Boolean.parseBoolean(paramsMap
									.get(key)));
						} else {
							intent.putExtra(key, paramsMap.get(key));
						}
					}

				}
				currentActivity.startActivity(intent);
			}

		} else {
			Class messagingProtocolActivityClass = CommonUtils.getConfiguredClass(
					R.id.messagingProtocolActivityClass, currentActivity);
			Intent intent = new Intent(currentActivity,
					messagingProtocolActivityClass);
			intent.putExtra("box_id", serviceId);
			if (paramsMap != null) {
				// Keys absent from the map put null extras.
				intent.putExtra("msg_id", paramsMap
						.get("msgid"));
				intent.putExtra("action_id", paramsMap
						.get("action"));
				intent.putExtra("sender_id", paramsMap
						.get("sender"));
			}
			intent.putExtra("show_box_id", true);
			currentActivity.startActivity(intent);
		}
	}
	
	private AdMarvelView createBottomAdMarvelAdView(final AdServerRule adRule)
			throws Exception {		
		// The instance is kept in a field so that onActivityDestroy can destroy it. A later call
		// replaces the reference.
		adMarvelView = new AdMarvelView(currentActivity);		
		adMarvelView.setListener(new com.admarvel.android.ads.AdMarvelView.AdMarvelViewListener() {
			
			@Override
			public void onRequestAd(AdMarvelView arg0) {
				Log
				.i(currentActivity.getLocalClassName(),
						"onRequestAd method called on AdMarvel ad");			
			}
			
			@Override
			public void onReceiveAd(AdMarvelView arg0) {
				Log
						.i(currentActivity.getLocalClassName(),
								"onReceiveAd method called on AdMarvel ad");
				incrementHighlightsAdCount(adRule);
				// These SDK views are created only for destination 2, hence the fixed destination
				// here.
				processAnimatedAdvertismentRule(adMarvelView, adRule, 2);
			}
			
			@Override
			public void onFailedToReceiveAd(AdMarvelView arg0, int arg1, AdMarvelUtils.ErrorReason arg2) {
				Log.i(currentActivity.getLocalClassName(),
						"onFailedToReceiveAd method called on AdMarvel ad");
				handleAdError(adRule, arg1, arg2.toString());			
			}
			
			@Override
			public void onExpand() {
				Log
				.i(currentActivity.getLocalClassName(),
						"onExpand method called on AdMarvel ad");
			}
			
			@Override
			public void onClose() {
							
			}
			
			@Override
			public void onClickAd(AdMarvelView arg0, String arg1) {
				adsController.increamentAdRuleClicks(currentActivity,
						adRule);				
			}
		});				
		return adMarvelView;
	}

	private SmartAdServerAdBannerView createBottomYOCAdView(
			final AdServerRule adRule) {
		final SmartAdServerAdBannerView adView = new SmartAdServerAdBannerView(
				currentActivity);
		SmartAdServerAdBannerView.SmartAdServerAdBannerViewDelegate bannerDelegate = new SmartAdServerAdBannerView.SmartAdServerAdBannerViewDelegate() {

			@Override
			public void onUnexpand(SmartAdServerAdBannerView arg0) {

			}

			@Override
			public void onExpand(SmartAdServerAdBannerView arg0) {

			}
		};
		adView.setBannerDelegate(bannerDelegate);
		SmartAdServerAdView.SmartAdServerAdViewDelegate adViewDelegate = new SmartAdServerAdView.SmartAdServerAdViewDelegate() {

			@Override
			public void onClick(SmartAdServerAdView adServerView) {
				/*
				 * The click delegate method is called when we user has
				 * clicked on an ad
				 */
				Log.i(currentActivity.getLocalClassName(),
						"onClick method called on YOC image");
				adsController.increamentAdRuleClicks(currentActivity,
						adRule);

			}

			@Override
			public void onAdImageDownloadFailed(
					SmartAdServerAdView adServerView, boolean isMultiSlot) {
				Log.e(currentActivity.getLocalClassName(),
						"Error downloading YOC image");
			}

			@Override
			public void onAdImageDownloadComplete(
					SmartAdServerAdView adServerView, boolean isMultiSlot) {
				Log
						.i(currentActivity.getLocalClassName(),
								"onAdImageDownloadComplete method called on YOC image");
				incrementHighlightsAdCount(adRule);
				processAnimatedAdvertismentRule(adView, adRule,
						2);
			}

			/**
			 * Called when an ad download is failed
			 */
			@Override
			public void onAdDownloadFailed(SmartAdServerAdView adServerView) {
				/* The fail delegate method is called when no ad is available */
				Log.e(currentActivity.getLocalClassName(),
						"Error downloading YOC ad");
				// The SDK gives no error code here, so 0 is reported.
				handleAdError(adRule, 0, "Error downloading YOC ad");
			}

			@Override
			public void onAdDownloadComplete(SmartAdServerAdView adServerView) {
				/* The download complete is called when an ad is downloaded */
				Log.i(currentActivity.getLocalClassName(),
						"onAdDownloadComplete method called on YOC image");
			}
		};
		adView.setDelegate(adViewDelegate);
		return adView;
	}

	private AdView createBottomGoogleAdView(String publisherId,
			final AdServerRule adRule) {		
		// The instance is kept in a field so that onActivityDestroy can destroy it.
		final AdView googleView = new AdView(currentActivity);
		this.adGoogleView = googleView;
		adGoogleView.setAdUnitId(publisherId);
		adGoogleView.setAdSize(AdSize.BANNER);		
		adGoogleView.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				Log.e(currentActivity.getLocalClassName(),
						"onAdClosed method called");
			}

			@Override
			public void onAdFailedToLoad(int errorcode) {
				Log.e(currentActivity.getLocalClassName(),
						"onAdFailedToLoad method called");
				handleAdError(adRule, errorcode, null);
			}

			@Override
			public void onAdLeftApplication() {
				Log.e(currentActivity.getLocalClassName(),
						"onLeftApplication method called");
			}

			@Override
			public void onAdLoaded() {
				Log.e(currentActivity.getLocalClassName(),
						"onAdLoaded method called");
				incrementHighlightsAdCount(adRule);
				processAnimatedAdvertismentRule(googleView, adRule,
						2);				
			}			

			@Override
			public void onAdOpened() {
				Log.e(currentActivity.getLocalClassName(),
						"onAdOpened method called");
				// Opening the Google ad is counted as a click on its rule.
				adsController.increamentAdRuleClicks(currentActivity,
						adRule);
			}
		});
		return adGoogleView;
	}

	/**
	 * This is called when an error occurs during the ad processing.<br>
	 * It could be from a google ad provider "ad not loaded" for example or a
	 * error during the image loading.<br>
	 * The ad rule will be marked as not valid so it's no taken account in the
	 * next processing of ads.<br>
	 * It's marked valid again after the defined time for the ad rule<br>
	 * The processAdvertisementsRules method is then called again to evaluate the
	 * next ad rule
	 * 
	 * 
	 * @param adRule
	 * @param errorCode
	 * @param errorMessage
	 */
	private void handleAdError(final AdServerRule adRule, int errorCode,
			String errorMessage) {
		MyClubStatisticsManager.getInstance().sendAdError(currentActivity,
				adRule, errorCode, errorMessage);
		// A time of -1 in either field marks a rule that is not meant to be retried later, so on
		// failure it is removed from the screen's rules for good. Otherwise it is only suspended:
		// marked invalid now and re-enabled after maxTime + hideTime seconds, e.g. 10 and 5 give a
		// delay of 15000 ms.
		if (adRule.getMaxTime() == -1
				|| adRule.getHideTime() == -1) {
			// In case we get a error in a elimination ads during the usage
			// of the application we remove it from the bottom screen ads
			// and show the next rule
			adsController.removeScreenAdRule(screenId, destinationId, adRule);
		} else {
			adRule.setInvalid(true);
			Handler dataHandler = currentActivity
			.getCommonHandler();
			// Without a common handler nothing re-enables the rule, and it stays invalid on this
			// rule object.
			if (dataHandler != null) {
				dataHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						Log.i(currentActivity.getLocalClassName(),
								"Enabling again ad rule "
										+ adRule.getViewerName()
										+ " and destination "
										+ destinationId);
						adRule.setInvalid(false);

						// If the flag mustRestartBottomAdsProcessing
						// then it means that there is no more ads running and
						// we need to start again the ads processing
						if (mustRestartAdsProcessing) {
							Log
									.d(
											currentActivity.getLocalClassName(),
											"Restart again the processing of ads for destination "
													+ destinationId);
							mustRestartAdsProcessing = false;
							processAdvertisementsRules();
						}
					}
				}, adRule.getMaxTime() * 1000 + adRule.getHideTime()
																							* 1000);
			}
		}	
		Log
				.d(
						currentActivity.getLocalClassName(),
						"handleBottomTopAdError call processBottomAdvertisements");
		// This runs on both branches, so a failure immediately tries the next rule. If no valid
		// rule is left, that call sets mustRestartAdsProcessing, which the re-enable runnable
		// above then consumes.
		processAdvertisementsRules();
	}
	
	/**
	 * Called when an ad was received from an ad service provider.<br>
	 * The image received from an ad service provider will be displayed during
	 * maxTime
	 * <p>
	 * The image received from an ad service provider will be hidden after
	 * maxTime and a new ad rule is evaluated after hideTime
	 * <p>
	 * Nothing is shown if the current activity has its ads stopped
	 * <p>
	 * For the elevation destination the associated view (the logo) is hidden
	 * while the ad is shown, if the current activity asks for it
	 * <p>
	 * Current Activity notifies that an ad was shown and processed<br>
	 * Current activity will take care of the ad according to the specialized
	 * activity
	 * <p>
	 * 
	 * @param image
	 * @param ad
	 * @param destinationId
	 */
	public void processAnimatedAdvertismentRule(final View image, final AdServerRule ad, 
			final int destinationId) {
		// Ads that arrive after the activity stopped its ads are neither shown nor passed to
		// afterProcessAnimatedAdvertismentRule.
		if (currentActivity.isAdsStopped()) {
			Log
					.i(
							currentActivity.getLocalClassName(),
							"ads processing stopped because activity is not in the foreground. No ad rule shown neither processed for "
									+ ad.getViewerName());
		} else {
			if (image != null) {
				if (image != null && image instanceof ImageView) {
					ResourcesManagerFactory.getResourcesManager().setImageForSource(ad.getImageUrl(),
							(ImageView) image,
							false);				
					// The link URL is stored as the view tag. The click listener set in the
					// constructor reads it back from there.
					image.setTag(ad.getLinkUrl());
				}
	
				boolean permanence = false;
				// A maxTime of -1 makes the ad permanent: it is never hidden and no later
				// re-evaluation is scheduled.
				if (ad.getMaxTime() == -1) {
					permanence = true;
				}
	
				image.setVisibility(View.VISIBLE);
				// Only destination 1 swaps the associated view out while the ad is visible. The
				// hide runnable below restores it under the same condition.
				if (destinationId == 1
						&& currentActivity.adHideLogo() && associatedViewToHide != null) {
					associatedViewToHide.setVisibility(View.GONE);
				}
	
				Handler dataHandler = currentActivity.getCommonHandler();
				if (!permanence && dataHandler != null) {
					dataHandler.postDelayed(new Runnable() {
	
						@Override
						public void run() {
							image.setVisibility(View.GONE);
							if (destinationId == 1
									&& currentActivity.adHideLogo() && associatedViewToHide != null) {
								associatedViewToHide.setVisibility(View.VISIBLE);
							}
						}
					}, ad.getMaxTime() * 1000);
	
					// If the add has max time and hide time
					// Schedule again the processing of a new add
					final int hideTime = ad.getHideTime();
					// With a finite maxTime but a hideTime of -1, the ad is hidden after maxTime
					// and no new rule is evaluated afterwards.
					if (hideTime != -1) {
						// The sum is multiplied as int before widening to long. maxTime 30 and
						// hideTime 10 give 40000 ms, counted from the same moment as the hide
						// timer.
						long timeForNewAd = (ad.getMaxTime() + hideTime) * 1000;
						dataHandler.postDelayed(new Runnable() {
	
							@Override
							public void run() {
								// The ads-stopped state is checked again when the timer fires, so
								// a screen that went to the background does not start a new ad
								// cycle.
								if (!currentActivity.isAdsStopped()) {
									Log
											.i(
													currentActivity.getLocalClassName(),
													"Ad time ended for destination "
															+ destinationId
															+ " New ad rule to will be evaluated");
									processAdvertisementsRules();
								} else {
									Log
											.i(
													currentActivity.getLocalClassName(),
													"Ad time ended for destination "
															+ destinationId
															+ " but NO  ad rule to will be evaluated since screen stopped");
								}
							}
						}, timeForNewAd);
					}
	
				}
	
				currentActivity.afterProcessAnimatedAdvertismentRule(ad, destinationId);
	
			}
		
		}
	}

	/**
	 * Call this when the activity is destroyed. It releases the AdMarvel and Google views held in
	 * the fields and any other Google views in the container.
	 */
	public void onActivityDestroy() {
		if(adMarvelView != null){
			adMarvelView.destroy();
		}
		if(adGoogleView != null){
			adGoogleView.destroy();
		}
		if (adViewerContainer != null) {
			for (int i = 0; i < adViewerContainer.getChildCount(); i++) {
				View child = adViewerContainer.getChildAt(i);
				if (child instanceof AdView && child != adGoogleView) {
					((AdView) child).destroy();
				}
			}
		}
	}
	
	/**
	 * onError and onSuccess are called only for gateway ads, after the visibility change made on
	 * error.
	 */
	public interface OnHighlightsAdManagerListener {
		void onError(ImageView adImage);
		void onSuccess(ImageView adImage);
	}
}
