/*
 * Shows the user-location fragment for the match read from the intent's "match" extra and hides
 * the base activity's header bar. The fragment reports back through onFinishBySystem. Only after
 * that report does onDestroy set the tracker's "from view": to the caller's tag, or to the home
 * screen's tag when the caller passed none.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketUserLocationFragment;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

public class VirtualTicketUserLocationActivity extends RealMadridBaseActivity implements VirtualTicketUserLocationFragment.FinishListener {
	
	/**
	 * Intent extra holding the navigation tag of the screen that opened this one.
	 */
	public static final String EXTRA_COMING_FROM = "from_view";
	
	private String comingFrom;
	
	private CompetitionMatch match;
	
	/**
	 * Set only by onFinishBySystem; when the screen closes any other way, onDestroy leaves the
	 * tracker's from-view unchanged.
	 */
	private boolean finishedBySystem = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		comingFrom = getIntent().getStringExtra(EXTRA_COMING_FROM);
		headerBar.setVisibility(View.GONE);
	}

	@Override
	protected Fragment getRootFragment() {
		// Called from super.onCreate, so the match is read from the intent here.
		match = (CompetitionMatch) getIntent().getSerializableExtra("match");
		return VirtualTicketUserLocationFragment.getInstance(this.match, this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (finishedBySystem) {
			// A missing EXTRA_COMING_FROM falls back to the home screen's tag.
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
	public String getParameters() {
		// The navigation event of this screen carries the formatted match.
		return Utils.getFormattedMatch(match);
	}
}
