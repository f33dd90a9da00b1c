/*
 * Hosts the preferred-players list for one sport, picked from an intent extra that falls back to
 * the stored sport setting. The sport is kept in the saved state across recreation so the
 * analytics section stays the same, and it decides between a basket and a football fragment.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredBasketFragment;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredFootballFragment;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;

public class PreferredPlayersActivity extends RealMadridActivity {

	public static String SPORT_TYPE = "SPORT_TYPE";
	
	private int sportType;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout replaces the base layout set by super.onCreate, so it must provide
		// R.id.content for setMainContent.
		setContentView(R.layout.activity_preferred_players);

		if (savedInstanceState == null && getIntent() != null) {
			// If the launcher passed no SPORT_TYPE extra, the value from SettingsHandler is used.
			sportType = getIntent().getIntExtra(SPORT_TYPE, SettingsHandler.getSportType(this));
			Fragment f = null;
			// Each check compares with one SportType's int value; the football fragment comes from
			// getInstance() rather than a constructor.
			if (sportType == SportType.BASKET.intValue())
				f = new PreferredBasketFragment();
			if (sportType == SportType.FOOTBALL.intValue())
				f = PreferredFootballFragment.getInstance();
			setMainContent(f);
		} else if (savedInstanceState != null) {
			// On recreation the saved sport is restored; if the key is absent the field keeps its
			// default of 0.
			sportType = savedInstanceState.getInt(SPORT_TYPE, sportType);
		}
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SPORT_TYPE, sportType);
	}
	
	@Override
	public void setMainContent(Fragment f) {
		getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commit();
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	public String getSectionForView() {
		// Any value other than football's int is reported as "BasketBall".
		return sportType==SportType.FOOTBALL.intValue()?"FootBall":"BasketBall";
	}
}
