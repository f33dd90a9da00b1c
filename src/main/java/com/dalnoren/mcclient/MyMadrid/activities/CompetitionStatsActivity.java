/*
 * Shows competition statistics for one team, competition and season, read from the "team",
 * "competition" and "season" intent extras. Any id missing from the extras falls back to the
 * configured football team, league and current season from AppConfigurationHandler. The resolved
 * ids go to CompetitionStatsFragment.getInstance on first creation. The header shows "teamName"
 * when it is given, else a localized default.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.competitionstats.CompetitionStatsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class CompetitionStatsActivity extends RealMadridActivity {

	String competitionId = "";
	String seasonId = "";
	String teamId = "";
	String teamName = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		
		// Each default applies when its key is absent or maps to null; an empty string held under
		// a key is kept as is.
		if (getIntent() != null && getIntent().getExtras() != null){
			 teamId = getIntent().getExtras().getString("team", AppConfigurationHandler
					.getInstance().getRealMadridFootbalTeamId());
			 competitionId = getIntent().getExtras().getString("competition", AppConfigurationHandler
					.getInstance().getLigaBBVAId());
			 seasonId = getIntent().getExtras().getString("season", AppConfigurationHandler
					.getInstance().getSeason(this));
			 teamName = getIntent().getExtras().getString("teamName", "");
		}
		else{
			teamId = AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId();
		 competitionId = AppConfigurationHandler
					.getInstance().getLigaBBVAId();
		seasonId = AppConfigurationHandler.getInstance().getSeason(this);
		}
		
		if (teamName.isEmpty())
			headerBar.setViewTitle(Utils.getResource(this,"CompetitionStats"));
		else
			headerBar.setViewTitle(teamName);

		if (savedInstanceState == null) {
			setMainContent(CompetitionStatsFragment.getInstance( teamId, competitionId, seasonId, null));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
}
