package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketUserLocationFragment;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

public class VirtualTicketUserLocationActivity extends RealMadridBaseActivity implements VirtualTicketUserLocationFragment.FinishListener {
	
	public static final String EXTRA_COMING_FROM = "from_view";
	
	private String comingFrom;
	
	private CompetitionMatch match;
	
	/**
	 * Set only through the fragment's onFinishBySystem callback. It is read in onDestroy.
	 */
	private boolean finishedBySystem = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		comingFrom = getIntent().getStringExtra(EXTRA_COMING_FROM);
		headerBar.hide();
		match = (CompetitionMatch) getIntent().getSerializableExtra("match");
		// On recreation the fragment manager restores the fragment, so it is added only on first
		// creation to avoid a duplicate.
		if (savedInstanceState == null) {
			setMainContent(VirtualTicketUserLocationFragment.getInstance(this.match, this));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The from-view is recorded only after a system finish. Without a coming-from extra it
		// falls back to the home tag.
		if (finishedBySystem) {
			if (comingFrom == null) {
				comingFrom = BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName());
			}
			BITracker.setFromView(comingFrom);
		}
	}

	@Override
	public void onFinishBySystem() {
		finishedBySystem = true;
	}
	
	@Override
	public void sendAppInsightsNavigationEvent() {
		// Params already set by the caller are kept. The formatted match fills them only when they
		// are null or empty.
		if (BITracker.getFromParams() == null || BITracker.getFromParams().isEmpty()) {
			BITracker.setFromParams(Utils.getFormattedMatch(match));
		}
		super.sendAppInsightsNavigationEvent();
	}
}
