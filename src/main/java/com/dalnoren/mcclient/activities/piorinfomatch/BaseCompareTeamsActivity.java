/*
 * Shows competition statistics for the home and visiting teams of the current match.
 * generateConcreteContent inflates the shared layout, adds a header with both crests and short
 * names, loads each side's CompetitionTeamStats, then passes them to a TeamsStatsAdapter over
 * twenty placeholder rows. The stats must be loaded before fillContent, because the adapter
 * receives them in its constructor.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionTeamStats;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.priorinfomatch.TeamsStatsAdapter;
import com.dalnoren.mcclient.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Display the compare teams statistics view, loading the data from the internal model.
 * 
 * 
 */
public class BaseCompareTeamsActivity extends CommonAbstractActivity {

	private static final String LOG_TAG = "BaseCompareTeamsActivity";

	/**
	 * Sets the number of rows. The placeholders carry no data, only a count.
	 */
	private static final int STATS_LIST_ELEMENTS_NUMBER = 20;

	View mainScreen = null;

	MatchVO currentMatch = null;
	HomeController homeController = HomeController.getInstance();
	CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	CompetitionTeamStats homeTeamStats = null;
	CompetitionTeamStats visitingTeamStats = null;

	boolean mustShowProgessDialog = false;

	ListView listView = null;

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	@Override
	protected View generateConcreteContent() {

		mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_team_statistics_main_layout, null);

		// The header below reads crests and names from this match, so it must be set first.
		currentMatch = homeController.getCurrentMatch();

		listView = (ListView) mainScreen.findViewById(R.id.carrousel);

		View header = createHeader();
		// The header is added before fillContent sets the adapter; older Android releases reject
		// headers added after setAdapter.
		listView.addHeaderView(header);

		// Fetched by the "home" and "visit" keys after the header is built but before fillContent
		// needs them.
		homeTeamStats = competitionsController.getTeamCompetitionsStats("home");
		visitingTeamStats = competitionsController.getTeamCompetitionsStats("visit");

		fillContent();

		return mainScreen;
	}

	private View createHeader() {

		View header = getLayoutInflater().inflate(R.layout.priorinfomatch_header_item_layout, null);

		ImageView homeImageView = (ImageView) header.findViewById(R.id.homeTeamCrest);
		ImageView visitorImageView = (ImageView) header.findViewById(R.id.visitTeamCrest);

		CustomTextView homeTextView = (CustomTextView) header.findViewById(R.id.homeTeamName);
		CustomTextView visitorTextView = (CustomTextView) header.findViewById(R.id.visitorTeamName);

		// Set the team game images
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeImageView);
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitorImageView);

		// Sets the names of the teams

		homeTextView.setText(currentMatch.getHomeShortName());
		visitorTextView.setText(currentMatch.getVisitShortName());

		return header;
	}

	private void fillContent() {

		TeamsStatsAdapter adapter = new TeamsStatsAdapter(this, homeTeamStats, visitingTeamStats);

		adapter.setElements(this.getElementsForStatsList());
		listView.setAdapter(adapter);
	}

	private List<Object> getElementsForStatsList() {
		List<Object> list = new ArrayList<Object>(STATS_LIST_ELEMENTS_NUMBER);

		for (int i = 0; i < STATS_LIST_ELEMENTS_NUMBER; i++) {
			list.add(new Object());
		}

		return list;
	}

	@Override
	protected String getNavigationPath() {
		return null;
	}

}
