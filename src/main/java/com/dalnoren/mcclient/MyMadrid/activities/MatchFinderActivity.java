/*
 * Hosts the match finder. On first creation it passes the serialized "matches" list and the
 * "SelectedTeam" string from the intent to MatchFinderFragment.getInstance.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.matchfinder.MatchFinderFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.ArrayList;

public class MatchFinderActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "MatchFinder"));

		if (savedInstanceState == null) {
			// The cast cannot check element types; a list holding other types would fail only when
			// its elements are read as CompetitionMatch.
			@SuppressWarnings("unchecked")
			ArrayList<CompetitionMatch> matches = (ArrayList<CompetitionMatch>) getIntent()
					.getSerializableExtra("matches");
			setMainContent(MatchFinderFragment.getInstance(matches, getIntent().getStringExtra("SelectedTeam")));
		}
	}

}
