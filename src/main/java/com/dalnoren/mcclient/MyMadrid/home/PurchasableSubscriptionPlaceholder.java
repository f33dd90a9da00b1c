/*
 * Shows one home-screen subscription banner whose image and tap target depend on whether the fan
 * already owns the subscription. The constructor sizes the image from the available width and an
 * aspect ratio. `update` parses the home parameters into a `PurchasableSubscriptionModel`, then
 * asks the platform client for the fan's subscription with that id. Both callbacks hide the
 * loading view and pass the model and an owned flag to `fillData`. `fillData` picks the entry for
 * the current language, loads its image and installs the click handler.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonSyntaxException;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.home.model.PurchasableSubscriptionLocalizedData;
import com.dalnoren.mcclient.MyMadrid.home.model.PurchasableSubscriptionModel;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Date;

@SuppressLint("ViewConstructor")
public class PurchasableSubscriptionPlaceholder extends HomePlaceholder {

	/**
	 * Used when the home gives no aspect ratio or one that is not positive, so the height division
	 * below never divides by zero or flips sign.
	 */
	private double aspectRatio = 2.0;
	private final ImageView mImageView;
	private ErrorView errorView;
	private View loading;

	public PurchasableSubscriptionPlaceholder(final Context context, final Home home) {
		super(context, home);
		inflate(context, R.layout.placeholder_purchasable_subscription, this);

		mImageView = (ImageView) findViewById(R.id.home_purchasable_subscription);
		
		errorView = (ErrorView) findViewById(R.id.error);
		loading = findViewById(R.id.loading_card_purchasable_subscription);
		
		if(home.getAspectRatio() != null && home.getAspectRatio() > 0) {
			aspectRatio = home.getAspectRatio();
		}
		// Tablets size the card to the main screen's left container, phones to the full screen
		// width.
		int width = Utils.isTablet(getContext()) ? SizeUtils
				.getMainScreenLeftContainerWidth(getContext()) : SizeUtils
				.getScreenWidth(getContext());
		// Height follows the aspect ratio: a width of 1080 with the default ratio 2.0 gives a
		// height of 540.
		mImageView.getLayoutParams().height = (int) (width / aspectRatio);
		mImageView.getLayoutParams().width = width;
	}


	@Override
	public void update(final Home h, boolean changedLanguage) {
		// Clears the previous state before each load, including the old click target, so a tap
		// during loading does nothing until `fillData` installs a new listener.
		errorView.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		setOnClickListener(null);
		try {
			// Malformed parameters throw `JsonSyntaxException`, which skips the service call and
			// goes straight to the catch block.
			final PurchasableSubscriptionModel purchasableSubscriptionModel = JsonMapper.INSTANCE.fromJson(h.getParameters(), PurchasableSubscriptionModel.class);

			// Get subscription info if he's purchased it or not
			DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getFanSubscriptionById(getContext(), purchasableSubscriptionModel.getIdSubscription(), new ServiceResponseListener<Subscription>() {

				@Override
				public void onResponse(Subscription response) {
					loading.setVisibility(View.GONE);

					// If it's response is null, it wasn't purchased
					fillData(purchasableSubscriptionModel, response != null);
				}

				@Override
				public void onError(DigitalPlatformClientException ex) {
					// A failed lookup is handled as not purchased, so the fan still sees the
					// not-purchased image and redirect.
					loading.setVisibility(View.GONE);
					// On error the not purchased image is shown
					fillData(purchasableSubscriptionModel, false);
				}

			});
		} catch (JsonSyntaxException e1) {
			// Shows the error view for unparseable parameters; loading must also be hidden because
			// no callback will run to hide it.
			errorView.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the first entry whose language matches the current language, ignoring case, is used;
	 * the break stops the loop there. If no entry matches, no image is loaded, no click listener
	 * is set and the error view stays hidden.
	 */
	public void fillData(final PurchasableSubscriptionModel purchasableSubscriptionModel, final boolean isSubscriptionPurchased) {
		if (purchasableSubscriptionModel.getLanguagesParameters() != null) {
			for (PurchasableSubscriptionLocalizedData data : purchasableSubscriptionModel.getLanguagesParameters()) {
				if (data != null && data.getLanguage() != null && data.getLanguage().equalsIgnoreCase(LanguageUtils.getLanguage(getContext()))) {
					final String imageUrl;
					// The owned flag selects both the image and the redirect, so the two always
					// come from the same state.
					if (isSubscriptionPurchased) {
						imageUrl = data.getImagePurchased();
					} else {
						imageUrl = data.getImageNotPurchased();
					}
					final String redirect;
					if (isSubscriptionPurchased) {
						redirect = data.getUrlRedirectUserPurchased();
					} else {
						redirect = data.getUrlRedirectUserNotPurchased();
					}

					ImagesHandler.INSTANCE.loadImage(getContext(), imageUrl, mImageView);

					setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// For owned subscriptions the availability date decides the action:
							// past opens the redirect, future shows a dialog with the date. A null
							// date, or one exactly equal to now, does nothing.
							if (isSubscriptionPurchased) {
								Date release = purchasableSubscriptionModel.getAvailabilityDateTime();

								if(release != null) {
									Date now = new Date();
									if(release.before(now)){ //Release is in the past
										if (redirect != null) {
											BITracker.setTriggeredBy("SUBSCRIPTION_PURCHASABLE_Purchased", null, null, purchasableSubscriptionModel.getIdSubscription(), String.valueOf(home.getOrder()));
											Utils.openBrowser(getContext(), redirect);
										}
									}else if(release.after(now)){ //Release is in the future
										// The cast requires the view to be hosted by a
										// `FragmentActivity`.
										DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) getContext(), PurchasableSubscriptionDialog.newInstance(release));
									}
								}

							} else {
								if (redirect != null) {
									// Tracking is recorded only when there is a redirect to open,
									// with the home's order as the position.
									BITracker.setTriggeredBy("SUBSCRIPTION_PURCHASABLE_Not_Purchased", null, null, purchasableSubscriptionModel.getIdSubscription(), String.valueOf(home.getOrder()));
									Utils.openBrowser(getContext(), redirect);
								}
							}
						}
					});
					break;
				}
			}
		} else {
			// A model without language entries shows the error view instead of an image.
			errorView.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		}
	}

}
