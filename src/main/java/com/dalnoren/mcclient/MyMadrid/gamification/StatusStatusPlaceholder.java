/*
 * Shows the fan's gamification totals (experience, coins, goodies, badges, check-ins) from a
 * single status request, with tappable items that open the matching history screens and a share
 * button that captures the panel as an image. update resets every value to "-", shows the loading
 * view and issues the request with this object as the listener. onResponse fills in the values and
 * enables coin navigation and sharing, while onError shows the error view. The coins item becomes
 * clickable only once a points value has arrived, because its click handler parses the displayed
 * text as the coin total.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class StatusStatusPlaceholder extends GamificationPlaceholder implements ServiceResponseListener<GamificationStatus>, View.OnClickListener {   

	TextView xpTitle;
	TextView xp;
	
	View coinsItem;
	TextView coinsTitle;
	TextView coins;
	
	View goodiesItem;
	TextView goodiesTitle;
	TextView goodies;
	
	View badgesItem;
	TextView badgesTitle;
	TextView badges;
	
	View checkinsItem;
	TextView checkinsTitle;
	TextView checkins;

	
	View loading;
	ErrorView error;
	ImageView btShare;
	
	/**
	 * Receives the captured panel bitmap when share is tapped.
	 */
	private SocialShareI.ImageShareRequestListener listener;
	

	public StatusStatusPlaceholder(Context context, SocialShareI.ImageShareRequestListener listener, AttributeSet attrs) {
		super(context, attrs);
		
		// Picks the mirrored layout when the current language reads right to left.
		int layout = Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_status_status_rtl : R.layout.placeholder_gamification_status_status;
		inflate(context, layout, this);

		this.listener = listener;
		
		xpTitle = (TextView) findViewById(R.id.titleXp);
		xpTitle.setText(Utils.getResource(getContext(), "ExperienceUpperCase"));
		xp = (TextView) findViewById(R.id.xp);		
		coinsItem = findViewById(R.id.itemCoins);		
		coinsTitle = (TextView) findViewById(R.id.titleCoins);
		coinsTitle.setText(Utils.getResource(getContext(), "CoinsUpperCase"));
		coins = (TextView) findViewById(R.id.coins);		
		goodiesItem = findViewById(R.id.itemGoodies);
		goodiesItem.setOnClickListener(this);		
		goodiesTitle = (TextView) findViewById(R.id.titleGoodies);
		goodiesTitle.setText(Utils.getResource(getContext(), "GoodiesUpperCase"));
		goodies = (TextView) findViewById(R.id.goodies);		
		badgesItem = findViewById(R.id.itemBadges);
		badgesItem.setOnClickListener(this);		
		badgesTitle = (TextView) findViewById(R.id.titleBadges);
		badgesTitle.setText(Utils.getResource(getContext(), "BadgesUpperCase"));
		badges = (TextView) findViewById(R.id.badges);		
		checkinsItem = findViewById(R.id.itemCheckIns);
		checkinsItem.setOnClickListener(this);		
		checkinsTitle = (TextView) findViewById(R.id.titleCheckIns);
		checkinsTitle.setText(Utils.getResource(getContext(), "CheckInsUpperCase"));
		checkins = (TextView) findViewById(R.id.checkins);
		
		// Rank, groups, challenges and friends are only given titles here; this class sets no
		// values for them.
		TextView rankTitle = (TextView) findViewById(R.id.titleRank);
		rankTitle.setText(Utils.getResource(getContext(), "BestRankUpperCase"));
		TextView groupsTitle = (TextView) findViewById(R.id.titleGroups);
		groupsTitle.setText(Utils.getResource(getContext(), "GroupsUpperCase"));
		TextView challengesTitle = (TextView) findViewById(R.id.titleChallenges);
		challengesTitle.setText(Utils.getResource(getContext(), "ChallengesUpperCase"));
		TextView friendsTitle = (TextView) findViewById(R.id.titleFriends);
		friendsTitle.setText(Utils.getResource(getContext(), "FriendsUpperCase"));
		
				
		loading = findViewById(R.id.loading);		
		error = (ErrorView) findViewById(R.id.error);
		btShare = (ImageView) findViewById(R.id.bt_share);

		// Loads the totals as soon as the view is built.
		update();
	}

	@Override
	public void update() {
		// Removes the coins click handler during reload so a tap cannot parse the "-" placeholder
		// as a number; onResponse restores it when points arrive.
		coinsItem.setOnClickListener(null);
		xp.setText("-");
		coins.setText("-");
		goodies.setText("-");
		badges.setText("-");
		checkins.setText("-");
		loading.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		// This object receives the result through onResponse or onError.
		DigitalPlatformClient.getInstance().getFanHandler().getGamificationStatus(getContext(), null, null, this);
	}

	@Override
	public void onResponse(GamificationStatus response) {
		
		// Each total is written only when present; a missing value keeps its "-" placeholder.
		if (response.getGamingScore() != null) {
			xp.setText(String.valueOf(response.getGamingScore()));
		}
		if (response.getPoints() != null) {
			coins.setText(String.valueOf(response.getPoints()));
			coinsItem.setOnClickListener(this);
		}
		if (response.getAchievements() != null) {
			badges.setText(String.valueOf(response.getAchievements()));
		}
		if (response.getVirtualGoods() != null) {
			goodies.setText(String.valueOf(response.getVirtualGoods()));
		}
		if (response.getCheckIns() != null) {
			checkins.setText(String.valueOf(response.getCheckIns()));
		}
		loading.setVisibility(View.GONE);
		
		
		// The share handler is installed only after a successful response, so sharing is
		// unavailable while loading or after an error on first load.
		btShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Hides the share button while the panel is drawn to a bitmap so it is left out of
				// the image, then shows it again.
				btShare.setVisibility(View.INVISIBLE);   
				Bitmap image = Utils.getBitmapFromView(StatusStatusPlaceholder.this);
				btShare.setVisibility(View.VISIBLE);  
				
				listener.onDialogRequested(image);
			}
		});

	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		error.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
	}
	
	
	
	@Override
	public void onClick(View view) {

		if (view == coinsItem) {
			Bundle bundle = new Bundle();
			// Reads the coin total back from the displayed text, which onResponse set from the
			// points value before enabling this click.
			bundle.putInt("TOTAL_COINS", Integer.valueOf((String) coins.getText()));
			// Destination keys match the tab keys used by the history panel's view-all, with the
			// total under TOTAL_COINS as there.
			NavigationHandler.navigateTo(getContext(), "COINS", bundle);
		} else if (view == goodiesItem) {
			NavigationHandler.navigateTo(getContext(), "VIRTUAL_GOODS");
		
		} else if (view == badgesItem) {
			NavigationHandler.navigateTo(getContext(), "BADGES");
		} else if (view == checkinsItem) {
			NavigationHandler.navigateTo(getContext(), "CHECKIN");
		}
		
	}

}
