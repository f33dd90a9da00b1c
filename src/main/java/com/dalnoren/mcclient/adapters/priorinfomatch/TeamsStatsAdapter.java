/*
 * Binds one list row per match statistic, showing the home and visiting team totals side by side
 * with the statistic's label and a horizontal bar for the visiting team's share. The constructor
 * works out the width available for bars from the screen and dimension resources. getView picks
 * the statistic by row position and passes the two totals to a row filler, which formats the text
 * and sizes the bar through fillRowContent. Both team stats objects and the activity are held for
 * the adapter's lifetime and read on every bind.
 */
package com.dalnoren.mcclient.adapters.priorinfomatch;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionTeamStats;
import com.dalnoren.mcclient.view.AbstractListAdapter;

public class TeamsStatsAdapter extends AbstractListAdapter {


	/**
	 * Both teams use the same color. It is an int from Color.parseColor and is concatenated into
	 * the font tag in decimal form, not as a hex string.
	 */
	int homeColor = Color.parseColor("#000000");
	int visitingColor = homeColor;

	
	/**
	 * Pixel width of a bar at 100 percent; it is -1 until the constructor sets it.
	 */
	private int widthBar = -1;
	
	CompetitionTeamStats homeTeamStats;
	CompetitionTeamStats visitingTeamStats;
	
	CommonAbstractActivity activity;
	

