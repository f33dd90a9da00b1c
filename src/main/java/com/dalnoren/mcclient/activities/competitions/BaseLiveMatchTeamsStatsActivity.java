/*
 * Builds a live match statistics screen. The header is drawn from a cached live match, picked by
 * the intent's "LIVE_MATCH_KEY" extra, and below it is a ten-row list comparing the home and
 * visiting teams. The match object is the only data source: stats are read from it before and
 * after a background request. If both teams' stats are already there, the list is filled at once.
 * The task then asks the controller for fresh stats by game id and rebuilds the list if both are
 * present. The inner adapter ignores its list elements, picks each row's statistic by position,
 * and sizes the visiting team's bar as a share of a width computed once from the screen.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchTeamStats;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLiveMatchTeamsStatsActivity extends CommonAbstractActivity {

	private final static String LOG_TAG = "BaseLiveMatchTeamsStatsActivity";
	
	/**
	 * Row count of the stats list; it must stay in step with the positions 0 to 9 that getView
	 * handles, because a row outside them gets no content set.
	 */
	private static final int STATS_LIST_ELEMENTS_NUMBER = 10;

	/**
	 * Shared controller instance: both the cached live matches and the stats request go through
	 * it.
	 */
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	
	
	/**
	 * Kept as a field because fillContent looks up the stats list in it, including when called
	 * from the task's post-execute step.
	 */
	private LinearLayout mainContainer = null;

	private MatchVO matchData = null;
	
	private MatchTeamStats homeTeamStats = null;
	private MatchTeamStats visitingTeamStats = null;
	
	CompetitionViewUtils competitionsViewUtils;
	
	/**
	 * Read by the task's getProgressResource; it is decided before the task is created and
	 * executed.
	 */
	boolean mustShowProgessDialog = false;
	
	@Override
	protected View generateConcreteContent() {

		mainContainer = (LinearLayout) View.inflate(this, R.layout.live_match_teams_stats_screen, null);

		LinearLayout headerPanel = (LinearLayout) mainContainer.findViewById(R.id.header);
		
		// We set the header
		int matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);		
		// -1 is the default when the extra is absent; every later step, including the task and the
		// navigation path, reads this one match object.
		matchData = competitionsController.getLiveMatches().get(matchId);

		Class activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, this);
		this.competitionsViewUtils = new CompetitionViewUtils(this, activityClass);
		competitionsViewUtils.fillLiveScreenMatchView(headerPanel, matchData, -1);
		
		// Catching NoSuchFieldError lets the score step be skipped if the R.id.score field can't
		// be resolved at run time; a null view is skipped too.
		try {
			TextView matchScoreView = (TextView) headerPanel.findViewById(R.id.score);
			
			if (matchScoreView != null) 
				matchScoreView.setText(matchData.getHomeResult() + " - "  + matchData.getVisitResult());
		} catch (NoSuchFieldError e) {
		}

		//We attempt to get the matchStats from its list
		homeTeamStats = matchData.getLocalStats();
		// Stats live on the match itself, so the refresh below only shows new values if the
		// request updates this same object.
		visitingTeamStats = matchData.getVisitorStats();
		
		// Cached data is shown now only when both teams' stats are present. The progress dialog is
		// requested only when nothing was shown yet.
		if (homeTeamStats == null || visitingTeamStats == null) {
			mustShowProgessDialog = true;
		}
		else {
			// The adapter reads homeTeamStats and visitingTeamStats directly, so it is only built
			// once both are non-null.
			fillContent();
		}
		
		
		// We launch the request to load the data of the given match.
		BaseAsyncTask<Void, Void, Void> task = new BaseAsyncTask<Void, Void, Void>(this) {

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				// Returns nothing; the post-execute step re-reads the stats from matchData, so
				// fresh values reach the screen only through that object.
				competitionsController.send_getLiveMatchStats(matchData.getGameId());
				return null;
			}

			@Override
			protected void onPostExecute2(Void headers) {
				// If either side is still null, the list keeps whatever it showed before: the
				// cached rows or nothing.
				homeTeamStats = matchData.getLocalStats();
				visitingTeamStats = matchData.getVisitorStats();
				
				if (homeTeamStats != null && visitingTeamStats != null)
					fillContent();
				
			}
			
			@Override
			protected int getProgressResource() {
				// The progress title is returned only when stats were missing at creation;
				// otherwise -1.
				return (mustShowProgessDialog)?R.string.c_load_data_progress_title:-1;
			}
			
		};
		// The container is returned right away while the request runs; rows appear when
		// fillContent runs.
		task.execute();
		return mainContainer;
	}
	
	/**
	 * Each call builds a new adapter and replaces the old one, so with cached stats the list is
	 * built twice: once now and once after the refresh.
	 */
	private void fillContent() {
		
		ListView statsList = (ListView) mainContainer.findViewById(R.id.statsList);

		//We generate the listAdapter and set the data list
		TeamsStatsAdapter adapter = new TeamsStatsAdapter();
		adapter.setElements(getElementsForStatsList());
		statsList.setAdapter(adapter);
		
	}
	
	@Override
	protected String getNavigationPath() {
		String path = getResources().getString(R.id.live_match_statistics_nav);
		// String.replace swaps every "?1" in the configured path for the game id.
		return path.replace("?1", "" + matchData.getGameId());
	}
	
	private List<Object> getElementsForStatsList() {
		// Only the size matters: getView ignores these placeholder objects and chooses the
		// statistic by position.
		List<Object> result = new ArrayList<Object>(STATS_LIST_ELEMENTS_NUMBER);

		for (int i=0; i<STATS_LIST_ELEMENTS_NUMBER; i++) {
			result.add(new Object());
		}

		return result;
	}

	/**
	 * No facebook icon is painted on this screen.
	 */
	@Override
	protected boolean mustPaintFacebookIcon() {
		return false;
	}
	
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.live_match_stats_tab_title);
	}
	
	/**
	 * If the section name must not be painted, the title bar shows the logo instead of the section name.
	 */
	@Override
	protected LinearLayout getTitleBaseControls() {
		
		LinearLayout result = null;
		// Defaults to false, so without the extra the logo layout is used instead of the inherited
		// title.
		boolean mustPaintHeader = getIntent().getBooleanExtra("MUST_PAINT_SECTION_NAME", false);
		
		if (!mustPaintHeader) {
			result = (LinearLayout) getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
			// Full width, with the height taken from the title_height dimension.
			result.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, getResources().getDimensionPixelSize(R.dimen.title_height)));

			TextView sectionNameView = (TextView) result.findViewById(R.id.c_title_section_name);
			sectionNameView.setVisibility(LinearLayout.GONE);
			ImageView logoView = (ImageView) result.findViewById(R.id.c_title_logo);
			logoView.setVisibility(LinearLayout.VISIBLE);
		}
		else {
			result = super.getTitleBaseControls();
		}
		return result;
	}


	protected class TeamsStatsAdapter extends AbstractListAdapter {

		/**
		 * Colours are resolved once per adapter and written as decimal ints into the font tags
		 * below.
		 */
		int homeColor = getResources().getColor(R.color.live_match_home_team_stats_color);
		int visitingColor = getResources().getColor(R.color.live_match_visiting_team_stats_color);
		
		private int widthBar = -1;
		
		public TeamsStatsAdapter() {
			int teamColumnWidth = getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_column_width);
			int marginWidth = getResources().getDimensionPixelSize(R.dimen.live_match_stats_horizontal_margin);
			int screenWith = getScreenMetrics().widthPixels;
			// Bar area is the screen width less two team columns and four margins; for example 480
			// - 2*100 - 4*10 = 240 px.
			widthBar = screenWith - (2*teamColumnWidth) - (4*marginWidth);
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout elementView;

			// New cells get the fixed stats cell height; recycled cells are rebound in full, bar
			// width included.
			if (convertView == null) {
				elementView = (LinearLayout) View.inflate(BaseLiveMatchTeamsStatsActivity.this, R.layout.live_match_teams_stats_screen_stats_cell, null);
				int cellHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, cellHeight);
				elementView.setLayoutParams(params);
			} else 
				 elementView = (LinearLayout) convertView;

			String statNameValue = null;
			CharSequence homeStatsValue = null;
			CharSequence visitingStatsValue = null;
			int visitingBar = 0;


			// Possession is already a percentage, so it is shown with "%" and used as the bar
			// value as is; for example 45 gives a bar 45% of widthBar.
			if (position == 0) {
				//Ball possesion
				homeStatsValue = homeTeamStats.getPossession() + "%";
				homeStatsValue = Html.fromHtml("<font color='" + homeColor + "' >" + homeStatsValue + "</font> ");
				statNameValue = getString(R.string.stats_ball_possesion_label);
				visitingStatsValue = visitingTeamStats.getPossession() + "%";
				visitingStatsValue = Html.fromHtml("<font color='" + visitingColor + "' >" + visitingStatsValue + "</font> ");
				visitingBar = Integer.valueOf(visitingTeamStats.getPossession());

				fillRowContent(elementView, homeStatsValue, statNameValue, visitingStatsValue, visitingBar);
			}
			else if (position == 1) {
				//Attemps
				fillRowWithPercentagesAndTotal(elementView, homeTeamStats.getAttempts(), visitingTeamStats.getAttempts(), getString(R.string.stats_attemps_label));
			}
			else if (position == 2) {
				//Attempts on target	
				fillRowWithPercentagesAndTotal(elementView, homeTeamStats.getAttemptsOnTarget(), visitingTeamStats.getAttemptsOnTarget(), getString(R.string.stats_attemps_on_target_label));
			}
			else if (position == 3) {
				//Corner kicks
				fillRowWithoutPercentages(elementView, homeTeamStats.getCorners(), visitingTeamStats.getCorners(), getString(R.string.stats_corners_label));
			}
			else if (position == 4) {
				//Goalkeeper saves
				fillRowWithoutPercentages(elementView, homeTeamStats.getGoalkeeperSaves(), visitingTeamStats.getGoalkeeperSaves(), getString(R.string.stats_goalkeeper_saves_label));
			}
			else if (position == 5) {
				//Turnovers
				fillRowWithPercentagesAndTotal(elementView, homeTeamStats.getTurnovers(), visitingTeamStats.getTurnovers(), getString(R.string.stats_turnovers_label));
			}
			else if (position == 6) {
				//Recovered balls
				fillRowWithPercentagesAndTotal(elementView, homeTeamStats.getRecoveredBalls(), visitingTeamStats.getRecoveredBalls(), getString(R.string.stats_recovered_balls_label));
			}
			else if (position == 7) {
				//Fouls commited
				fillRowWithPercentagesAndTotal(elementView, homeTeamStats.getFoulsCommitted(), visitingTeamStats.getFoulsCommitted(), getString(R.string.stats_fouls_comitted_label));
			}
			else if (position == 8) {
				//Yellow cards
				fillRowWithoutPercentages(elementView, homeTeamStats.getYellowCards(), visitingTeamStats.getYellowCards(), getString(R.string.stats_yellow_cards_label));
			}
			else if (position == 9) {
				//Red cards
				fillRowWithoutPercentages(elementView, homeTeamStats.getRedCards(), visitingTeamStats.getRedCards(), getString(R.string.stats_red_card_label));
			}


			return elementView;
		}


		/**
		 * Shows plain counts and puts the total in the label; the bar still gets the visiting
		 * share, truncated. Example: home 3, visiting 5 gives "Corners(8)" and a bar of (int)62.5
		 * = 62.
		 */
		private void fillRowWithoutPercentages(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {
			int total;
			String statNameValue;
			CharSequence homeStatsValue;
			CharSequence visitingStatsValue;

			total = homeTotal + visitTotal;
			statNameValue = statsName + "(" + total + ")";

			homeStatsValue = Html.fromHtml("<font color='" + homeColor + "' >" + homeTotal + "</font> ");

			int percentage = 0;
			// A zero total would divide by zero, so the bar stays at 0.
			if (total != 0)
				percentage = (int) ((((double) visitTotal) / total) * 100);

			visitingStatsValue = Html.fromHtml("<font color='" + visitingColor + "' >" + visitTotal + "</font> ");


			fillRowContent(rowPanel, homeStatsValue, statNameValue, visitingStatsValue, percentage);

		}


		/**
		 * The home share is rounded up and the visiting share truncated, so the two shown values
		 * add up to 100. Example: home 1, visiting 2 gives total 3, home ceil(33.3) = 34%,
		 * visiting 66%. With total 0 both show 0%.
		 */
		private void fillRowWithPercentagesAndTotal(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {
			int total;
			String statNameValue;
			CharSequence homeStatsValue;
			CharSequence visitingStatsValue;
			
			total = homeTotal + visitTotal;
			statNameValue = statsName + "(" + total + ")";

			int percentage = 0;
			if (total != 0)
				percentage = (int) Math.ceil((((double) homeTotal) / total) * 100);

			homeStatsValue = Html.fromHtml(percentage + "%" + "<font color='" + homeColor + "' >(" + homeTotal + ")</font> ");

			// The variable is reused for the visiting share, which is also what sizes the bar.
			percentage = 0;
			if (total != 0)
				percentage = (int) ((((double) visitTotal) / total) * 100);

			visitingStatsValue = Html.fromHtml("<font color='" + visitingColor + "' >(" + visitTotal + ")</font> " + percentage + "%");

			fillRowContent(rowPanel, homeStatsValue, statNameValue, visitingStatsValue, percentage);

		}


		/**
		 * Once we have all the data, we paint it on the layout.
		 * @param rowPanel
		 * @param homeValue
		 * @param statsName
		 * @param visitingValue
		 * @param visitingBarPercentage
		 */
		private void fillRowContent(LinearLayout rowPanel, CharSequence homeValue, CharSequence statsName, CharSequence visitingValue, int visitingBarPercentage) {
			TextView homeStatsView = (TextView) rowPanel.findViewById(R.id.homeStatValue);
			TextView visitingStatsView = (TextView) rowPanel.findViewById(R.id.visitingStatValue);
			TextView statNameView = (TextView) rowPanel.findViewById(R.id.statName);
			rowPanel.findViewById(R.id.homeBar);
			View visitingBarView = rowPanel.findViewById(R.id.visitingBar);
			homeStatsView.setText(homeValue);
			visitingStatsView.setText(visitingValue);
			statNameView.setText(statsName);
			Log.i(LOG_TAG, "Total Width of the horizontal bar : " + widthBar);
			// Integer arithmetic, truncated; for example 240 * 62 / 100 = 148 px.
			int visitingBarWidth = (widthBar * visitingBarPercentage)/100;
			Log.i(LOG_TAG, "Width of the visiting bar : " + visitingBarWidth);
			// The bar's height comes from a fixed dimension; only its width changes per row.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(visitingBarWidth, getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_bar_height));
			// Right gravity anchors the visiting bar to the right edge, so it grows leftwards. New
			// params are set on every bind so a recycled row is resized.
			params.gravity = Gravity.RIGHT;
			visitingBarView.setLayoutParams(params);
		}


	}
}
