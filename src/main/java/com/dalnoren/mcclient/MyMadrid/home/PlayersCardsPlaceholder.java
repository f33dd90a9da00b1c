/*
 * A clickable home-screen card that leads to the SQUAD screen. The constructor sets its card
 * shape, inflates an LTR or RTL layout and installs a click handler that records an analytics
 * trigger before navigating. update() fills the labels with text looked up by key and picks the
 * images for the current sport. The optional transaction listener supplies the feed position to
 * analytics.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.BlockingClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.views.ClickElevationCardView;
import com.microsoft.mdp.sdk.model.apps.SportType;

public class PlayersCardsPlaceholder extends ClickElevationCardView{

	ImageView cardsImg;
	ImageView cardsImgBkg;
	
	public PlayersCardsPlaceholder(Context context, AttributeSet attrs) {
		super(context,attrs);
		
		// The corner radius is 1dp and the elevation ranges from 2dp to 8dp. Each value is
		// converted to pixels for the screen's density.
		setUseCompatPadding(true);
		
		float radius = SizeUtils.getDpSizeInPixels (context, 1);
		setRadius(radius);
		
		float minElevation = SizeUtils.getDpSizeInPixels (context, 2);
		setMinElevation(minElevation);
		
		float maxElevation = SizeUtils.getDpSizeInPixels (context, 8);
		setMaxElevation(maxElevation);
		
		int viewId = R.layout.placeholder_home_player_cards;

		// Right-to-left languages load a mirrored layout, which must contain the same view ids.
		if(Utils.isCurrentLanguageRTL(context)) {
			viewId = R.layout.placeholder_home_player_cards_rtl;
		}
		
		inflate(context, viewId, this);
		
		cardsImg = (ImageView) findViewById (R.id.players_card_image);
		cardsImgBkg = (ImageView) findViewById (R.id.players_card_image_bkg);
		
		
		this.setOnClickListener(new BlockingClickListener() {
			
			@Override
			public void onClickEvent(View v) {
				// The listener is read at click time, so it may be set after construction. Without
				// one, the position sent is null.
				BITracker.setTriggeredBy("CUSTOM_BUTTONS_PlayerCards", null, null, null, transactionListener != null ? transactionListener.getFromPosition() : null);
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "SQUAD");
			}
		});
	}

	private BITransactionListener transactionListener;
	
	public void setHomeTransactionListener(BITransactionListener transactionListener){
		this.transactionListener = transactionListener;
	}
	
	
	
	/**
	 * Each label is looked up by key through Utils.getResource on every call.
	 */
	public void update() {
		((TextView)  findViewById (R.id.cards_descr_social) ).setText(Utils.getResource(getContext(), "Social"));
		((TextView)  findViewById (R.id.cards_descr_profile) ).setText(Utils.getResource(getContext(), "Profile"));
		((TextView)  findViewById (R.id.cards_descr_stats) ).setText(Utils.getResource(getContext(), "Stats"));
		
		((TextView)  findViewById (R.id.cards_descr_title) ).setText(Utils.getResource(getContext(), "DontMiss"));
		
		((TextView)  findViewById (R.id.players_card_title) ).setText(Utils.getResource(getContext(), "PlayerCards"));
		
		// Football and basket each get their own image pair, and basket also hides the social
		// description. Any other sport type leaves the images as they were.
		if (SettingsHandler.getSportType(getContext())==SportType.FOOTBALL.intValue()) {
			cardsImgBkg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selectplayerstat_bkg_football));
			cardsImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selectplayerstat_front_football));
		} else if (SettingsHandler.getSportType(getContext())==SportType.BASKET.intValue()) {
			cardsImgBkg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selectplayerstat_bkg_basket));
			cardsImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selectplayerstat_front_basket));
			findViewById(R.id.cards_descr_social).setVisibility(View.GONE);
		}
	}


}