	public TeamsStatsAdapter(CommonAbstractActivity activity,
							 CompetitionTeamStats homeTeamStats,
			 				 CompetitionTeamStats visitingTeamStats) {
		super();
		this.homeTeamStats = homeTeamStats;
		this.visitingTeamStats = visitingTeamStats;
		this.activity = activity;
		int teamColumnWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_column_width);
		int marginWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_horizontal_margin);
		int screenWith = activity.getScreenMetrics().widthPixels; 
		// Screen width minus the two team columns and four horizontal margins. For example, 1080
		// px wide with 200 px columns and 16 px margins gives 1080 - 400 - 64 = 616.
		widthBar = screenWith - (teamColumnWidth * 2) - 4 * marginWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LinearLayout elementView;

		// New cells get a fixed row height from resources, and recycled cells keep the layout
		// params they were given.
		if (convertView == null) {
			// Inflated without a parent, so the list row params are set explicitly just below.
			elementView = (LinearLayout) View.inflate(activity, R.layout.priorinfomatch_live_match_teams_stats_screen_stats_cell, null);
			int cellHeight = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellHeight);
			elementView.setLayoutParams(params);
		} else {
			elementView = (LinearLayout) convertView;
		}
		
		// Positions 0 to 19 each map to one statistic. Any other position returns the row without
		// refilling it, so a recycled view shows its old content.
		if(position == 0){
			fillRowWithoutPercentages(elementView, homeTeamStats.getGoalsScored(), visitingTeamStats.getGoalsScored(), activity.getString(R.string.stats_goals_scored_label));
		} else if(position == 1){
			fillRowWithoutPercentages(elementView, homeTeamStats.getGoalsAgainst(), visitingTeamStats.getGoalsAgainst(), activity.getString(R.string.stats_goals_against_label));
		} else if(position == 2){
			fillRowWithoutPercentages(elementView, homeTeamStats.getShots(), visitingTeamStats.getShots(), activity.getString(R.string.stats_shots_label));
		} else if(position == 3){
			fillRowWithoutPercentages(elementView, homeTeamStats.getAttemptsOnTarget(), visitingTeamStats.getAttemptsOnTarget(), activity.getString(R.string.stats_attempts_on_target_label));
		} else if(position == 4){
			fillRowWithoutPercentages(elementView, homeTeamStats.getShotsOut(), visitingTeamStats.getShotsOut(), activity.getString(R.string.stats_shots_out_label));
		} else if(position == 5){
			fillRowWithoutPercentages(elementView, homeTeamStats.getShotsToPosts(), visitingTeamStats.getShotsToPosts(), activity.getString(R.string.stats_shots_to_posts_label));
		} else if(position == 6){
			fillRowWithoutPercentages(elementView, homeTeamStats.getShotsAgainst(), visitingTeamStats.getShotsAgainst(), activity.getString(R.string.stats_shots_against_label));
		} else if(position == 7){
			fillRowWithoutPercentages(elementView, homeTeamStats.getCentersToArea(), visitingTeamStats.getCentersToArea(), activity.getString(R.string.stats_centers_to_area_label));
		} else if(position == 8){
			fillRowWithoutPercentages(elementView, homeTeamStats.getCornerKicks(), visitingTeamStats.getCornerKicks(), activity.getString(R.string.stats_corners_label));
		} else if(position == 9){
			fillRowWithoutPercentages(elementView, homeTeamStats.getCornerKicksAgainst(), visitingTeamStats.getCornerKicksAgainst(), activity.getString(R.string.stats_corner_kicks_against_label));
		} else if(position == 10){
			fillRowWithoutPercentages(elementView, homeTeamStats.getTurnovers(), visitingTeamStats.getTurnovers(), activity.getString(R.string.stats_turnovers_label));
		} else if(position == 11){
			fillRowWithoutPercentages(elementView, homeTeamStats.getLost(), visitingTeamStats.getLost(), activity.getString(R.string.stats_lost_label));
		} else if(position == 12){
			fillRowWithoutPercentages(elementView, homeTeamStats.getFoulsSuffered(), visitingTeamStats.getFoulsSuffered(), activity.getString(R.string.stats_fouls_suffered_label));
		} else if(position == 13){
			fillRowWithoutPercentages(elementView, homeTeamStats.getFoulsCommitted(), visitingTeamStats.getFoulsCommitted(), activity.getString(R.string.stats_fouls_committed_label));
		} else if(position == 14){
			fillRowWithoutPercentages(elementView, homeTeamStats.getPenalties(), visitingTeamStats.getPenalties(), activity.getString(R.string.stats_penalties_label));
		} else if(position == 15){
			fillRowWithoutPercentages(elementView, homeTeamStats.getPenaltiesAgainst(), visitingTeamStats.getPenaltiesAgainst(), activity.getString(R.string.stats_penalties_against_label));
		} else if(position ==16){
			fillRowWithoutPercentages(elementView, homeTeamStats.getYellowCards(), visitingTeamStats.getYellowCards(), activity.getString(R.string.stats_yellow_cards_label));
		} else if(position == 17){
			fillRowWithoutPercentages(elementView, homeTeamStats.getRedCards(), visitingTeamStats.getRedCards(), activity.getString(R.string.stats_red_card_label));
		} else if(position == 18){
			fillRowWithoutPercentages(elementView, homeTeamStats.getAssists(), visitingTeamStats.getAssists(), activity.getString(R.string.stats_assists_label));
		} else if(position == 19){
			fillRowWithoutPercentages(elementView, homeTeamStats.getAssistsResultingGoal(), visitingTeamStats.getAssistsResultingGoal(), activity.getString(R.string.stats_assists_resulting_goal_label));
		}
		
		return elementView;
	}
	
	/**
	 * Shows only the raw counts, but the visiting percentage still sets the bar width.
	 */
	private void fillRowWithoutPercentages(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {
		
		int total = homeTotal + visitTotal;
		
		String statNameValue = statsName;
		Spanned homeStatsSpanned = Html.fromHtml("<font color='" + homeColor + "' >" + homeTotal + "</font> ");
		
		// Truncated share: home 2 and visiting 1 give a total of 3 and (int)33.33 = 33. When both
		// totals are 0, the guard keeps the value at 0 instead of dividing by zero.
		int visitingPercentage = 0; 
		if (total != 0){
			visitingPercentage = (int)(((double)visitTotal / (double)total) * 100);
		}
		
		Spanned visitingStatsSpanned = Html.fromHtml("<font color='" + visitingColor + "' >" + visitTotal + "</font> ");
		fillRowContent(rowPanel, homeStatsSpanned, statNameValue,visitingStatsSpanned,  visitingPercentage);
	}

	/**
	 * Variant whose label carries the combined total, such as Shots(12), and whose values show
	 * percentage and count, such as 67%(2) for home.
	 */
	private void fillRowWithPercentagesAndTotal(LinearLayout rowPanel, int homeTotal, int visitTotal, String statsName) {
		
		int total = homeTotal + visitTotal;
		
		String statNameValue = statsName+ "("+total+")";
		
		int homePercentage = 0;
		if (total != 0){
			// Home rounds up while visiting truncates, so two non-integer shares still add up to
			// 100: home 2 and visiting 1 give ceil(66.67) = 67 and 33.
			homePercentage = (int)Math.ceil(((double)homeTotal / (double)total) * 100);
		}
		
		Spanned homeStatsSpanned = Html.fromHtml(homePercentage + "%" + "<font color='" + homeColor + "' >" + "(" + homeTotal + ")" + "</font> ");
		
		int visitingPercentage = 0; 
		if (total != 0){
			visitingPercentage = (int)(((double)visitTotal / (double)total) * 100);
		}
		
		Spanned visitingStatsSpanned = Html.fromHtml( "<font color='" + visitingColor + "' >" + "(" + visitTotal + ")" + "</font> " + visitingPercentage + "%");
		fillRowContent(rowPanel, homeStatsSpanned, statNameValue,visitingStatsSpanned,  visitingPercentage);
	}


	/**
	 * Expects the row to contain views with these five ids. It sets the three text views and
	 * resizes only the visiting bar.
	 */
	private void fillRowContent(LinearLayout rowPanel, CharSequence homeValue, CharSequence statsName, CharSequence visitingValue,int visitingBarPercentage) {
		TextView homeStatsView = (TextView) rowPanel.findViewById(R.id.homeStatValue);
		TextView visitingStatsView = (TextView) rowPanel.findViewById(R.id.visitingStatValue);
		TextView statNameView = (TextView) rowPanel.findViewById(R.id.statName);
		View homeBarView = rowPanel.findViewById(R.id.homeBar);
		View visitingBarView = rowPanel.findViewById(R.id.visitingBar);
		
		homeStatsView.setText(homeValue);
		visitingStatsView.setText(visitingValue);
		statNameView.setText(statsName);
		
		// Integer math truncates: 616 * 40 / 100 = 24640 / 100 = 246 px. Multiplying before
		// dividing keeps precision that dividing first would lose.
		int visitingBarWidth = widthBar * visitingBarPercentage / 100;
		// New params replace any from an earlier bind, so a recycled row never keeps the previous
		// bar width.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(visitingBarWidth, activity.getResources().getDimensionPixelSize(R.dimen.live_match_teams_stats_bar_height));
		// Right gravity anchors the bar to the right side of its FrameLayout container.
		params.gravity = Gravity.RIGHT;
		visitingBarView.setLayoutParams(params);
	}
}
