/*
 * Builds and fills the views of the pre-match info screen. It draws won/tied/lost pie charts with
 * their legends for the home and visitor teams, a position-evolution line chart, top-scorer rows
 * and a header with crests and short names. Charts come from PieChartView and LineChartView, and
 * crest and player images are loaded through the shared ResourcesManagerI. The "home" string is
 * compared as is to decide which side's views a call fills. Any other value selects the visitor
 * views.
 */
package com.dalnoren.mcclient.view.priorinfomatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionEvolution;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.Scorer;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.VerticalTextView;

import java.util.List;

import org.achartengine.GraphicalView;

/**
 * Useful class to handle Prior Info Match information
 */
public class PriorInfoMatchViewUtils {

	private final String LOG_TAG = "PriorInfoMatchViewUtils";

	/**
	 * Taken from the factory once per instance and used by every image-loading method below.
	 */
	private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

	private Context context = null;

	public PriorInfoMatchViewUtils(Context context) {
		this.context = context;
	}
	
	/**
	 * Lays out one horizontal row: the home column, an optional 1px vertical separator, then the
	 * visitor column. Each column holds a box half the width wide and a quarter of the width tall,
	 * with the pie chart and its legend side by side, plus an optional 1px horizontal separator
	 * under it. For example, with matchViewWidth 800 each chart box is 400x200, each pie 200x200
	 * and each separator 400x1.
	 */
	public LinearLayout createPieCharts(Activity activity, MatchVO currentMatch, int matchViewWidth,
			boolean barVerticalSeparatorEnabled, boolean horizontalSeparatorEnabled, TeamVO homeTeam,
			TeamVO visitorTeam) {

		/* The general container of the block. */
		LinearLayout chartContainer = new LinearLayout(activity);
		chartContainer.setOrientation(LinearLayout.HORIZONTAL);
		chartContainer.setPadding(0, 10, 0, 0);

		/* The container for the home charts. */
		LinearLayout compoundHome = new LinearLayout(activity);
		compoundHome.setOrientation(LinearLayout.VERTICAL);
		compoundHome.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// The negative left padding moves the home column's content left, and the right padding of
		// 10 leaves a gap before the separator or the visitor column.
		compoundHome.setPadding(-10, 0, 10, 0);

		/*
		 * The container for a chart and its legend to separate it from its
		 * components.
		 */
		LinearLayout compoundHomeChart = new LinearLayout(activity);
		compoundHomeChart.setOrientation(LinearLayout.HORIZONTAL);
		compoundHomeChart.setLayoutParams(new AbsListView.LayoutParams(matchViewWidth / 2, matchViewWidth / 4));

		/* The container for the visitor charts. */
		LinearLayout compoundVisit = new LinearLayout(activity);
		compoundVisit.setOrientation(LinearLayout.VERTICAL);
		compoundVisit.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		compoundVisit.setPadding(10, 0, 0, 0);

		/* Same as compoundHomeChart but with visit team data. */
		LinearLayout compoundVisitChart = new LinearLayout(activity);
		compoundVisitChart.setOrientation(LinearLayout.HORIZONTAL);
		compoundVisitChart.setLayoutParams(new AbsListView.LayoutParams(matchViewWidth / 2, matchViewWidth / 4));

		/** Home charts */

		/* Home chart. */
		LinearLayout homeChart = new LinearLayout(context);
		// The pie is square, a quarter of the width on each side, so it fills half of the chart
		// box and the legend gets the rest. Its inner chart is built from the stored context, not
		// the activity.
		homeChart.setLayoutParams(new AbsListView.LayoutParams(matchViewWidth / 4, matchViewWidth / 4));
		// First we get the view.
		GraphicalView homeChartView = PieChartView.getNewInstance(context,
				Integer.parseInt(homeTeam.getWonMatches()),
				Integer.parseInt(homeTeam.getLostMatches()),
				Integer.parseInt(homeTeam.getTiedMatches()));
		// Then the view is added into the pie chart layout.
		homeChart.addView(homeChartView);

		/* Home Legend. */
		// Inflate the legend item and set the results.
		LinearLayout leftLegend = (LinearLayout) activity.getLayoutInflater().inflate(
				R.layout.priorinfomatch_legend_item_layout, null);
		// The legend needs the legendWon, legendTied and legendLost ids from the inflated layout.
		// The same layout is inflated a second time for the visitor, so the two legends are
		// separate views.
		setDataToLegend(leftLegend, homeTeam);

		/* Visit Legend. */
		// Inflate the legend item and set the results.
		LinearLayout rightLegend = (LinearLayout) activity.getLayoutInflater().inflate(
				R.layout.priorinfomatch_legend_item_layout, null);
		setDataToLegend(rightLegend, visitorTeam);

		/* Separators. */
		View verticalSeparator = new View(activity);
		// Each separator is a plain View whose color comes from the c_separator resource. It is
		// created even when its flag later keeps it out of the layout.
		verticalSeparator.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.FILL_PARENT));
		verticalSeparator.setBackgroundColor(activity.getResources().getColor(R.color.c_separator));
		
		View homeHorizontalSeparator = new View(activity);
		homeHorizontalSeparator.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth / 2, 1));
		homeHorizontalSeparator.setBackgroundColor(activity.getResources().getColor(R.color.c_separator));
		
		View visitHorizontalSeparator = new View(activity);
		visitHorizontalSeparator.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth / 2, 1));
		visitHorizontalSeparator.setBackgroundColor(activity.getResources().getColor(R.color.c_separator));

		/* Visit chart. */
		LinearLayout visitChart = new LinearLayout(activity);
		visitChart.setLayoutParams(new AbsListView.LayoutParams(matchViewWidth / 4, matchViewWidth / 4));
		// The counts are parsed from the team's strings in the order won, lost, tied. A null or
		// non-numeric string throws NumberFormatException and no row is built.
		GraphicalView visitChartView = PieChartView.getNewInstance(activity,
				Integer.parseInt(visitorTeam.getWonMatches()),
				Integer.parseInt(visitorTeam.getLostMatches()),
				Integer.parseInt(visitorTeam.getTiedMatches()));
		visitChart.addView(visitChartView);

		/* Restructure the elements to model the UI. */
		// 1 - Add charts to their container
		compoundHomeChart.addView(homeChart);
		// The order of addView calls sets the on-screen order: the chart first, then its legend,
		// and in the row the home column before the visitor column.
		compoundHomeChart.addView(leftLegend);
		compoundHome.addView(compoundHomeChart);
		// The flags decide only whether the separator is attached, not the size of the other
		// views.
		if(horizontalSeparatorEnabled) compoundHome.addView(homeHorizontalSeparator);

		compoundVisitChart.addView(visitChart);
		compoundVisitChart.addView(rightLegend);
		compoundVisit.addView(compoundVisitChart);
		if(horizontalSeparatorEnabled) compoundVisit.addView(visitHorizontalSeparator);

		// 2 - Add charts' containers to their general one.
		chartContainer.addView(compoundHome);
		if(barVerticalSeparatorEnabled) chartContainer.addView(verticalSeparator);
		chartContainer.addView(compoundVisit);
		

		// Only the row is returned. The caller must add it to a parent for it to show.
		return chartContainer;
	}

	/**
	 * Method to set the legend for the teams charts.
	 * 
	 * @param legend
	 * @param team
	 */
	public void setDataToLegend(LinearLayout legend, TeamVO team) {

		/* Set won matches. */
		CustomTextView won = (CustomTextView) legend.findViewById(R.id.legendWon);
		// The raw count strings are shown as they are, so the legend matches the numbers the pie
		// was parsed from.
		won.setText(team.getWonMatches());
		/* Set tied matches. */
		CustomTextView tied = (CustomTextView) legend.findViewById(R.id.legendTied);
		tied.setText(team.getTiedMatches());
		/* Set lost matches. */
		CustomTextView lost = (CustomTextView) legend.findViewById(R.id.legendLost);
		lost.setText(team.getLostMatches());
	}

	/**
	 * Method to set the data for the previous results charts.
	 * 
	 * @param team
	 * @param homePreviousMatchesChart
	 * @param visitPreviousMatchesChart
	 * @param previousMatchesLayout
	 * 
	 */
	public void setDataToCharts(TeamVO team, LinearLayout homePreviousMatchesChart,
			LinearLayout visitPreviousMatchesChart, LinearLayout previousMatchesLayout) {

		// Build the graph.
		GraphicalView chartView = PieChartView.getNewInstance(context, Integer.parseInt(team.getWonMatches()),
				Integer.parseInt(team.getLostMatches()), Integer.parseInt(team.getTiedMatches()));

		LinearLayout legend;

		// Only an exact "home" puts the chart in the home container. Any other value, including a
		// different case, goes to the visitor container, and the legend below follows the same
		// test. A null value throws when equals is called on it.
		if (team.getHomeOrVisit().equals("home"))
			/* Home team data. */
			homePreviousMatchesChart.addView(chartView);
		else {
			/* Visit team data. */
			visitPreviousMatchesChart.addView(chartView);

		}
		// Get the legend according to the selected team.
		legend = (team.getHomeOrVisit().equals("home")) ? (LinearLayout) previousMatchesLayout
				.findViewById(R.id.homePreviousLegend) : (LinearLayout) previousMatchesLayout
				.findViewById(R.id.visitorPreviousLegend);
		// Set the legend.
		setDataToLegend(legend, team);
	}

	public void setEvolutionDataToCharts(CommonAbstractActivity activity,
			List<CompetitionEvolution> competitionEvolution, LinearLayout homeEvolution) {

		// All sizes come from the full screen width in pixels.
		int matchViewWidth = activity.getScreenMetrics().widthPixels;
		/* Axis text. */
		VerticalTextView homeAxisY = new VerticalTextView(context);
		homeAxisY.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		homeAxisY.setText("puesto");
		homeAxisY.setTypeface(null, Typeface.BOLD);
		homeAxisY.setTextOrientation(false);
		// The container is as wide as its content and half the screen width tall. For example, a
		// 1080px screen gives a 972x540 chart inside a 540px tall container.
		homeEvolution.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, matchViewWidth/2));

		GraphicalView homeEvolutionChartView = LineChartView.getNewInstance(context, competitionEvolution);
		homeEvolutionChartView.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth*9/10, matchViewWidth/2));
		homeEvolution.addView(homeEvolutionChartView);
		
		// The axis label is added after the chart, so it comes last in the container's child
		// order.
		homeEvolution.addView(homeAxisY);
	}

	public void createTopScorersRaw(String homeOrVisitor, Scorer scorer, LinearLayout topScorersItem) {

		// The side picks which set of ids in the row item is filled. Every value other than "home"
		// fills the visitor ids, and the other side's views are left as they were.
		if (homeOrVisitor.equals("home")) {
			/* Home players data. */
			CustomTextView homeScorerName = (CustomTextView) topScorersItem.findViewById(R.id.homeScorerName);
			homeScorerName.setText(scorer.getShortName());

			CustomTextView homeScorerGoals = (CustomTextView) topScorersItem.findViewById(R.id.homeScorerGoals);
			// Concatenating with "" turns the number into a string, so a string rather than an int
			// reaches setText.
			homeScorerGoals.setText(scorer.getGoals() + "");

			ImageView homeImageView = (ImageView) topScorersItem.findViewById(R.id.homeScorerCrest);
			resManager.setImageForBackground(scorer.getPlayerImageUrl(), homeImageView);

			CustomTextView homeDorsal = (CustomTextView) topScorersItem.findViewById(R.id.home_dorsal);
			homeDorsal.setText(scorer.getDorsal() + "");

		} else {
			/* Visitor players data. */
			CustomTextView visitorScorerName = (CustomTextView) topScorersItem.findViewById(R.id.visitorScorerName);
			visitorScorerName.setText(scorer.getShortName());

			CustomTextView visitorScorerGoals = (CustomTextView) topScorersItem.findViewById(R.id.visitorScorerGoals);
			visitorScorerGoals.setText(scorer.getGoals() + "");

			ImageView visitorImageView = (ImageView) topScorersItem.findViewById(R.id.visitorScorerCrest);
			resManager.setImageForBackground(scorer.getPlayerImageUrl(), visitorImageView);

			CustomTextView visitorDorsal = (CustomTextView) topScorersItem.findViewById(R.id.visitor_dorsal);
			visitorDorsal.setText(scorer.getDorsal() + "");

		}

	}

	/**
	 * Creates the header
	 * 
	 * @param activity
	 * @param currentMatch
	 * @return the header view
	 */
	public View createHeader(CommonAbstractActivity activity, MatchVO currentMatch) {

		// It is inflated with no parent, so the view is returned unattached and the caller adds it
		// to a container.
		View header = activity.getLayoutInflater().inflate(R.layout.priorinfomatch_header_item_layout, null);

		/* Setting match header info. */
		ImageView homeImageView = (ImageView) header.findViewById(R.id.homeTeamCrest);
		ImageView visitorImageView = (ImageView) header.findViewById(R.id.visitTeamCrest);
		CustomTextView homeTextView = (CustomTextView) header.findViewById(R.id.homeTeamName);
		CustomTextView visitorTextView = (CustomTextView) header.findViewById(R.id.visitorTeamName);

		// Set the images.
		resManager.setImageForBackground(currentMatch.getHomeCrestUrl(), homeImageView);
		// Both crests are loaded from their URLs through the shared resources manager into the
		// header's two ImageViews.
		resManager.setImageForBackground(currentMatch.getVisitCrestUrl(), visitorImageView);

		// Set the names.
		homeTextView.setText(currentMatch.getHomeShortName());
		// Only the short names are shown in the header.
		visitorTextView.setText(currentMatch.getVisitShortName());

		return header;

	}

}
