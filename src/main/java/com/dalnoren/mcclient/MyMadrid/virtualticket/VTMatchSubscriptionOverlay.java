/*
 * Shows a pay-per-view purchase panel for one Match, with its match day, date and team badges, and
 * the price of its subscription fetched from the subscriptions service. init fills the views from
 * mMatch and requests the price, and only the price response wires the buy button to onClick.
 * onClick fetches the fan's gamification points, redeems the subscription when they cover the
 * price, and reports the outcome to SubscriptionPurchaseListener. The XML constructor does not
 * call init, so setMatch must be called before the panel is usable.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.model.match.Match;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VTMatchSubscriptionOverlay extends RelativeLayout implements View.OnClickListener {

	private TextView tvPrice;
	private Button btBuy;
	
	private Match mMatch;
	private ImageView imgHome;
	private ImageView imgAway;
	private View loading;
	private ErrorView errorView;
	/**
	 * Starts at 0.0 and is replaced by the localized price from the service; onClick compares the
	 * points balance against it.
	 */
	private Double mSubscriptionPrice = 0.0;
	private SubscriptionPurchaseListener mListener;
	
	/**
	 * Only inflates the layout; setMatch must follow to fill the views and request the price.
	 */
	public VTMatchSubscriptionOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.view_vt_match_subscription_overlay, this);
	}
	
	public VTMatchSubscriptionOverlay(Context context, Match match, SubscriptionPurchaseListener listener) {
		super(context);
		inflate(getContext(), R.layout.view_vt_match_subscription_overlay, this);
		
		this.mMatch = match;
		this.mListener = listener;
		
		init();
	}
	
	public void setMatch(Match match) {
		this.mMatch = match;
		init();
	}
	
	public void setListener(SubscriptionPurchaseListener listener) {
		this.mListener = listener;
	}

	/**
	 * Runs again on every setMatch, repeating the view lookups, image loads and price request.
	 */
	private void init() {
		
		TextView tvWeek = (TextView) findViewById(R.id.tv_week);
		tvWeek.setText(Utils.getResource(getContext(), "Week") + mMatch.getMatchDay());
		
		TextView tvDate = (TextView) findViewById(R.id.tv_date);
		// Month names follow the device locale, e.g. 05 Mar - 20:45 with an English locale.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM - HH:mm", Locale.getDefault());
		tvDate.setText(sdf.format(mMatch.getDate()));
		
		TextView tvLabelPrice = (TextView) findViewById(R.id.tv_label_price);
		tvLabelPrice.setText(Utils.getResource(getContext(), "Price"));
		
		tvPrice = (TextView) findViewById(R.id.tv_price);
		btBuy = (Button) findViewById(R.id.bt_buy_match);
		btBuy.setText(Utils.getResource(getContext(), "BuyMatch"));
		
		imgHome = (ImageView) findViewById(R.id.img_home);
		imgAway = (ImageView) findViewById(R.id.img_away);
		loading = findViewById(R.id.loading);
		errorView = (ErrorView) findViewById(R.id.error);
		
		ImagesHandler.INSTANCE.loadImage(getContext(), mMatch.getHomeTeam().getBadgeUrl(), imgHome);
		ImagesHandler.INSTANCE.loadImage(getContext(), mMatch.getAwayTeam().getBadgeUrl(), imgAway);
		
		DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionConfigurationBasicInfo(getContext(), mMatch.getIdSubscription(), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<SubscriptionConfigurationBasicInfo>() {

			@Override
			public void onResponse(SubscriptionConfigurationBasicInfo response) {
				
				// Utils.getLocalePrice may return null, in which case the price label is left
				// empty.
				mSubscriptionPrice = Utils.getLocalePrice(getContext(), response.getPrice());
				
				if (mSubscriptionPrice != null) {
					// Printed with no decimals under the US locale, so 149.6 shows as 150.
					tvPrice.setText(String.format(Locale.US, "%.0f", mSubscriptionPrice));
				} else {
					tvPrice.setText("");
				}
				
				// Attached only here, so before the price arrives, or after a price error, tapping
				// the button does nothing.
				btBuy.setOnClickListener(VTMatchSubscriptionOverlay.this);
				
			}

			@Override
			public void onError(DigitalPlatformClientException error) {
				// On a price error only the error view is shown, and the button stays without a
				// click listener.
				errorView.setVisibility(View.VISIBLE);
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		if (v == btBuy) {
			// Disabled first so repeated taps cannot start parallel purchases; every failure path
			// re-enables it, while a successful redeem leaves it disabled.
			btBuy.setEnabled(false);
			loading.setVisibility(View.VISIBLE);
			
			GamificationStatusHandler.getInstance().fetchData(getContext(), new ServiceResponseListener<GamificationStatus>() {

				@Override
				public void onResponse(GamificationStatus response) {
					// The int points are widened to double, so 120 points against 150.0 fails and
					// 150 passes.
					if (response.getPoints().intValue() >= mSubscriptionPrice) {
						DigitalPlatformClient.getInstance().getPurchasesServiceHandler().redeemSubscription(getContext(), mMatch.getIdSubscription(), new ServiceResponseListener<String>() {

							@Override
							public void onResponse(String response) {
								loading.setVisibility(View.GONE);
								
								BITracker.trackBusinessNavigationAtOnce("PPVLive_BuyTicket", "VirtualTicket", "Videos", null, mMatch.getIdSubscription(), null, null , null, null, null);
								
								if (mListener != null) {
									mListener.onPurchased();
								}
							}

							@Override
							public void onError(DigitalPlatformClientException error) {
								loading.setVisibility(View.GONE);
								if (mListener != null) {
									mListener.onError(error);
								}
								btBuy.setEnabled(true);
								Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "ErrorPurchaseItem"));
							}
						});
						
					} else {
						// Too few points: the listener is not called, and only a dialog is shown.
						loading.setVisibility(View.GONE);
						btBuy.setEnabled(true);
						Utils.showInfoDialog(getContext(), Utils.getResource(getContext(), "ErrorGeneric"), Utils.getResource(getContext(), "NotEnoughCoins"));
					}
					
				}

				@Override
				public void onError(DigitalPlatformClientException error) {
					loading.setVisibility(View.GONE);
					if (mListener != null) {
						mListener.onError(error);
					}
					btBuy.setEnabled(true);
					Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "PurchaseErrorGeneric"));
					
				}
				
				
			});
			
		}
	}
	
	/**
	 * Receives the purchase outcome; onError gets service failures from both the points fetch and
	 * the redeem call, but not the too-few-points case.
	 */
	public interface SubscriptionPurchaseListener {
		public void onPurchased();
		public void onError(DigitalPlatformClientException exception);
	}
	
}
