// Stand-in for the Smart AdServer ad SDK, which no registry serves (see the README, Stand-ins).
package com.smartadserver.library;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the legacy SmartAdServer ad SDK (no Maven artifact): the view an ad is shown in,
 * with the delegate told how the ad download went.
 */
public class SmartAdServerAdView extends FrameLayout {

	public interface SmartAdServerAdViewDelegate {
		void onAdDownloadComplete(SmartAdServerAdView adView);

		void onAdDownloadFailed(SmartAdServerAdView adView);

		void onAdImageDownloadComplete(SmartAdServerAdView adView, boolean isMultiSlot);

		void onAdImageDownloadFailed(SmartAdServerAdView adView, boolean isMultiSlot);

		void onClick(SmartAdServerAdView adView);
	}

	private SmartAdServerAdViewDelegate delegate;

	public SmartAdServerAdView(Context context) {
		super(context);
	}

	public void setDelegate(SmartAdServerAdViewDelegate delegate) {
		this.delegate = delegate;
	}

	public SmartAdServerAdViewDelegate getDelegate() {
		return delegate;
	}
}
