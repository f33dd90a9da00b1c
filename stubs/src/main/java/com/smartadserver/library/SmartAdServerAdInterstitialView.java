// Stand-in for the Smart AdServer ad SDK, which no registry serves (see the README, Stand-ins).
package com.smartadserver.library;

import android.content.Context;

/**
 * Stand-in for the legacy SmartAdServer ad SDK (no Maven artifact): a full-screen ad view, with
 * the delegate told when it appears and disappears.
 */
public class SmartAdServerAdInterstitialView extends SmartAdServerAdView {

	public interface SmartAdServerAdInterstitialViewDelegate {
		void onAppear(SmartAdServerAdInterstitialView view);

		void onDisappear(SmartAdServerAdInterstitialView view);
	}

	private SmartAdServerAdInterstitialViewDelegate interstitialDelegate;

	public SmartAdServerAdInterstitialView(Context context) {
		super(context);
	}

	public void setInterstitialDelegate(SmartAdServerAdInterstitialViewDelegate interstitialDelegate) {
		this.interstitialDelegate = interstitialDelegate;
	}
}
