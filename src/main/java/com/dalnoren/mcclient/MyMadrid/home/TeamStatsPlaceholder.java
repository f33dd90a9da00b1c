/*
 * A clickable home-screen card that leads to the COMPETITION_STATS screen. The constructor
 * inflates an LTR or RTL layout, styles the card, records an analytics trigger on click and sets a
 * fixed squad image. update() fills five labels with text looked up by key. The transaction
 * listener is optional and only supplies the feed position for analytics.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.BlockingClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.views.ClickElevationCardView;

public class TeamStatsPlaceholder extends ClickElevationCardView {

	/**
	 * This stays null until setHomeTransactionListener is called. The click handler checks for
	 * that case.
	 */
	private BITransactionListener transactionListener;
	
	RelativeLayout teamStats;
	
	public TeamStatsPlaceholder(Context context,	AttributeSet attrs) {
		super(context, attrs);
		
		int viewId = R.layout.placeholder_home_team_stats;

		// Right-to-left languages use a mirrored layout with the same view ids.
		if(Utils.isCurrentLanguageRTL(context)) {
			viewId = R.layout.placeholder_home_team_stats_rtl;
		}
		
		inflate(context, viewId, this);
		
		setUseCompatPadding(true);
		
		// The corner radius is 1dp and the elevation ranges from 2dp to 8dp, all converted to
		// pixels for the screen's density.
		float radius = SizeUtils.getDpSizeInPixels (context, 1);
		setRadius(radius);
		
		float minElevation = SizeUtils.getDpSizeInPixels (context, 2);
		setMinElevation(minElevation);
		
		float maxElevation = SizeUtils.getDpSizeInPixels (context, 8);
		setMaxElevation(maxElevation);
		
		teamStats=(RelativeLayout)findViewById(R.id.team_stats);
		
		setOnClickListener(new BlockingClickListener() {
			
			@Override
			public void onClickEvent(View v) {
				// The feed position comes from the listener at click time, or null if none has
				// been set.
				BITracker.setTriggeredBy("CUSTOM_BUTTONS_Stats", null, null, null, transactionListener != null ? transactionListener.getFromPosition() : null);
				NavigationHandler.getInstance().navigateToView( (FragmentActivity) getContext(), "COMPETITION_STATS");
			}
		});
	
		ImageView teamImg = (ImageView) findViewById (R.id.team_stats_img);
		// The image is set once here and update never changes it, so it is the same for every
		// sport.
		teamImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.football_squad));
	}

	/**
	 * Each label is re-read by key through Utils.getResource on every call.
	 */
	public void update() {
		((TextView)  findViewById (R.id.team_stats_title) ).setText(Utils.getResource(getContext(), "TeamStatsTab"));
		((TextView)  findViewById (R.id.teamstats_descr_title) ).setText(Utils.getResource(getContext(), "StatsFinger"));
		((TextView)  findViewById (R.id.teamstats_descr_comp) ).setText(Utils.getResource(getContext(), "Competition"));
		((TextView)  findViewById (R.id.teamstats_descr_match) ).setText(Utils.getResource(getContext(), "Match"));
		((TextView)  findViewById (R.id.teamstats_descr_season) ).setText(Utils.getResource(getContext(), "Season"));
	}

	/**
	 * This can be called at any time before a click, because the click handler reads the field
	 * lazily.
	 */
	public void setHomeTransactionListener(
			BITransactionListener transactionListener) {
		this.transactionListener = transactionListener;
	}

}
