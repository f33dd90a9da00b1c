/*
 * Chooses at most one splash ad (slot 3) for a screen and shows it through one of four viewers,
 * picked by the rule's viewer name: the in-house gateway viewer, a Google interstitial, a
 * SmartAdServer interstitial (named YOC), or an AdMarvel interstitial. processSplashAdvertisements
 * picks the rule, stores it in splashAdvRule and sets oneSplashProcessed, so each manager loads
 * only one splash. Each path reports visibility to the SplashAdListener, adds to the display count
 * when the ad appears and to the click count on clicks, and sends a statistics record through
 * handleGettingAdError when loading fails. Timers go on the activity's common handler with this
 * manager as the token, so onDestroy can cancel them together and detach the AdMarvel listener.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertisementConstants;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.smartadserver.library.SmartAdServerAd;
import com.smartadserver.library.SmartAdServerAdInterstitialView;
import com.smartadserver.library.SmartAdServerAdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager implements AdvertisementConstants {

	private static final String LOG_TAG = "SplashAdManager";

	private AdMarvelInterstitialAds adMarvelInterstitialAds;

	protected AdvertismentController adsController = AdvertismentController.getInstance();
	protected String screenId = null;
	private CommonAbstractActivity currentActivity;
	private ImageView splashImage = null;
	private FrameLayout splashAdContainer = null;
	private Button closeSplashAdButton = null;
	/**
	 * Set by the close button so that a later max-time timer neither hides the container again nor
	 * sends a second onSplashAdGone.
	 */
	boolean manuallyClosed = false;
	/**
	 * Set when the AdMarvel splash is closed, so the close path runs only once.
	 */
	private boolean adMarvelSplashClosed = false;
	/**
	 * Once true, processSplashAdvertisements does nothing, even if the earlier load failed or the
	 * viewer name matched no branch.
	 */
	boolean oneSplashProcessed = false;

	/**
	 * Filled by the AdMarvel launch callbacks so that closing the ad can finish whichever activity
	 * the SDK opened.
	 */
	private AdMarvelActivity adMarvelActivity = null;
	private AdMarvelVideoActivity adMarvelVideoActivity = null;

	/**
	 * Rule chosen by processSplashAdvertisements; the display and click counters and the error
	 * reports read this field, not the rule passed to each method.
	 */
	private AdServerRule splashAdvRule;
	private SplashAdListener delegate;

	public SplashAdManager(String screenId, CommonAbstractActivity currentActivity, SplashAdListener delegate) {
		this.screenId = screenId;
		this.currentActivity = currentActivity;
		this.delegate = delegate;
	}

	public interface SplashAdListener {
		void onSplashAdShown();

		void onSplashAdGone();
	}

	/**
	 * getSplashGeneralViewerAd must run first, because the content update uses the image, button
	 * and container views it creates. The count goes to splashAdvRule, not to adRule.
	 */
	public void showGeneralViewerSplashAd(AdServerRule adRule) {
		incrementSplashAdCount();
		updateGeneralViewerSplashContent(adRule);
		delegate.onSplashAdShown();
	}

	/**
	 * Each call inflates a new container and replaces the stored views, so only the latest view
	 * receives content and timers. The image is sized to the full screen in pixels.
	 */
	public View getSplashGeneralViewerAd() {
		// Get screen dimensions
		int screenWidth = currentActivity.getScreenMetrics().widthPixels;
		int screenHeight = currentActivity.getScreenMetrics().heightPixels;

		Log.i("DEBUG", "Dimensions screenWidth " + screenWidth + " screenHeight " + screenHeight);

		splashAdContainer = (FrameLayout) View.inflate(currentActivity, R.layout.splash_ad_dest_3_layout, null);
		splashImage = (ImageView) splashAdContainer.findViewById(R.id.splash_ad);
		splashImage.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
		closeSplashAdButton = (Button) splashAdContainer.findViewById(R.id.closeIcon);
		closeSplashAdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before hiding so that the max-time timer, when it fires, sees
				// the manual close and stays silent.
				manuallyClosed = true;
				splashAdContainer.setVisibility(View.GONE);
				delegate.onSplashAdGone();
			}
		});
		return splashAdContainer;
	}

	private void incrementSplashAdCount() {
		// 3 is the same slot number that processSplashAdvertisements uses to read the rules and
		// the total count for this screen.
		adsController.increamentAdRuleCount(currentActivity, screenId, 3, splashAdvRule);
	}

	private void updateGeneralViewerSplashContent(final AdServerRule adRule) {
		ResourcesManagerFactory.getResourcesManager().setImageForBackground(adRule.getImageUrl(), splashImage);

		// A click handler is attached only when the rule has a non-empty link. Each click opens
		// the browser and adds a click to splashAdvRule.
		if (!Utils.isStringVoid(adRule.getLinkUrl())) {

			splashImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					currentActivity.launchWebBrowser(adRule.getLinkUrl());
					adsController.increamentAdRuleClicks(currentActivity, splashAdvRule);
				}
			});
		}

		// timers
		Handler dataHandler = currentActivity.getCommonHandler();
		// Without a handler no timer is posted, so the ad is neither hidden automatically nor
		// shown the close button later.
		if (dataHandler != null) {

			// A max time of -1 means the ad is only hidden manually
			if (adRule.getMaxTime() != -1) {
				// The delay is counted in seconds. For example, a max time of 5 schedules the hide
				// 5000 ms after the current uptime, tagged with this manager so onDestroy can
				// remove it.
				dataHandler.postAtTime(new Runnable() {
					@Override
					public void run() {
						if (!manuallyClosed) {
							splashAdContainer.setVisibility(View.GONE);
							delegate.onSplashAdGone();
						}
					}
				}, SplashAdManager.this, SystemClock.uptimeMillis() + adRule.getMaxTime() * 1000);
			}

			// A min time of zero or less posts nothing, so the button keeps whatever visibility
			// the layout gives it.
			if (adRule.getMinTime() > 0) {
				dataHandler.postAtTime(new Runnable() {
					@Override
					public void run() {
						closeSplashAdButton.setVisibility(View.VISIBLE);
					}
				}, SplashAdManager.this, SystemClock.uptimeMillis() + adRule.getMinTime() * 1000);
			}
		}
	}

	public void processSplashAdvertisements(GetGatewayAdTask.GatewayAdReceiver gatewayAdReceiver) {
		// get the splash screens available
		List<AdServerRule> currentAds = adsController.getScreenAdRules(screenId, 3);
		// With no rules, an empty list, or a splash already processed, nothing is requested and
		// the listener is never called.
		if (currentAds != null && currentAds.size() != 0 && !oneSplashProcessed) {
			int currentCounter = adsController.getScreenTotalAdsCount(screenId, 3);
			// The screen's total ad count is passed in so the utility can choose among the rules;
			// a null result leaves oneSplashProcessed unset, so a later call may try again.
			AdServerRule adRule = AdRulesUtils.getNextAdServerRule(currentAds, currentCounter);
			if (adRule != null) {
				oneSplashProcessed = true;

				// If the splash ad to be loaded is our GatewayAds, we execute
				// the
				// GetGatewayAdTasl to obtain the splash
				splashAdvRule = adRule;
				if (adRule.getViewerName().equals("GeneralAd")) {
					// The gateway result goes to gatewayAdReceiver, not to this manager, so
					// displaying it is left to that receiver.
					new GetGatewayAdTask(currentActivity, adRule, 3, gatewayAdReceiver).execute();
				}
				// If the splash ad is based on Google ads, we use the
				// InterstitialAd widget provided by the SDK
				else if (adRule.getViewerName().equals("GoogleAd")) {
					String publisherId;
					try {
						publisherId = AdvertismentController.getGooglePublisherId(adRule.getViewerParams());
					} catch (JSONException e) {
						Log.e(LOG_TAG, "Error reding json params for google ad rule : " + adRule.getViewerParams(), e);
						// A bad parameter string stops here without calling handleGettingAdError,
						// so no failure record is sent.
						return;
					}
					final InterstitialAd interstitial = new InterstitialAd(currentActivity);
					interstitial.setAdUnitId(publisherId);
					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdLoaded() {
							// The interstitial is shown as soon as it loads, with no extra wait.
							interstitial.show();

						}

						@Override
						public void onAdOpened() {

							// The display is counted when the ad opens, not when it loads, so an
							// ad that loads but never opens is not counted.
							incrementSplashAdCount();
							delegate.onSplashAdShown();
						}

						@Override
						public void onAdLeftApplication() {
							// Leaving the application from the ad is counted as a click on the
							// chosen rule.
							adsController.increamentAdRuleClicks(currentActivity, splashAdvRule);
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							handleGettingAdError(splashAdvRule, errorCode, null);
						}

						@Override
						public void onAdClosed() {
							delegate.onSplashAdGone();
						}
					});
					// Create ad request.
					AdRequest adRequest = new AdRequest.Builder().build();
					// Begin loading your interstitial.
					interstitial.loadAd(adRequest);
				}
				// If the splash ad is based on YOC ads, we also use the
				// InterstitialAd widget provided by the SDK
				else if (adRule.getViewerName().equals("YOC")) {
					try {

						// The view delegate handles download and click events, and the
						// interstitial delegate handles appearing and disappearing; both are set
						// before the ad is configured.
						final com.smartadserver.library.SmartAdServerAdInterstitialView mAdInterstitialView = new com.smartadserver.library.SmartAdServerAdInterstitialView(
								currentActivity);
						SmartAdServerAdView.SmartAdServerAdViewDelegate adViewDelegate = new SmartAdServerAdView.SmartAdServerAdViewDelegate() {
							@Override
							public void onAdDownloadComplete(SmartAdServerAdView arg0) {
								Log.i(LOG_TAG, "The YOC ad called onAdDownloadComplete ");
							}

							@Override
							public void onAdDownloadFailed(SmartAdServerAdView arg0) {
								Log.i(LOG_TAG, "The YOC ad called onAdDownloadFailed ");
								// The SDK gives no status code here, so 0 is sent along with a
								// fixed message.
								handleGettingAdError(splashAdvRule, 0, "Error downloading YOC ad");
							}

							@Override
							public void onAdImageDownloadComplete(SmartAdServerAdView arg0, boolean arg1) {
								Log.i(LOG_TAG, "The YOC ad called onAdImageDownloadComplete ");
							}

							@Override
							public void onAdImageDownloadFailed(SmartAdServerAdView arg0, boolean arg1) {
								Log.i(LOG_TAG, "The YOC ad called onAdImageDownloadFailed ");
							}

							@Override
							public void onClick(SmartAdServerAdView arg0) {
								Log.i(LOG_TAG, "The YOC ad called onClick ");
								adsController.increamentAdRuleClicks(currentActivity, splashAdvRule);
							}
						};
						mAdInterstitialView.setDelegate(adViewDelegate);

						SmartAdServerAdInterstitialView.SmartAdServerAdInterstitialViewDelegate intersticialDelegate = new SmartAdServerAdInterstitialView.SmartAdServerAdInterstitialViewDelegate() {
							@Override
							public void onAppear(SmartAdServerAdInterstitialView arg0) {
								Log.i(LOG_TAG, "The YOC ad called onAppear ");
								incrementSplashAdCount();
								delegate.onSplashAdShown();

							}

							@Override
							public void onDisappear(SmartAdServerAdInterstitialView arg0) {
								Log.i(LOG_TAG, "The YOC ad called onDisappear ");
								delegate.onSplashAdGone();
							}
						};
						mAdInterstitialView.setInterstitialDelegate(intersticialDelegate);

						// siteId, pageId and formatId are all required; a missing key throws
						// JSONException, which is caught below, and the ad is not configured.
						JSONObject jsonObj = new JSONObject(adRule.getViewerParams());
						String siteId = jsonObj.getString("siteId");
						String pageId = jsonObj.getString("pageId");
						String formatId = jsonObj.getString("formatId");

						SmartAdServerAd smartAdServerAd = new SmartAdServerAd();
						smartAdServerAd.setSkip(false);
						// If the max time is -1, that means that the ad should
						// only
						// be hidden manually
						// We have to assign a duration to the, and 60 seconds
						// is quite enough
						if (adRule.getMaxTime() == -1) {
							Log.i(LOG_TAG, "The YOC ad duration is unlimited ( set to 60 seconds ");
							smartAdServerAd.setDuration(60.0F);
						} else {
							Log.i(LOG_TAG, "The YOC ad duration is " + adRule.getMaxTime() + "  seconds ");
							smartAdServerAd.setDuration(adRule.getMaxTime());
						}

						smartAdServerAd.init(mAdInterstitialView, currentActivity, siteId, pageId, formatId, "M", "", null);

					} catch (JSONException e) {
						Log.e(LOG_TAG, "Error reding json params for YOC ad rule : " + adRule.getViewerParams(), e);

						return;
					}
				}
				// If the splash ad is based on AdMarvel ads, we use the
				// AdMarvelInterstitialAds class instead
				else if (adRule.getViewerName().equals("AdMarvel")) {
					createAdMarvelIntersticial(adRule);
				}
			}
		}
	}

	/**
	 * The click redirect flag and the listener are set through static calls, so they apply beyond
	 * this instance; onDestroy clears the listener.
	 */
	private void createAdMarvelIntersticial(final AdServerRule adRule) {
		// We enable the redirection when the user clicks an ad
		AdMarvelInterstitialAds.setEnableClickRedirect(true);

		// For completeness, we set some colors on the ad reloading
		// indicator/timer.
		adMarvelInterstitialAds = new AdMarvelInterstitialAds(currentActivity, 0, 0x726D6D, 0x00FF00, 0);
		AdMarvelInterstitialAds.setListener(new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener() {
			@Override
			public void onRequestInterstitialAd() {
			}

			@Override
			public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String publisherid, AdMarvelAd adMarvelAd) {
				// An ad has been received.
				// This example displays the interstitial ad
				adMarvelInterstitialAds.displayInterstitial(currentActivity, sdkAdNetwork, publisherid, adMarvelAd);

				// Now we show the splash

				incrementSplashAdCount();
				delegate.onSplashAdShown();

				// If the splash ad has a MaxTime defined, we set a timer to
				// finish it
				if (adRule.getMaxTime() != -1) {
					currentActivity.getCommonHandler().postAtTime(new Runnable() {
						@Override
						public void run() {
							// This calls the listener's own close handler, so a timed close and a
							// user close share one path, and adMarvelSplashClosed keeps it from
							// running twice.
							onCloseInterstitialAd();
						}
					}, SplashAdManager.this, SystemClock.uptimeMillis() + adRule.getMaxTime() * 1000);
				}
			}

			@Override
			public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String publisherid, int errorCode, AdMarvelUtils.ErrorReason errorReason) {
				// An ad couldn't be received.
				// More information about the cause of the error can be retrieved from the errorReason.
				handleGettingAdError(splashAdvRule, errorCode, errorReason.toString());
			}

			@Override
			public void onCloseInterstitialAd() {
				// The displayed ad was closed.
				if (adMarvelSplashClosed) {
					return;
				}
				adMarvelSplashClosed = true;
				// Only one launched activity is finished, with the standard activity checked
				// before the video one, and the reference is cleared afterwards.
				if (adMarvelActivity != null) {
					adMarvelActivity.finish();
					adMarvelActivity = null;
				} else if (adMarvelVideoActivity != null) {
					adMarvelVideoActivity.finish();
					adMarvelVideoActivity = null;
				}

				delegate.onSplashAdGone();
			}

			@Override
			public void onClickInterstitialAd(String arg0) {
				// A click on the ad was received.
				adsController.increamentAdRuleClicks(currentActivity, splashAdvRule);
			}

			@Override
			public void onAdmarvelActivityLaunched(AdMarvelActivity arg0) {
				adMarvelActivity = arg0;
			}

			@Override
			public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity arg0) {
				adMarvelVideoActivity = arg0;
			}
		});

		try {
			JSONObject jsonObj = new JSONObject(adRule.getViewerParams());
			String siteId = jsonObj.getString("siteId");
			String partnerId = jsonObj.getString("partnerId");
			// To request a new interstitial ad, create a HashMap and call
			// requestNewInterstitialAd with the AdMarvel PartnerID & SiteID.
			Map<String, String> targetParams = new HashMap<String, String>();
			adMarvelInterstitialAds.requestNewInterstitialAd(currentActivity, targetParams, partnerId, siteId, currentActivity);
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error reding json params for AdMarvel ad rule : " + adRule.getViewerParams(), e);

			return;
		}
	}

	/**
	 * The status code and text are packed into an advertising statistics record with both counts
	 * set to 0, then sent with type 1 in a background task.
	 */
	public void handleGettingAdError(AdServerRule adRule, int statusCode, String statusText) {
		MyClubStatisticsManager statsMgr = MyClubStatisticsManager.getInstance();
		String data = statsMgr.getAdvertisingData(adRule, 0, 0, statusCode, statusText);
		new SendMyClubStatistics(currentActivity, 1, data).execute();
	}

	/**
	 * Should be called when the screen is destroyed. It removes every pending timer, since each
	 * one was posted with this manager as its token. The static AdMarvel listener is cleared only
	 * if the AdMarvel path ran.
	 */
	public void onDestroy() {
		Handler dataHandler = currentActivity.getCommonHandler();
		if (dataHandler != null) {
			dataHandler.removeCallbacksAndMessages(this);
		}
		if (adMarvelInterstitialAds != null) {
			AdMarvelInterstitialAds.setListener(null);
		}
	}

}
