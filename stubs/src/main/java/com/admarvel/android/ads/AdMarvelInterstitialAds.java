// Stand-in for the AdMarvel ad SDK, which no registry serves (see the README, Stand-ins).
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): full-screen (interstitial) ads. No ad
 * network stands behind it: a request is reported to the listener as started and then, on the
 * main thread, as failed with NO_AD_FOUND, so nothing is ever displayed.
 */
public class AdMarvelInterstitialAds {

	public interface AdMarvelInterstitialAdListener {
		void onRequestInterstitialAd();

		void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String publisherId, AdMarvelAd ad);

		void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String publisherId, int errorCode,
				AdMarvelUtils.ErrorReason errorReason);

		void onCloseInterstitialAd();

		void onClickInterstitialAd(String url);

		void onAdmarvelActivityLaunched(AdMarvelActivity activity);

		void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity activity);
	}

	private static AdMarvelInterstitialAdListener listener;

	private static boolean enableClickRedirect;

	public AdMarvelInterstitialAds(Context context, int textBackgroundColor, int textBorderColor, int textFontColor,
			int timerColor) {
	}

	public static void setListener(AdMarvelInterstitialAdListener adListener) {
		listener = adListener;
	}

	public static void setEnableClickRedirect(boolean enable) {
		enableClickRedirect = enable;
	}

	public void requestNewInterstitialAd(Context context, Map<String, String> targetParams, String partnerId,
			final String siteId, Activity activity) {
		final AdMarvelInterstitialAdListener current = listener;
		if (current == null) {
			return;
		}
		current.onRequestInterstitialAd();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				current.onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork.ADMARVEL, siteId, 204,
						AdMarvelUtils.ErrorReason.NO_AD_FOUND);
			}
		});
	}

	/**
	 * Shows a received ad; with none ever received there is nothing to show.
	 */
	public boolean displayInterstitial(Activity activity, AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String publisherId,
			AdMarvelAd ad) {
		return false;
	}
}
