// Stand-in for the Smart AdServer ad SDK, which no registry serves (see the README, Stand-ins).
package com.smartadserver.library;

import android.content.Context;

/**
 * Stand-in for the legacy SmartAdServer ad SDK (no Maven artifact): a banner ad view, which can
 * expand and shrink back.
 */
public class SmartAdServerAdBannerView extends SmartAdServerAdView {

	public interface SmartAdServerAdBannerViewDelegate {
		void onExpand(SmartAdServerAdBannerView bannerView);

		void onUnexpand(SmartAdServerAdBannerView bannerView);
	}

	private SmartAdServerAdBannerViewDelegate bannerDelegate;

	public SmartAdServerAdBannerView(Context context) {
		super(context);
	}

	public void setBannerDelegate(SmartAdServerAdBannerViewDelegate bannerDelegate) {
		this.bannerDelegate = bannerDelegate;
	}
}
