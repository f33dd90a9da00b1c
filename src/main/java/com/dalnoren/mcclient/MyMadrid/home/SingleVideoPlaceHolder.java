/*
 * Shows one video from the home feed as a card with a preview image, title, like heart and count,
 * and share buttons. update clears every view, picks a content id from the home parameters and
 * requests that content, and onResponse then fills the card and makes it open the video player
 * when tapped. Share taps go through the content share handler, which reports back through
 * onShareResult to log the share and show a success dialog. Like state is kept in step through bus
 * events; the card registers on the bus when built and in onResume, and unregisters in onPause.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BusProvider;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;

public class SingleVideoPlaceHolder extends HomePlaceholder implements ServiceResponseListener<Content>, View.OnClickListener, RealMadridShareHandler.RealMadridShareContentHandlerListener {

	View play;
	TextView title;
	ImageView image;
	ProgressBar loading;
	ErrorView error;
	ImageView ivFacebook, ivTwitter, ivWhatsapp, ivShare;
	HeartView ivLikes;
	TextView tvLikes;
	/**
	 * Set by onResponse; null until the content has loaded.
	 */
	Content content;
	/**
	 * Created only when the loaded content has a non-empty link id, which is also the only case in
	 * which the share buttons get click listeners.
	 */
	private RealMadridContentShareHandler mContentShareHandler;
	/**
	 * Chosen in update from the home parameters and read later by newLike.
	 */
	String idContent = null;

	public SingleVideoPlaceHolder(Context context, Home home) {
		super(context, home);
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_home_single_video_rtl : R.layout.placeholder_home_single_video, this);
		image = (ImageView) findViewById(R.id.image);
		play = findViewById(R.id.imageButton);
		title = (TextView) findViewById(R.id.title);
		loading = (ProgressBar) findViewById(R.id.progressbar);
		error = (ErrorView) findViewById(R.id.error);
		ivFacebook = (ImageView) findViewById(R.id.civ_facebook);
		ivTwitter = (ImageView) findViewById(R.id.civ_twitter);
		ivWhatsapp = (ImageView) findViewById(R.id.civ_whatsup);
		ivShare = (ImageView) findViewById(R.id.civ_share);
		ivLikes = (HeartView) findViewById(R.id.iv_like);
		tvLikes = (TextView) findViewById(R.id.tv_likes);
		BusProvider.register(this);
	}

	public void update(final Home home, final boolean forceRefresh) {
		// Resets every view to its loading state first, because the same card is reused and would
		// otherwise show the previous content until the new response arrives.
		content = null;
		idContent = null;
		image.setImageBitmap(null);
		play.setVisibility(View.GONE);
		title.setText("");
		loading.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		ivShare.setVisibility(View.GONE);
		ivWhatsapp.setVisibility(View.GONE);
		ivTwitter.setVisibility(View.GONE);
		ivFacebook.setVisibility(View.GONE);
		ivLikes.setVisibility(View.GONE);
		tvLikes.setVisibility(View.GONE);
		setBackgroundColor(0xff0a2d4b);
		setOnClickListener(null);
		error.setVisibility(View.GONE);
		error.setMessageById("ErrorGeneric");
		String parameters = home.getParameters();
		try {
			// The parameters are read as comma-separated JSON objects and wrapped in brackets to
			// parse them as one array. For example,
			// {"locale":"es","idContent":"a"},{"locale":"en","idContent":"b"} becomes a
			// two-element array.
			JSONArray jsonarray = new JSONArray("[" + parameters + "]");
			// Stops at the first entry whose locale matches the app language, ignoring case. With
			// language "en", the example above selects "b".
			for (int i = 0; i < jsonarray.length() && idContent == null; i++) {
				if (LanguageUtils.getLanguage(getContext()).equalsIgnoreCase(jsonarray.optJSONObject(i).optString("locale"))) {
					idContent = jsonarray.optJSONObject(i).optString("idContent");
				}
			}

			// When no locale matches, the first entry is used.
			if (idContent == null) {
				idContent = jsonarray.optJSONObject(0).optString("idContent");
			}
		} catch (JSONException e) {
			// On a parse failure idContent stays null, so the error view is shown below.
			e.printStackTrace();
		}

		if (idContent != null) {
			// A forced refresh always goes to the service; otherwise the cached item is used under
			// the app's configured content cache setting.
			if (forceRefresh) {
				addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItem(getContext(), idContent, this, true));
			} else {
				addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemFromCache(getContext(), idContent, AppConfigurationHandler.getInstance().getContentCache(), this));
			}
			// Sets the heart from the local favorites before the response arrives.
			ivLikes.setStatus(FavoritesHandler.getInstance().isFavorite(idContent));
		} else {
			loading.setVisibility(View.GONE);
			error.setVisibility(View.VISIBLE);
		}
	}

	public void onResponse(Content response) {
		this.content = response;
		if(this.content.getLinkId() != null && !this.content.getLinkId().isEmpty()){
			mContentShareHandler = new RealMadridContentShareHandler(getContext(), response, SingleVideoPlaceHolder.this);
			ivShare.setOnClickListener(this);
			ivWhatsapp.setOnClickListener(this);
			ivTwitter.setOnClickListener(this);
			ivFacebook.setOnClickListener(this);

			ivShare.setVisibility(View.VISIBLE);
			// The WhatsApp button appears only when that app is installed on the device.
			ivWhatsapp.setVisibility(Utils.isPackageInstalled("com.whatsapp", getContext()) ? VISIBLE : GONE);
			ivTwitter.setVisibility(View.VISIBLE);
			ivFacebook.setVisibility(View.VISIBLE);
		}
		ivLikes.setClickListener(this);
		ivLikes.setVisibility(View.VISIBLE);
		tvLikes.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		play.setVisibility(View.VISIBLE);
		title.setText(Html.fromHtml(this.content.getTitle()));
		String imageUrl = null;
		// The first title image or photo found is used as the video preview
		if (this.content.getAssets() != null) {
			for (Asset asset : this.content.getAssets()) {
				if (asset.getType() == AssetType.CONTENT_TITLE_IMAGE) {
					imageUrl = asset.getAssetUrl();
					break;
				} else if (asset.getType() == AssetType.PHOTO) {
					imageUrl = asset.getAssetUrl();
					break;
				}
			}
		}
		if (imageUrl != null) {
			ImagesHandler.INSTANCE.loadImage(getContext(), imageUrl, image);
		} else {
			image.setImageBitmap(null);
		}
		ivLikes.setStatus(FavoritesHandler.getInstance().isFavorite(this.content.getIdContent()));
		tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
		// Tapping the card logs the trigger with this block's home order, then opens the player
		// with the whole content passed under the "VideoUrl" key.
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BITracker.setTriggeredBy("VIDEO_SINGLE", null, null,
						SingleVideoPlaceHolder.this.content.getIdContent(), String.valueOf(home.getOrder()));
				Bundle b = new Bundle();
				b.putSerializable("VideoUrl", SingleVideoPlaceHolder.this.content);
				NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
			}
		});
	}

	public void onError(DigitalPlatformClientException exception) {
		loading.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// Each share button passes its own code to the share handler: 0, 1, 7 or 8. The native
		// share button also logs its event right away. The heart toggles the favorite.
		if (view == ivFacebook) {
			mContentShareHandler.share(0);
		} else if (view == ivTwitter) {
			mContentShareHandler.share(1);
		} else if (view == ivWhatsapp) {
			mContentShareHandler.share(7);
		} else if (ivShare == view) {
			mContentShareHandler.share(8);
			BITracker.trackBusinessNavigationAtOnce("ShareNative",
					"Home", null, null, content.getIdContent(),
					null, null,
					null, null, null);
		} else if (view == ivLikes) {
			putFavorite();
		}
	}

	private void putFavorite() {
		// The like count is refreshed whether or not the update succeeded. The add or delete event
		// is logged only on success, chosen by the new favorite state.
		FavoritesHandler.getInstance().updateFavoriteContent(getContext(), content, new FavoritesHandler.FavoriteListener() {
			public void onFav(boolean isFavorite, DigitalPlatformClientException exception) {
				tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));

				if (exception == null) {
					BITracker.trackBusinessNavigationAtOnce(isFavorite ? "AddContentFavorite" : "DeleteContentFavorite",
							"Home", null, null, content.getIdContent(),
							null, null,
							null, null, null);
				}
			}
		});
	}

	@Override
	public void onResume() {
		BusProvider.register(this);
	}

	public void onPause() {
		BusProvider.unregister(this);
	}

	/**
	 * Receives favorite changes posted on the bus. The heart shows whether this item's id is a key
	 * in the favorites map. The idContent check skips events that arrive before update has chosen
	 * an id.
	 */
	@Subscribe
	public void newLike(FavoriteContentsWrapper like) {
		if(ivLikes != null && idContent != null){
			ivLikes.setStatus(like.getFavoriteContents().containsKey(idContent));
			if(tvLikes != null){
				tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
			}
		}
	}
	@Override
	public void onShareResult(boolean success, int identity,
			SocialException exception) {
		// Only successful shares are handled. Codes 1 and 0 log their event and show the success
		// dialog; code 7 only logs; any other code, such as 8, does nothing here.
		if(success){
			SocialShareResultDialog dialog = null;
			switch(identity)
			{
			case 1:
				BITracker.trackBusinessNavigationAtOnce("ShareTwiter_Videos",
						"Home", null, null, content.getIdContent(),
						null, null,
						null, null, null);
				dialog = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), 1);
				break;
			case 7:
				BITracker.trackBusinessNavigationAtOnce("ShareWhatsapp",
						"Home", null, null, content.getIdContent(),
						null, null,
						null, null, null);
				break;
			case 0:
				dialog = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), 0);
				BITracker.trackBusinessNavigationAtOnce("ShareFacebook_Videos",
						"Home", null, null, content.getIdContent(),
						null, null,
						null, null, null);
				break;

			}
			if(dialog != null){
				// Requires the view's context to be a FragmentActivity, because the cast fails
				// otherwise.
				RealMadridDialogContainerView.showDialog((FragmentActivity)getContext(), dialog);
			}
		}
	}
}
