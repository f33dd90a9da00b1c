/*
 * Shows one home-screen advertisement banner. The constructor sizes the image and spinner from the
 * slot width and an aspect ratio, and update requests the advertisement by id. onResponse then
 * picks the locale's image that best fits the width, loads it, and wires a click that opens either
 * the video player or the browser. The chosen URL is kept in adUrl so sendImpressionEvent can
 * report the impression again later.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AdPrintableView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.advertisement.AdImage;
import com.microsoft.mdp.sdk.model.advertisement.Advertisement;
import com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class AdvertisementPlaceholder extends HomePlaceholder implements ServiceResponseListener<Advertisement>, AdPrintableView {
	String idAdvertisement = "";
	ImageView addImage = null;
	ProgressBar loading;
	private int width = 0;
	private String adUrl;
	/**
	 * Width-to-height ratio of the banner; it is replaced by the home's own ratio when that is
	 * positive, or otherwise by a wider tablet default.
	 */
	private double aspectRatio = 9.600000381469727;

	public AdvertisementPlaceholder(Context context, Home home, Home parentHome) {
		super(context, parentHome);

		inflate(context, R.layout.placeholder_home_advertisement, this);
		this.setBackgroundResource(R.color.rm_light_gray);
		loading = (ProgressBar) findViewById(R.id.loading_ad);
		addImage = (ImageView) findViewById(R.id.home_advertisement);
		if (home.getAspectRatio() != null && home.getAspectRatio() > 0) {
			aspectRatio = home.getAspectRatio();
		}
		else {
			if (Utils.isTablet(getContext())) {
				aspectRatio = 13.130000114440918;
			}
		}
		if (!Utils.isTablet(getContext())) {
			width = SizeUtils.getScreenWidth(getContext());
		} else {
			if (home.getColumn() == 0) {
				width = SizeUtils.getMainScreenLeftContainerWidth(getContext());
			} else {
				width = SizeUtils.getMainScreenRightContainerWidth(getContext());
			}
		}
		// Height follows from the slot width: a 1080 px wide phone with the default 9.6 ratio
		// gives 1080 / 9.6 = 112.5, truncated to 112 px, and the spinner becomes a square of that
		// height.
		int height = (int) (width / aspectRatio);
		addImage.getLayoutParams().height = height;
		addImage.getLayoutParams().width = width;
		loading.getLayoutParams().height = height;
		loading.getLayoutParams().width = height;
	}

	public void update(Home home, boolean cleanCache) {
	    this.idAdvertisement = home.getParameters(); 
		// The previous bitmap, listener and navigation tag are cleared first so a reused
		// placeholder neither shows nor opens the old advertisement while the new request is
		// pending.
		addImage.setImageBitmap(null);
		addImage.setOnClickListener(null);
		addImage.setTag(R.id.home_advertisement, null);

		addRequest(DigitalPlatformClient.getInstance().getAdvertisementHandler().getAdvertisement(getContext(), idAdvertisement, LanguageUtils.getLanguage(getContext()), this));
	}

	@Override
	public void onResponse(Advertisement add) {
		AdvertisementLanguage localeAdd = null;
		loading.setVisibility(GONE);
		if (add.getLanguages() != null) {
			// The loop does not stop at a match, so if several entries share the current language
			// the last one wins.
			for (AdvertisementLanguage langadd : add.getLanguages()) {
				if (langadd.getLocaleCode().equals(LanguageUtils.getLanguage(getContext()))) {
					localeAdd = langadd;
				}
			}
		}
		if (localeAdd != null && localeAdd.getAdImages() != null && localeAdd.getAdImages().size() > 0) {
			AdImage adToDraw = localeAdd.getAdImages().get(0);
			// Keeps the smallest image at least as wide as the slot, or the widest one if none is.
			// With a 1080 slot and widths 720, 1440, 1200, the 720 is replaced by the wider 1440,
			// then 1440 by 1200 since both cover 1080. An image exactly as wide as the slot is
			// never replaced.
			for (int i = 1; i < localeAdd.getAdImages().size(); i++) {
				if (adToDraw.getWidth() < width && adToDraw.getWidth() < localeAdd.getAdImages().get(i).getWidth()) {
					adToDraw = localeAdd.getAdImages().get(i);
				}
				else if (adToDraw.getWidth() > width && localeAdd.getAdImages().get(i).getWidth() >= width) {
					if (adToDraw.getWidth() > localeAdd.getAdImages().get(i).getWidth()) {
						adToDraw = localeAdd.getAdImages().get(i);
					}
				}
			}
			adUrl = adToDraw.getAdImageUrl();
			sendEventAdImpression(adUrl);
			ImagesHandler.INSTANCE.loadImage(getContext(), adToDraw.getAdImageUrl(), addImage);
			addImage.setTag(R.id.home_advertisement, localeAdd.getAdNavigationUrl());
			addImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					if (view.getTag(R.id.home_advertisement) == null) {
						return;
					}
					// Navigation URLs carrying the video prefix have it stripped and are played in
					// the app; any other URL opens in the browser.
					if (((String) view.getTag(R.id.home_advertisement)).contains("video:///")) {
						String url = ((String) view.getTag(R.id.home_advertisement)).replace("video:///", "");
						BITracker.trackBusinessVideoAdvertisement(
								BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName()),
								url, null, null, null, add.getIdAdvertisement(), url);
						BITracker.setTriggeredBy("ADVERTISEMENT");
						Bundle b = new Bundle();
						b.putString("VideoUrl", url);
						NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
					}
					else {
						BITracker.setTriggeredBy("ADVERTISEMENT", null, null, add.getIdAdvertisement(), String.valueOf(home.getOrder()));
						Utils.openBrowser(getContext(), (String) view.getTag(R.id.home_advertisement));
					}
				}
			});
		}
	}

	private void sendEventAdImpression(String adUrl) {

		String section = "Home";
		String subsection = "";
		String triggeredBy = "";
		String idAdvertisement = "";
		// Position stays empty when there is no home and is otherwise the home's order; the local
		// idAdvertisement is empty, and the field's value is passed alongside it.
		String position = String.valueOf("");
		if (home != null) {
			position = String.valueOf(home.getOrder());
		}
		BITracker.trackBusinessAdImpression("ADVERTISEMENT",
				this.idAdvertisement, idAdvertisement, position, null, section, triggeredBy, subsection,
				adUrl);

	}

	@Override
	public void onError(DigitalPlatformClientException ex) {
		ex.printStackTrace();
		// On failure the spinner stays shown and no image is loaded.
		loading.setVisibility(VISIBLE);
	}

	@Override
	public void sendImpressionEvent() {
		// Nothing is reported until onResponse has chosen an image URL.
		if (adUrl != null) {
			sendEventAdImpression(adUrl);
		}

	}
}
