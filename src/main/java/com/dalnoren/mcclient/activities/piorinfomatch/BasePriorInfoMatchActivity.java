/*
 * Builds a pre-match screen for the current match. generateConcreteContent inflates the layout,
 * fills each zone with crests, team labels and tap targets that open detail activities, and starts
 * SendActionsInThread, which asks the competitions controller for previous matches, head-to-head
 * data, referee, scorers, classification evolution and team statistics. Result messages are
 * dispatched by msg.what in handleDataMessage, which either passes them to PriorInfoMatchViewUtils
 * for charts or writes them into the referee and top scorer views. Team statistics need both
 * sides, so the home and visiting results are kept in fields until both are present.
 * TeamsStatsAdapter formats each statistic as a row with both values and a visiting bar sized by
 * that side's share of the total.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionEvolution;
import com.dalnoren.mcclient.adapters.competitions.CompetitionTeamStats;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.Referee;
import com.dalnoren.mcclient.adapters.competitions.Scorer;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.VerticalTextView;
import com.dalnoren.mcclient.view.priorinfomatch.PriorInfoMatchViewUtils;

import java.util.List;

public class BasePriorInfoMatchActivity extends CommonAbstractActivity {

	/**
	 * Supplies currentMatch when the content is generated; every zone and every background request
	 * reads from that match, so it must be non-null by then.
	 */
	HomeController homeController = HomeController.getInstance();
	MatchVO currentMatch = null;
	/**
	 * The six chart and evolution containers below are assigned by the create*Zone methods and
	 * filled later from handleDataMessage, so they must be set before any result message is
	 * handled.
	 */
	LinearLayout homePreviousMatchesChart;
	LinearLayout visitPreviousMatchesChart;
	LinearLayout homePreviousMatchesBetweenChart;
	LinearLayout visitPreviousMatchesBetweenChart;
	LinearLayout homeEvolution;
	LinearLayout visitEvolution;

	LinearLayout previousMatchesLayout;
	LinearLayout previousMatchesBetweenLayout;

	PriorInfoMatchViewUtils viewUtils;
	VerticalTextView homeAxisY;

	View mainScreen;
	/**
	 * Screen width in pixels; each previous-match chart is a square a quarter of this wide.
	 */
	int matchViewWidth;
	CompetitionsDataController competitions;

	/**
	 * Both stay null until their own message arrives; the statistics rows are only built once both
	 * are set, whichever comes first.
	 */
	CompetitionTeamStats visitorStats = null;
	CompetitionTeamStats homeStats = null;

	protected ControllerTuple[] getControllers() {
		// Pairs the competitions data controller with allHandlerFilter in the form the base class
		// expects.
		return new CommonAbstractActivity.ControllerTuple[] { new ControllerTuple(CompetitionsDataController.getInstance(), allHandlerFilter)};
	}
	
	protected String getNavigationPath() {
		return null;
	}

	protected String getSectionNameForHeader() {
		return null;
	}
	
	@Override
	protected void handleDataMessage(Message msg) {

		// Each case ignores a null msg.obj, so an empty result leaves that zone as it was
		// inflated.
		switch (msg.what) {

			case MSG_GET_PREVIOUS_MATCHES_STATS:

				if (msg.obj != null) {

					TeamVO t = (TeamVO) msg.obj;

					// setDataToCharts receives both the home and the visiting chart, so which of
					// them this team's data fills is decided inside that call.
					viewUtils.setDataToCharts(
							t,
							homePreviousMatchesChart,
							visitPreviousMatchesChart,
							previousMatchesLayout);
				}
				break;

			case MSG_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS:

				if (msg.obj != null) {

					// The list must hold at least two entries, because indexes 0 and 1 are read
					// unconditionally; both go to the same pair of head-to-head charts.
					@SuppressWarnings("unchecked")
					List<TeamVO> informationBetweenTeams = (List<TeamVO>) msg.obj;

					viewUtils.setDataToCharts(
							informationBetweenTeams.get(0),
							homePreviousMatchesBetweenChart,
							visitPreviousMatchesBetweenChart,
							previousMatchesBetweenLayout);

					viewUtils.setDataToCharts(
							informationBetweenTeams.get(1),
							homePreviousMatchesBetweenChart,
							visitPreviousMatchesBetweenChart,
							previousMatchesBetweenLayout);

				}
				break;

			case MSG_GET_CLASSIFICATION_EVOLUTION_HOME:

				if (msg.obj != null) {

					// The home and visiting evolution cases differ only in the target container:
					// homeEvolution or visitEvolution, both set in createEvolutionZone.
					@SuppressWarnings("unchecked")
					List<CompetitionEvolution> competitionEvolutionHome = (List<CompetitionEvolution>) msg.obj;

					viewUtils.setEvolutionDataToCharts(this, competitionEvolutionHome,
							homeEvolution);
				}
				break;
				
			case MSG_GET_CLASSIFICATION_EVOLUTION_VISIT:

				if (msg.obj != null) {

					@SuppressWarnings("unchecked")
					List<CompetitionEvolution> competitionEvolutionVisit = (List<CompetitionEvolution>) msg.obj;

					viewUtils.setEvolutionDataToCharts(this, competitionEvolutionVisit,
							visitEvolution);
				}
				break;
				
			case MSG_GET_REFEREE:

				if (msg.obj != null) {

					Referee referee = (Referee) msg.obj;

					// The referee block is looked up on each message, which needs mainScreen to be
					// already inflated.
					LinearLayout refereeLayout = (LinearLayout) mainScreen.findViewById(R.id.referee);

					CustomTextView name = (CustomTextView) refereeLayout.findViewById(R.id.refereeName);
					name.setText(referee.getRefereeName());

					CustomTextView yellow = (CustomTextView) refereeLayout.findViewById(R.id.yellowCards);
					// Concatenating with the empty string turns the count into text, so the
					// CharSequence overload of setText is used rather than the overload that takes
					// a resource id.
					yellow.setText("" + referee.getYellowCards());

					CustomTextView red = (CustomTextView) refereeLayout.findViewById(R.id.redCards);
					red.setText("" + referee.getRedCards());
				}
				break;

			case MSG_TOP_SCORERS:

				if (msg.obj != null) {

					TeamVO team = (TeamVO) msg.obj;

					// Only the first scorer is shown, so the list must not be empty;
					// team.getHomeOrVisit() tells createTopScorersRaw which side of the row to
					// fill.
					Scorer topScorer = team.getScorers().get(0);

					LinearLayout topScorersItem = (LinearLayout) mainScreen.findViewById(R.id.topScorersItem);
					viewUtils.createTopScorersRaw(team.getHomeOrVisit(), topScorer, topScorersItem);
				}
				break;

			case MSG_GET_TEAM_STATISTICS_HOME:

				if (msg.obj != null) {

					// The value is stored first, so the visiting case can find it later if the
					// visiting statistics have not arrived yet.
					homeStats = (CompetitionTeamStats) msg.obj;

					if (homeStats != null && visitorStats != null) {

						setTeamStatisticsContent(homeStats, competitions.getTeamCompetitionsStats("visit"));
					}
				}
				break;

			case MSG_GET_TEAM_STATISTICS_VISIT:

				if (msg.obj != null) {

					// Whichever of the two statistics messages arrives second triggers
					// setTeamStatisticsContent.
					visitorStats = (CompetitionTeamStats) msg.obj;

					if (homeStats != null && visitorStats != null) {

						setTeamStatisticsContent(homeStats, visitorStats);
					}
				}
				break;

			default :
				break;
		}
	}

	@Override
	protected void onResume() {
		
		super.onResume();

		// mainScreen is only assigned in generateConcreteContent, so it can still be null when
		// onResume runs.
		if (mainScreen != null) {
			
			mainScreen.setBackgroundColor(Color.WHITE);
		}
	}

	private void setTeamStatisticsContent(CompetitionTeamStats homeStats, CompetitionTeamStats visitingStats) {

		// The adapter is used only for its row-filling helper here; no list view is attached to
		// it.
		TeamsStatsAdapter adapter = new TeamsStatsAdapter(this, homeStats, visitingStats);

		LinearLayout acumulatedStatistics = (LinearLayout) mainScreen.findViewById(R.id.acumulatedStatistics);
		// Inflating with a null parent means the cell's root layout attributes from the XML are
		// not applied, and LinearLayout gives it default parameters when it is added.
		final LinearLayout stats_cell0 = (LinearLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_live_match_teams_stats_screen_stats_cell,
				null);
		final LinearLayout stats_cell1 = (LinearLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_live_match_teams_stats_screen_stats_cell,
				null);

		/* Goles conseguidos / Goles encajados */
		adapter.fillRowWithoutPercentages(stats_cell0, homeStats.getGoalsScored(), visitingStats.getGoalsScored(),  getString(R.string.stats_goals_scored_label));
		adapter.fillRowWithoutPercentages(stats_cell1, homeStats.getGoalsAgainst(), visitingStats.getGoalsAgainst(), getString(R.string.stats_goals_against_label));

		final View horizontalSeparator1 = new View(this);
		final View horizontalSeparator2 = new View(this);
		final View horizontalSeparator3 = new View(this);

		// Each separator is one pixel tall and spans the full width of the statistics block.
		horizontalSeparator1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		horizontalSeparator2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		horizontalSeparator3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

		RelativeLayout header = (RelativeLayout) viewUtils.createHeader(this, currentMatch);

		// Insertion starts at index 1, so acumulatedStatistics must already hold at least one
		// child from its layout. The result is header, separator, goals scored, separator, goals
		// against, separator, all after that child.
		acumulatedStatistics.addView(header, 1);
		acumulatedStatistics.addView(horizontalSeparator1, 2);
		acumulatedStatistics.addView(stats_cell0, 3);
		acumulatedStatistics.addView(horizontalSeparator2, 4);
		acumulatedStatistics.addView(stats_cell1, 5);
		acumulatedStatistics.addView(horizontalSeparator3, 6);
	}


	@Override
	protected View generateConcreteContent() {

		// currentMatch and viewUtils are set first, because the zone builders below and the
		// background task both read them.
		currentMatch = homeController.getCurrentMatch();
		viewUtils = new PriorInfoMatchViewUtils(this);
		competitions = CompetitionsDataController.getInstance();

		// The requests start before the layout exists; handleDataMessage writes into mainScreen
		// and the chart fields that the create*Zone calls below assign.
		SendActionsInThread sendActionsInThread = new SendActionsInThread();
		sendActionsInThread.execute();

		matchViewWidth = getScreenMetrics().widthPixels;

		// The null parent leaves the root view unattached; the base class receives it as the
		// return value.
		mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_main_layout, null);

		createMatchZone();
		createPreviousMatchesZone();
		createPreviousMatchesBetweenTeamsZone();
		createTopScorersZone();
		createEvolutionZone();
		createComparePlayersZone();
		createRefereeZone();
		createStatisticsZone();

		return mainScreen;
	}

	private void createStatisticsZone() {

		// The same block that setTeamStatisticsContent later fills with summary rows also acts as
		// the button that opens the team comparison.
		LinearLayout compareTeamsButton = (LinearLayout) mainScreen.findViewById(R.id.acumulatedStatistics);
		compareTeamsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BaseCompareTeamsActivity.class);
				startActivity(i);
			}
		});

	}

	private void createRefereeZone() {

		LinearLayout refereeButton = (LinearLayout) mainScreen.findViewById(R.id.refereeButton);
		refereeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BaseRefereeActivity.class);
				startActivity(i);
			}
		});
	}

	private void createComparePlayersZone() {

		LinearLayout comparePlayersButton = (LinearLayout) mainScreen.findViewById(R.id.comparePlayersButton);
		comparePlayersButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BaseComparePlayersActivity.class);
				startActivity(i);
			}
		});
	}

	private void createEvolutionZone() {

		// The top item holds the home evolution chart and the bottom item holds the visiting one;
		// evolution messages fill both later.
		LinearLayout evolutionTopItem = (LinearLayout) mainScreen.findViewById(R.id.homeChartTopItem);

		homeEvolution = (LinearLayout)evolutionTopItem.findViewById(R.id.homeChart);

		ImageView homeCrest = (ImageView) evolutionTopItem.findViewById( R.id.homeTeamCrest);
		// resManager sets the crest from its URL as the ImageView background.
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeCrest);

		CustomTextView home = (CustomTextView) evolutionTopItem.findViewById(R.id.homeLabel);
		home.setText(currentMatch.getHomeShortName());


		LinearLayout evolutionBottomItem = (LinearLayout) mainScreen.findViewById(R.id.visitChartBottomItem);

		visitEvolution = (LinearLayout)evolutionBottomItem.findViewById(R.id.visitorChart);

		ImageView visitCrest = (ImageView) evolutionBottomItem.findViewById(R.id.visitTeamCrest);
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitCrest);

		CustomTextView visitor = (CustomTextView) evolutionBottomItem.findViewById(R.id.visitLabel);
		visitor.setText(currentMatch.getVisitShortName());
	}

	private void createTopScorersZone() {

		LinearLayout topScorersButton = (LinearLayout) mainScreen.findViewById(R.id.topScorersButton);
		topScorersButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BaseTopScorersActivity.class);
				startActivity(i);
			}
		});
	}

	private void createPreviousMatchesBetweenTeamsZone() {

		// Child ids such as homeTeamCrest occur in several zones, so each lookup is scoped to this
		// zone's layout rather than to mainScreen.
		previousMatchesBetweenLayout = (LinearLayout) mainScreen.findViewById(R.id.previousMatchesBetweenTeams);

		homePreviousMatchesBetweenChart = (LinearLayout) previousMatchesBetweenLayout.findViewById( R.id.homeChartPreviousMatchesBetween);
		// With a 1080-pixel-wide screen, 1080 / 4 gives a 270 by 270 pixel chart; integer division
		// drops any remainder.
		homePreviousMatchesBetweenChart.setLayoutParams(new LinearLayout.LayoutParams((matchViewWidth / 4), (matchViewWidth / 4)));

		visitPreviousMatchesBetweenChart = (LinearLayout) previousMatchesBetweenLayout.findViewById( R.id.visitChartPreviousMatchesBetween);
		visitPreviousMatchesBetweenChart.setLayoutParams(new LinearLayout.LayoutParams((matchViewWidth / 4), (matchViewWidth / 4)));

		ImageView homeCrestViewPreviousMatchesBetween = (ImageView) previousMatchesBetweenLayout.findViewById( R.id.homeTeamCrest);
		ImageView visitCrestViewPreviousMatchesBetween = (ImageView) previousMatchesBetweenLayout.findViewById( R.id.visitTeamCrest);
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeCrestViewPreviousMatchesBetween);
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitCrestViewPreviousMatchesBetween);

		CustomTextView homeTeam = (CustomTextView) previousMatchesBetweenLayout.findViewById(R.id.homeTeam);
		CustomTextView visitTeam = (CustomTextView) previousMatchesBetweenLayout.findViewById(R.id.visitTeam);

		homeTeam.setText(currentMatch.getHomeTeamLabel());
		visitTeam.setText(currentMatch.getVisitTeamLabel());

		// This is the same view as previousMatchesBetweenLayout, so a tap anywhere in the
		// head-to-head zone opens its detail screen.
		LinearLayout previousMatchesBetweenTeamsButton = (LinearLayout) mainScreen.findViewById(R.id.previousMatchesBetweenTeams);
		previousMatchesBetweenTeamsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BasePreviousMatchesBetweenTeamsActivity.class);
				startActivity(i);
			}
		});
	}

	private void createPreviousMatchesZone() {

		previousMatchesLayout = (LinearLayout) mainScreen.findViewById(R.id.previousMatches);

		homePreviousMatchesChart = (LinearLayout) previousMatchesLayout.findViewById(R.id.homeChartPreviousMatches);
		homePreviousMatchesChart.setLayoutParams(new LinearLayout.LayoutParams((matchViewWidth / 4), (matchViewWidth / 4)));

		ImageView homeCrestViewPreviousMatches = (ImageView) previousMatchesLayout.findViewById( R.id.homeTeamCrest);
		ImageView visitCrestViewPreviousMatches = (ImageView) previousMatchesLayout.findViewById( R.id.visitTeamCrest);
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeCrestViewPreviousMatches);
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitCrestViewPreviousMatches);

		// Unlike the crests above, the visiting chart is searched from mainScreen, which returns
		// the first view in the tree with that id.
		visitPreviousMatchesChart = (LinearLayout) mainScreen.findViewById(R.id.visitChartPreviousMatches);
		visitPreviousMatchesChart.setLayoutParams(new LinearLayout.LayoutParams((matchViewWidth / 4), (matchViewWidth / 4)));

		LinearLayout previousMatchesButton = (LinearLayout) mainScreen.findViewById(R.id.previousMatchesButton);
		previousMatchesButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(BasePriorInfoMatchActivity.this, BasePreviousMatchesActivity.class);
				startActivity(i);
			}
		});
	}

	private void createMatchZone() {

		LinearLayout matchLayout = (LinearLayout) mainScreen.findViewById(R.id.nextMatch);
		matchLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The live match activity class is resolved from configuration at tap time. Its
				// game id goes under the "LIVE_MATCH_KEY" extra, which the target activity must
				// read with that same key.
				Class liveMatchClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, BasePriorInfoMatchActivity.this);
				Intent i = new Intent(BasePriorInfoMatchActivity.this, liveMatchClass);
				i.putExtra("LIVE_MATCH_KEY", currentMatch.getGameId());
				startActivity(i);
			}
		});

		ImageView homeCrestView = (ImageView) matchLayout.findViewById( R.id.homeTeamCrest);
		ImageView visitCrestView = (ImageView) matchLayout.findViewById(R.id.visitTeamCrest);
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeCrestView);
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitCrestView);

		CustomTextView homeText = (CustomTextView) matchLayout.findViewById( R.id.homeTeamLabel);
		CustomTextView visitorText = (CustomTextView) matchLayout.findViewById(R.id.visitTeamLabel);

		homeText.setText(currentMatch.getHomeTeamLabel());
		visitorText.setText(currentMatch.getVisitTeamLabel());

		CustomTextView matchLabel = (CustomTextView) matchLayout.findViewById( R.id.matchTitle);
		matchLabel.setText(currentMatch.getMatchTitleLabel());

		CustomTextView matchDate = (CustomTextView) matchLayout.findViewById(R.id.matchDate);
		matchDate.setText(currentMatch.getDate());
	}

	protected class SendActionsInThread extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			// The thirteen requests run one after another, each in its own try block, so a
			// GProtocolException in one of them does not skip the requests after it.
			try {

				// Each per-team request passes "home" or "visit" with the matching team id, so the
				// controller can tell the two sides' results apart.
				competitions.getPreviousMatchesFromServer(
						"home",
						currentMatch.getHomeTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getPreviousMatchesFromServer(
						"visit",
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getPreviousMatchesBetweenTeamsFromServer(
						currentMatch.getHomeTeamId(),
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());

			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getPreviousMatchesStatsFromServer(
						"home",
						currentMatch.getHomeTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getPreviousMatchesStatsFromServer(
						"visit",
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());

			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				// The referee is looked up by game id, not by team.
				competitions.getRefereeInfo(currentMatch.getGameId(), currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getPreviousMatchesBetweenTeamsStats(
						currentMatch.getHomeTeamId(),
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());

			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getGoalScoresFromServer(
						"home",
						currentMatch.getHomeTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getGoalScoresFromServer(
						"visit",
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getClassificationEvolution(
						"home",
						currentMatch.getHomeTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getClassificationEvolution(
						"visit",
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getTeamCompetitionStatsFromServer(
						"home",
						currentMatch.getHomeTeamId(),
						currentMatch.getCompetitionName());
			} catch (GProtocolException e) {
				e.printStackTrace();
			}
			try {
				competitions.getTeamCompetitionStatsFromServer(
						"visit",
						currentMatch.getVisitTeamId(),
						currentMatch.getCompetitionName());

			} catch (GProtocolException e) {

				e.printStackTrace();
			}

			// The task returns nothing; all results reach the screen through handleDataMessage.
			return null;
		}
	}

	/**
	 * Turns a pair of team statistics into rows that show both values and a visiting bar. getView
	 * maps positions 0 to 19 to a fixed list of statistics.
	 */
	public class TeamsStatsAdapter extends AbstractListAdapter {

		/**
		 * Color.parseColor yields a packed ARGB int, and both sides use the same value.
		 */
		int homeColor = Color.parseColor("#000000");
		int visitingColor = homeColor;

		/**
		 * Replaced in the constructor by the pixel width that a full-length bar may take.
		 */
		private int widthBar = ViewGroup.LayoutParams.MATCH_PARENT;
		CompetitionTeamStats homeTeamStats;
		CompetitionTeamStats visitingTeamStats;

		CommonAbstractActivity activity;

		public TeamsStatsAdapter(CommonAbstractActivity activity, CompetitionTeamStats homeTeamStats, CompetitionTeamStats visitingTeamStats) {

			this.homeTeamStats = homeTeamStats;
			this.visitingTeamStats = visitingTeamStats;
			this.activity = activity;

			int teamColumnWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_column_width);
			int marginWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_horizontal_margin);
			int screenWith = activity.getScreenMetrics().widthPixels;
			// The bar area is the screen minus two team columns and four margins. For example,
			// 1080 - 2 × 200 - 4 × 20 gives 600 pixels.
			widthBar = screenWith - (teamColumnWidth * 2) - (marginWidth * 4);
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			LinearLayout elementView;

			// A new cell gets AbsListView parameters with a fixed height because it is placed in a
			// list. A recycled cell keeps the parameters it already had and is simply filled
			// again.
			if (convertView == null) {
				elementView = (LinearLayout) View.inflate(activity, R.layout.priorinfomatch_live_match_teams_stats_screen_stats_cell, null);
				int cellHeight = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);
				elementView.setLayoutParams(params);
			} else {

				elementView = (LinearLayout) convertView;
			}

			// Positions outside 0 to 19 return the cell without filling it.
			if (position == 0) {
				/* Goles conseguidos */
				fillRowWithoutPercentages(elementView, homeTeamStats.getGoalsScored(),
						visitingTeamStats.getGoalsScored(), activity
								.getString(R.string.stats_goals_scored_label));

			} else if (position == 1) {
				/* Goles encajados */
				fillRowWithoutPercentages(elementView, homeTeamStats.getGoalsAgainst(),
						visitingTeamStats.getGoalsAgainst(), activity
								.getString(R.string.stats_goals_against_label));

			} else if (position == 2) {
				/* Tiros */
				fillRowWithoutPercentages(elementView, homeTeamStats.getShots(),
						visitingTeamStats.getShots(), activity
								.getString(R.string.stats_shots_label));

			} else if (position == 3) {
				/* Tiros a puerta */
				fillRowWithoutPercentages(elementView, homeTeamStats.getAttemptsOnTarget(),
						visitingTeamStats.getAttemptsOnTarget(), activity
								.getString(R.string.stats_attempts_on_target_label));

			} else if (position == 4) {
				/* Tiros fuera */
				fillRowWithoutPercentages(elementView, homeTeamStats.getShotsOut(),
						visitingTeamStats.getShotsOut(), activity
								.getString(R.string.stats_shots_out_label));

			} else if (position == 5) {
				/* Tiros al palo */
				fillRowWithoutPercentages(elementView, homeTeamStats.getShotsToPosts(),
						visitingTeamStats.getShotsToPosts(), activity
								.getString(R.string.stats_shots_to_posts_label));

			} else if (position == 6) {
				/* Tiros en contra */
				fillRowWithoutPercentages(elementView, homeTeamStats.getShotsAgainst(),
						visitingTeamStats.getShotsAgainst(), activity
								.getString(R.string.stats_shots_against_label));

			} else if (position == 7) {
				/* Centros al area */
				fillRowWithoutPercentages(elementView, homeTeamStats.getCentersToArea(),
						visitingTeamStats.getCentersToArea(), activity
								.getString(R.string.stats_centers_to_area_label));

			} else if (position == 8) {
				/* Corners */
				fillRowWithoutPercentages(elementView, homeTeamStats.getCornerKicks(),
						visitingTeamStats.getCornerKicks(), activity
								.getString(R.string.stats_corners_label));

			} else if (position == 9) {
				/* Corners en contra */
				fillRowWithoutPercentages(elementView, homeTeamStats.getCornerKicksAgainst(),
						visitingTeamStats.getCornerKicksAgainst(), activity
								.getString(R.string.stats_corner_kicks_against_label));

			} else if (position == 10) {
				/* Desposeido */
				fillRowWithoutPercentages(elementView, homeTeamStats.getTurnovers(),
						visitingTeamStats.getTurnovers(), activity
								.getString(R.string.stats_turnovers_label));

			} else if (position == 11) {
				/* Perdidas */
				fillRowWithoutPercentages(elementView, homeTeamStats.getLost(),
						visitingTeamStats.getLost(), activity
								.getString(R.string.stats_lost_label));

			} else if (position == 12) {
				/* Faltas recibidas */
				fillRowWithoutPercentages(elementView, homeTeamStats.getFoulsSuffered(),
						visitingTeamStats.getFoulsSuffered(), activity
								.getString(R.string.stats_fouls_suffered_label));

			} else if (position == 13) {
				/* Faltas Realizados */
				fillRowWithoutPercentages(elementView, homeTeamStats.getFoulsCommitted(),
						visitingTeamStats.getFoulsCommitted(), activity
								.getString(R.string.stats_fouls_committed_label));

			} else if (position == 14) {
				/* Penas máximas */
				fillRowWithoutPercentages(elementView, homeTeamStats.getPenalties(),
						visitingTeamStats.getPenalties(), activity
								.getString(R.string.stats_penalties_label));

			} else if (position == 15) {
				/* Penas máximas en contra */
				fillRowWithoutPercentages(elementView, homeTeamStats.getPenaltiesAgainst(),
						visitingTeamStats.getPenaltiesAgainst(), activity
								.getString(R.string.stats_penalties_against_label));

			} else if (position == 16) {
				/* Tarjetas amarillas */
				fillRowWithoutPercentages(elementView, homeTeamStats.getYellowCards(),
						visitingTeamStats.getYellowCards(), activity
								.getString(R.string.stats_yellow_cards_label));

			} else if (position == 17) {
				/* Tarjetas rojas */
				fillRowWithoutPercentages(elementView, homeTeamStats.getRedCards(),
						visitingTeamStats.getRedCards(), activity
								.getString(R.string.stats_red_card_label));

			} else if (position == 18) {

				/* Asistencias */
				fillRowWithoutPercentages(elementView, homeTeamStats.getAssists(),
						visitingTeamStats.getAssists(), activity
								.getString(R.string.stats_assists_label));

			} else if (position == 19) {
				/* Asistencias que acaban en gol */
				fillRowWithoutPercentages(elementView, homeTeamStats.getAssistsResultingGoal(),
						visitingTeamStats.getAssistsResultingGoal(), activity
								.getString(R.string.stats_assists_resulting_goal_label));
			}

			// The same view is returned whether it was inflated or recycled.
			return elementView;
		}

		/**
		 * Shows the raw totals without percent signs, but still sizes the visiting bar by share.
		 * Home 3 and visiting 2 give a total of 5, and (int)(2 / 5 × 100) = 40.
		 */
		private void fillRowWithoutPercentages(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {

			final int total = homeTotal + visitTotal;
			final String statNameValue = statsName;
			final Spanned homeStatsSpanned = Html.fromHtml(new StringBuilder("<font color='").append(homeColor).append("' >").append(homeTotal).append("</font> ").toString());
			int visitingPercentage = 0;

			// With a total of zero, the percentage stays 0 and the visiting bar gets zero width.
			if (total != 0) {
				visitingPercentage = (int) (((double) visitTotal / (double) total) * 100.0D);
			}

			final Spanned visitingStatsSpanned = Html.fromHtml(new StringBuilder("<font color='").append(visitingColor).append("' >").append(visitTotal).append("</font> ").toString());

			fillRowContent(rowPanel, homeStatsSpanned, statNameValue, visitingStatsSpanned, visitingPercentage);
		}

		private void fillRowWithPercentagesAndTotal(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {

			final int total = homeTotal + visitTotal;
			// The label carries the combined total, so a name with 1 and 2 shows as "name(3)".
			final String statNameValue = new StringBuilder(statsName).append("(").append(total).append(")").toString();
			int homePercentage = 0;

			if (total != 0) {
				// Home rounds up and visiting truncates. With 1 and 2, home is ceil(33.3) = 34 and
				// visiting is (int)66.6 = 66, so the two add up to 100 here.
				homePercentage = (int) Math.ceil(((double) homeTotal / (double) total) * 100.0D);
			}

			final Spanned homeStatsSpanned = Html.fromHtml(new StringBuilder().append(homePercentage).append("%").append("<font color='").append(homeColor).append("' >(").append(homeTotal).append(")</font> ").toString());
			int visitingPercentage = 0;

			if (total != 0) {
				visitingPercentage = (int) (((double) visitTotal / (double) total) * 100.0D);
			}

			// The visiting text puts the count before the percentage, mirroring the home text,
			// which puts the percentage first.
			final Spanned visitingStatsSpanned = Html.fromHtml(new StringBuilder("<font color='").append(visitingColor).append("' >(").append(visitTotal).append(")</font> ").append(visitingPercentage).append("%").toString());

			fillRowContent(rowPanel, homeStatsSpanned, statNameValue, visitingStatsSpanned, visitingPercentage);
		}

		/**
		 * The row layout must contain all five ids looked up below; findViewById returns null for
		 * a missing one.
		 */
		private void fillRowContent(LinearLayout rowPanel, CharSequence homeValue, CharSequence statsName, CharSequence visitingValue, int visitingBarPercentage) {

			TextView homeStatsView = (TextView) rowPanel.findViewById(R.id.homeStatValue);
			TextView visitingStatsView = (TextView) rowPanel.findViewById(R.id.visitingStatValue);
			TextView statNameView = (TextView) rowPanel.findViewById(R.id.statName);
			View homeBarView = rowPanel.findViewById(R.id.homeBar);
			View visitingBarView = rowPanel.findViewById(R.id.visitingBar);

			homeStatsView.setText(homeValue);
			visitingStatsView.setText(visitingValue);
			statNameView.setText(statsName);

			// Integer arithmetic keeps the width in whole pixels. For example, 600 × 40 / 100 =
			// 240.
			int visitingBarWidth = (widthBar * visitingBarPercentage) / 100;
			// FrameLayout parameters require visitingBar's parent to be a FrameLayout; RIGHT
			// gravity anchors the bar to the right edge, so it grows leftward.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(visitingBarWidth, activity.getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_bar_height));
			params.gravity = Gravity.RIGHT;
			visitingBarView.setLayoutParams(params);
		}
	}

}
