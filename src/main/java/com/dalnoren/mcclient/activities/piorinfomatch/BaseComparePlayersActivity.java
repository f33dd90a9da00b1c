/*
 * Builds a screen that compares a home scorer with a visiting scorer for the current match.
 * generateConcreteContent fetches each side's scorer list, takes the first scorer of each, builds
 * a list header (team header, two scorer selectors, a top-scorers row) and fills the stats list
 * only when both lineups exist. Picking a scorer in either selector redraws that side of the
 * shared topScorerRaw row. PlayerStatsAdapter ignores its placeholder elements and chooses each
 * row's statistic from the row position, reading values from currentHomePlayer and
 * currentVisitorPlayer. The scorer lists must be loaded before createHeader, because the selectors
 * and the top-scorers row read them.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.club.PlayerVO;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchLineups;
import com.dalnoren.mcclient.adapters.competitions.MatchPlayerStats;
import com.dalnoren.mcclient.adapters.competitions.MatchTeamStats;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.Scorer;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;
import com.dalnoren.mcclient.view.priorinfomatch.PriorInfoMatchViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseComparePlayersActivity extends CommonAbstractActivity {

	private static final String LOG_TAG = "BaseCompareTeamsActivity";

	/**
	 * Each placeholder becomes one stats row. getView picks the statistic by position, so this
	 * count decides which positions are ever requested.
	 */
	private static final int STATS_LIST_ELEMENTS_NUMBER = 10;

	View mainScreen = null;

	MatchVO currentMatch = null;
	/**
	 * Supplies the current match. Its team ids and competition name key the scorer queries.
	 */
	HomeController homeController = HomeController.getInstance();
	/**
	 * Built with this activity and reused for both the team header and the top-scorers row.
	 */
	PriorInfoMatchViewUtils viewUtils = new PriorInfoMatchViewUtils(this);

	MatchTeamStats matchTeamStats = null;
	MatchTeamStats rivalTeamStats = null;
	MatchLineups player = null;
	
	boolean mustShowProgessDialog = false;

	ListView listView = null;

	CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	/**
	 * Drop-down hosts for the two selectors. They are attached in the init methods and sized in
	 * createHeader.
	 */
	ListSelectorView homeList = null;
	ListSelectorView visitorList = null;

	SelectorView homePlayersSelector = null;
	SelectorView visitorPlayersSelector = null;
	boolean isLocalTeam = false;

	List<Scorer> homeScorers = null;
	private MatchPlayerStats playerStats = null;
	List<Scorer> visitScorers = null;
	/**
	 * Set to the first scorer of each list in generateConcreteContent and used to draw the initial
	 * top-scorers row.
	 */
	Scorer currentHomeScorer = null;
	/**
	 * Read by PlayerStatsAdapter for every stats row, on the home side.
	 */
	PlayerVO currentHomePlayer = null;
	Scorer currentVisitorScorer = null;
	PlayerVO currentVisitorPlayer = null;

	/**
	 * A single row shared by both sides. createTopScorersRaw fills the home half or the visiting
	 * half depending on its "home" or "visit" argument.
	 */
	LinearLayout topScorerRaw = null;

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	@Override
	protected View generateConcreteContent() {

		// Uses the same main layout as BaseCompareTeamsActivity. The ListView with id carrousel
		// holds both the header and the stats rows.
		mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_team_statistics_main_layout, null);

		// Must be read first, because the scorer queries below need its team ids and competition
		// name.
		currentMatch = homeController.getCurrentMatch();

		listView = (ListView) mainScreen.findViewById(R.id.carrousel);

		homeScorers = competitionsController.getGoalScorers("home", currentMatch.getHomeTeamId(), currentMatch.getCompetitionName());
		// Needs at least one home scorer; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		currentHomeScorer = homeScorers.get(0);

		visitScorers = competitionsController.getGoalScorers("visit", currentMatch.getVisitTeamId(), currentMatch.getCompetitionName());
		// The same one-scorer minimum applies to the visiting side.
		currentVisitorScorer = visitScorers.get(0);

		// Built only after both scorer lists and first picks exist, since the selectors and
		// top-scorers row in the header read them.
		View header = createHeader();
		// The header is added before fillContent sets an adapter; older Android releases reject
		// header views added after setAdapter.
		listView.addHeaderView(header);

		// Without both lineups no adapter is set, and the list shows only its header.
		if (currentMatch.getHomeTeamLineups() != null && currentMatch.getVisitingTeamLineups() != null) {
			fillContent();
		}

		return mainScreen;
	}

	/**
	 * Uses homeScorers when homeOrVisitor equals "home" and visitScorers for any other value. A
	 * null argument throws NullPointerException at equals.
	 */
	private PlayerVO getStatisticsPlayerGivenScorer(String homeOrVisitor, List<PlayerVO> players) {

		PlayerVO player = null;
		List<Scorer> scorers;
		if (homeOrVisitor.equals("home")) {
			scorers = homeScorers;

		} else {
			scorers = visitScorers;
		}

		for (int i = 0; i < scorers.size(); i++) {
			Scorer scorer = scorers.get(i);

		}
		return player;

	}

	/**
	 * Creates the header of the carrousel: the teams header built by
	 * {@link PriorInfoMatchViewUtils}, the player selectors and the top scorers row,
	 * separated by horizontal lines.
	 * 
	 * @return
	 */
	private View createHeader() {

		LinearLayout completeHeader = new LinearLayout(this);
		completeHeader.setOrientation(LinearLayout.VERTICAL);
		// The header is a direct child of the ListView, so it takes AbsListView.LayoutParams
		// rather than LinearLayout ones.
		completeHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		View teamsHeader = viewUtils.createHeader(this, currentMatch);

		// Three separate one-pixel separators are needed, because a View can have only one parent.
		View horizontalSeparator0 = new View(this);
		horizontalSeparator0.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		horizontalSeparator0.setBackgroundColor(getResources().getColor(R.color.c_separator));

		View horizontalSeparator1 = new View(this);
		horizontalSeparator1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		horizontalSeparator1.setBackgroundColor(getResources().getColor(R.color.c_separator));

		View horizontalSeparator2 = new View(this);
		horizontalSeparator2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		horizontalSeparator2.setBackgroundColor(getResources().getColor(R.color.c_separator));

		RelativeLayout selectors = (RelativeLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_selector_view_aligned, null);

		int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		// Two columns share the screen width minus three paddings (left, between, right). For
		// example, 720 px wide with 24 px padding gives (720 - 72) / 2 = 324 px per column.
		int selectorWidth = (getScreenMetrics().widthPixels - (marginVert * 3)) / 2;

		homeList = (ListSelectorView) selectors.findViewById(R.id.homeList);
		// All four views get the same width, so the home and visitor columns line up.
		homeList.getLayoutParams().width = selectorWidth;

		visitorList = (ListSelectorView) selectors.findViewById(R.id.visitorList);
		visitorList.getLayoutParams().width = selectorWidth;

		homePlayersSelector = (SelectorView) selectors.findViewById(R.id.homePlayers);
		homePlayersSelector.getLayoutParams().width = selectorWidth;

		visitorPlayersSelector = (SelectorView) selectors.findViewById(R.id.visitorPlayers);
		visitorPlayersSelector.getLayoutParams().width = selectorWidth;

		// Must run after the lookups above, because both init methods use the selector and list
		// fields they set.
		initHomePlayersSelector();
		initVisitorPlayersSelector();

		topScorerRaw = (LinearLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_top_scorers_item_layout, null);
		// These padding values are raw pixels, not density-scaled.
		topScorerRaw.setPadding(0, 5, 0, 5);
		// Both halves are drawn into the same row: home first, then visitor, from the preselected
		// first scorers.
		viewUtils.createTopScorersRaw("home", currentHomeScorer, topScorerRaw);
		viewUtils.createTopScorersRaw("visit", currentVisitorScorer, topScorerRaw);

		// The order of addView calls sets the vertical order: teams header, separator, selectors,
		// separator, scorers row, separator.
		completeHeader.addView(teamsHeader);
		completeHeader.addView(horizontalSeparator0);
		completeHeader.addView(selectors);
		completeHeader.addView(horizontalSeparator1);
		completeHeader.addView(topScorerRaw);
		completeHeader.addView(horizontalSeparator2);

		return completeHeader;
	}

	private void initHomePlayersSelector() {
		// Short names are added in homeScorers order, so selector position i maps to
		// homeScorers.get(i).
		List<String> scorerNames = new ArrayList<String>();
		for (int i = 0; i < homeScorers.size(); i++) {
			scorerNames.add(homeScorers.get(i).getShortName());
		}

		// With a single scorer there is nothing to choose, so the selector is hidden. GONE also
		// frees its layout space.
		if (scorerNames.size() == 1) {
			homePlayersSelector.setVisibility(View.GONE);
			boolean mustExpandOneSelector = getResources().getBoolean(R.id.mustExpandOneSelector);
			if (mustExpandOneSelector) {
				int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
			}
		}

		// homeList hosts the drop-down, and the adapter shows the names collected above.
		homePlayersSelector.setDropDownListView(null, homeList, new SelectorListAdapter(scorerNames, this));

		homePlayersSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

			@Override
			public void onSelectedElement(int position) {
				// The position indexes homeScorers directly because the names were built in the
				// same order. Only the home half of the shared row is rewritten.
				viewUtils.createTopScorersRaw("home", homeScorers.get(position), topScorerRaw);
			}
		});
		// Selects the first entry, matching currentHomeScorer = homeScorers.get(0) in
		// generateConcreteContent.
		homePlayersSelector.setSelection(0);
	}

	private void initVisitorPlayersSelector() {
		// Mirrors the home setup: names in visitScorers order, so position i maps to
		// visitScorers.get(i).
		List<String> scorerNames = new ArrayList<String>();
		for (int i = 0; i < visitScorers.size(); i++) {
			scorerNames.add(visitScorers.get(i).getShortName());
		}
		if (scorerNames.size() == 1) {
			visitorPlayersSelector.setVisibility(View.GONE);
			boolean mustExpandOneSelector = getResources().getBoolean(R.id.mustExpandOneSelector);
			if (mustExpandOneSelector) {
				int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
			}
		}

		visitorPlayersSelector.setDropDownListView(null, visitorList, new SelectorListAdapter(scorerNames, this));
		visitorPlayersSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

			@Override
			public void onSelectedElement(int position) {
				// Rewrites only the visiting half of the shared row.
				viewUtils.createTopScorersRaw("visit", visitScorers.get(position), topScorerRaw);
			}
		});
		visitorPlayersSelector.setSelection(0);
	}

	private void fillContent() {

		PlayerStatsAdapter adapter = new PlayerStatsAdapter();
		// The placeholders fix the row count; the adapter must have its elements before it is
		// attached to the list.
		adapter.setElements(this.getElementsForStatsList());
		listView.setAdapter(adapter);
	}

	/**
	 * Returns STATS_LIST_ELEMENTS_NUMBER new objects. getView never reads them and uses only their
	 * positions.
	 */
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

	/**
	 * The list adapter is the one that makes the render of the items when the list
	 * is displayed. An adapter is required for the render of the list items
	 * 
	 * 
	 */
	protected class PlayerStatsAdapter extends AbstractListAdapter {

		/**
		 * Resolved once per adapter. These ints are written into the font color attributes as
		 * decimal numbers.
		 */
		int	homeColor		= getResources().getColor(R.color.live_match_home_team_stats_color);
		int	visitingColor	= getResources().getColor(R.color.live_match_visiting_team_stats_color);

		/**
		 * Holds -1 until the constructor runs; afterwards it is the full pixel width a bar may
		 * take.
		 */
		private int	widthBar	= -1;

		public PlayerStatsAdapter() {

			int teamColumnWidth = getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_column_width);
			int marginWidth = getResources().getDimensionPixelSize(R.dimen.live_match_stats_horizontal_margin);
			int screenWith = getScreenMetrics().widthPixels;

			// The width left after two team columns and four margins. For example, 720 - 2 * 120 -
			// 4 * 10 = 440 px.
			widthBar = screenWith - (teamColumnWidth * 2) - (marginWidth * 4);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LinearLayout elementView;
			// Recycled rows are reused as they are; only newly inflated rows get layout params.
			if (convertView == null) {
				elementView = (LinearLayout) View.inflate(BaseComparePlayersActivity.this, R.layout.live_match_teams_stats_screen_stats_cell, null);

				// Fix the height of the list row
				int cellHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
				// Full list width and a fixed height from resources, so every row is the same
				// size.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);

				elementView.setLayoutParams(params);

			} else {
				elementView = (LinearLayout) convertView;
			}

			// Each branch parses both players' string statistics with Integer.parseInt, so a null
			// or non-numeric value throws NumberFormatException.
			if (position == 0) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getPlayedMatches()), Integer.parseInt(currentVisitorPlayer.getStatistics().getPlayedMatches()),
						getString(R.string.club_stats_played_matches));
			} else if (position == 1) {
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getGoalsFor()), Integer.parseInt(currentVisitorPlayer.getStatistics().getGoalsFor()),
						getString(R.string.club_stats_scored_goals));
			} else if (position == 2) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getGoalsAgainst()), Integer.parseInt(currentVisitorPlayer.getStatistics().getGoalsAgainst()),
						getString(R.string.club_stats_against_goals));
			} else if (position == 3) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getAssists()), Integer.parseInt(currentVisitorPlayer.getStatistics().getAssists()),
						getString(R.string.club_stats_assists));
			} else if (position == 4) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getYellowCards()), Integer.parseInt(currentVisitorPlayer.getStatistics().getYellowCards()),
						getString(R.string.club_stats_yellow_cards));
			} else if (position == 5) {

				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getRedCards()), Integer.parseInt(currentVisitorPlayer.getStatistics().getRedCards()),
						getString(R.string.club_stats_red_cards));
			} else if (position == 6) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getMinutesPlayed()), Integer.parseInt(currentVisitorPlayer.getStatistics().getMinutesPlayed()),
						getString(R.string.club_stats_played_minutes));
			} else if (position == 7) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getShots()), Integer.parseInt(currentVisitorPlayer.getStatistics().getShots()),
						getString(R.string.club_stats_shots));
			} else if (position == 8) {
				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getFoulsDrawn()), Integer.parseInt(currentVisitorPlayer.getStatistics().getFoulsDrawn()),
						getString(R.string.club_stats_fouls_received));
			} else if (position == 9) {

				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getSteals()), Integer.parseInt(currentVisitorPlayer.getStatistics().getSteals()),
						getString(R.string.club_stats_steals));
			} else if (position == 10) {

				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getTurnovers()), Integer.parseInt(currentVisitorPlayer.getStatistics().getTurnovers()),
						getString(R.string.club_stats_turnovers));
			} else if (position == 10) {

				// For those not percentage based.
				fillRowWithoutPercentages(elementView, Integer.parseInt(currentHomePlayer.getStatistics().getPenaltiesReceived()), Integer.parseInt(currentVisitorPlayer.getStatistics().getPenaltiesReceived()),
						getString(R.string.club_stats_penalties_received));
			} 
			// A position matching no branch returns the row untouched; a recycled row then keeps
			// its earlier contents.
			return elementView;
		}

		/**
		 * Fills a row without percentages
		 * 
		 * @param rowPanel
		 * @param homeTotal
		 * @param visitTotal
		 * @param statsName
		 */
		private void fillRowWithoutPercentages(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {

			int total = homeTotal + visitTotal;
			// Builds a label such as "Shots(17)" from home 5 and visitor 12.
			String statNameValue = statsName + "(" + total + ")";

			// Only the count is coloured, and a trailing space follows it.
			Spanned homeStatsSpanned = Html.fromHtml("<font color='" + homeColor + "' >" + homeTotal + "</font> ");

			int visitingPercentage = 0;
			// With both totals zero the percentage stays 0, so the visiting bar gets no width.
			if (total != 0) {
				// Truncates toward zero: 12 of 17 is 70.58, which becomes 70.
				visitingPercentage = (int) (((double) visitTotal / total) * 100);
			}
			Spanned visitingStatsSpanned = Html.fromHtml("<font color='" + visitingColor + "' >" + visitTotal + "</font> ");

			fillRowContent(rowPanel, homeStatsSpanned, statNameValue, visitingStatsSpanned, visitingPercentage);
		}

		/**
		 * This methods created: The Single line with the following format: XX%(YYY) (YYY)XX% Stats Name (ZZZ)
		 * 
		 * Where XX % is the percentage an YY is the total and ZZZ is the total sum
		 * 
		 * @param rowPanel
		 * @param homeTotal
		 * @param visitTotal
		 * @param statsName
		 */
		private void fillRowWithPercentagesAndTotal(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {

			int total = homeTotal + visitTotal;
			String statNameValue = statsName + "(" + total + ")";

			int homePercentage = 0;

			if (total != 0) {
				homePercentage = (int) Math.ceil(((double) homeTotal / total) * 100);
			}

			Spanned homeStatsSpanned = Html.fromHtml(homePercentage + "%<font color='" + homeColor + "' >(" + homeTotal + ")</font> ");

			int visitingPercentage = 0;

			if (total != 0) {
				visitingPercentage = (int) (((double) visitTotal / total) * 100);
			}
			Spanned visitingStatsSpanned = Html.fromHtml("<font color='" + visitingColor + "' >(" + visitTotal + ")</font> " + visitingPercentage + "%");

			fillRowContent(rowPanel, homeStatsSpanned, statNameValue, visitingStatsSpanned, visitingPercentage);
		}

		/**
		 * Fills the row content and sizes the visiting bar from the given percentage
		 * 
		 * @param rowPanel
		 * @param homeValue
		 * @param statsName
		 * @param visitingValue
		 * @param visitingPercentage
		 */
		private void fillRowContent(LinearLayout rowPanel, CharSequence homeValue, CharSequence statsName, CharSequence visitingValue, int visitingPercentage) {
			// Get the views from the Layout
			TextView homeStatsView = (TextView) rowPanel.findViewById(R.id.homeStatValue);
			TextView visitingStatsView = (TextView) rowPanel.findViewById(R.id.visitingStatValue);
			TextView statNameView = (TextView) rowPanel.findViewById(R.id.statName);
			View homeBarView = rowPanel.findViewById(R.id.homeBar);
			View visitingBarView = rowPanel.findViewById(R.id.visitingBar);

			// Set data on the fields
			homeStatsView.setText(homeValue);
			visitingStatsView.setText(visitingValue);
			statNameView.setText(statsName);

			Log.i(LOG_TAG, "Total Width of the horizontal bar : " + widthBar);

			// Multiplying before dividing keeps integer precision. For example, 440 * 70 / 100 =
			// 308 px.
			int visitingBarWidth = widthBar * visitingPercentage / 100;

			Log.i(LOG_TAG, "Width of the visiting bar : " + visitingBarWidth);

			// FrameLayout params mean the bar's parent must be a FrameLayout. The height comes
			// from a fixed dimension resource.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(visitingBarWidth, getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_bar_height));

			// RIGHT gravity pins the visiting bar to the right edge, so larger percentages grow it
			// leftward.
			params.gravity = Gravity.RIGHT;
			visitingBarView.setLayoutParams(params);
		}
	}

}
