// Stand-in for the AdMarvel ad SDK, which no registry serves (see the README, Stand-ins).
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): a banner view. No ad network stands
 * behind it: a request is reported to the listener as started and then, on the main thread, as
 * failed with NO_AD_FOUND; the view stays empty.
 */
public class AdMarvelView extends FrameLayout {

	public interface AdMarvelViewListener {
		void onRequestAd(AdMarvelView adMarvelView);

		void onReceiveAd(AdMarvelView adMarvelView);

		void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode, AdMarvelUtils.ErrorReason errorReason);

		void onExpand();

		void onClose();

		void onClickAd(AdMarvelView adMarvelView, String url);
	}

	private AdMarvelViewListener listener;

	private boolean destroyed = false;

	public AdMarvelView(Context context) {
		super(context);
	}

	public void setListener(AdMarvelViewListener listener) {
		this.listener = listener;
	}

	public void requestNewAd(Map<String, String> targetParams, String partnerId, String siteId, Activity activity) {
		if (listener == null || destroyed) {
			return;
		}
		listener.onRequestAd(this);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed) {
					listener.onFailedToReceiveAd(AdMarvelView.this, 204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}
}
