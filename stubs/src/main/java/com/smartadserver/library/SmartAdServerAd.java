// Stand-in for the Smart AdServer ad SDK, which no registry serves (see the README, Stand-ins).
package com.smartadserver.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the legacy SmartAdServer ad SDK (no Maven artifact): an ad request for a view. No
 * ad server stands behind it: the view's delegate is told, on the main thread, that the download
 * failed, so nothing appears.
 */
public class SmartAdServerAd {

	private boolean skip = true;

	private float duration;

	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void init(final SmartAdServerAdView adView, Activity activity, String siteId, String pageId,
			String formatId, String master, String target, String tagId) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adView.getDelegate() != null) {
					adView.getDelegate().onAdDownloadFailed(adView);
				}
			}
		});
	}
}
