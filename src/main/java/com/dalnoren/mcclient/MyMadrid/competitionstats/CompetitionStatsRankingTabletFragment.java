/*
 * Shows a team's competition ranking stats on tablets as grids of bar graphs. Both factories store
 * team, season and competition arguments. onCreateView binds this class's views and the inherited
 * loading and errorView fields, then calls the inherited loadStatData. The showData override turns
 * the inherited graph data into HorizontalBarGraphViews and lays them out by sport type, and
 * emptyData clears all three grids.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.GraphsGridView;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraph;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraphView;

import java.util.ArrayList;
import java.util.HashMap;

public class CompetitionStatsRankingTabletFragment extends CompetitionStatsRankingFragment{
	
	TextView defense;
	TextView passing;
	TextView offense;
	
	GraphsGridView gridDefense;
	GraphsGridView gridPassing;
	GraphsGridView gridOffense;
	
	View root;
	
	

	/**
	 * Passes the competition as one string under EXTRA_COMPETITION. The overload below passes a
	 * name-to-id map under EXTRA_COMPETITION_ID instead, so an instance's arguments hold one of
	 * the two keys.
	 */
	public static CompetitionStatsRankingTabletFragment getInstance(final String idTeam, final String competition, final String season){
		CompetitionStatsRankingTabletFragment f = new CompetitionStatsRankingTabletFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TEAM", idTeam);
		bundle.putString("EXTRA_COMPETITION", competition);
		bundle.putString("EXTRA_SEASON", season);
		f.setArguments(bundle);
		return f;
	}

	
	/**
	 * The map is stored with putSerializable; the season id goes under the same EXTRA_SEASON key
	 * the other overload uses.
	 */
	public static CompetitionStatsRankingTabletFragment getInstance(final String idTeam, final String idSeason, final HashMap<String,String> hashNameCompetitionId){
		CompetitionStatsRankingTabletFragment f = new CompetitionStatsRankingTabletFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TEAM", idTeam);
		bundle.putSerializable("EXTRA_COMPETITION_ID", hashNameCompetitionId);
		bundle.putString("EXTRA_SEASON", idSeason);
		f.setArguments(bundle);
		return f;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Every view, including the inherited loading and errorView fields, is bound before
		// loadStatData runs, so showData and emptyData find them set whenever they are called.
		root = inflater.inflate(R.layout.fragment_competition_stats_ranking, container, false);
		loading = (ProgressBar) root.findViewById(R.id.comp_stats_loading);
		errorView = (ErrorView) root.findViewById(R.id.error);
		defense = (TextView)root.findViewById(R.id.comp_stats_ranking_defense);
		passing = (TextView)root.findViewById(R.id.comp_stats_ranking_passing);
		offense = (TextView)root.findViewById(R.id.comp_stats_ranking_offense);
		gridDefense = (GraphsGridView)root.findViewById(R.id.comp_stats_ranking_graph_defense);
		gridPassing = (GraphsGridView)root.findViewById(R.id.comp_stats_ranking_graph_passing);
		gridOffense = (GraphsGridView)root.findViewById(R.id.comp_stats_ranking_graph_offense);
		loadStatData();
		return root;
	}

	@Override
	protected void showData() {
		// Without an attached activity nothing is shown, since the graph views are built with the
		// activity as their context.
		if (getActivity() != null) {
			// sport type 1 is football
			if (SettingsHandler.getSportType(getContext()) == 1)
				showDataFootball();
			else
				showDataBasket();
		}
	}

	/**
	 * Basket data uses a single grid: the three headings are hidden and each HorizontalBarGraph in
	 * allElements goes into gridDefense in list order. Elements of any other type are skipped, and
	 * the passing and offense grids stay empty.
	 */
	private void showDataBasket() {
		loading.setVisibility(View.GONE);

		defense.setVisibility(View.GONE);
		passing.setVisibility(View.GONE);
		offense.setVisibility(View.GONE);

		ArrayList<View> graphViews = new ArrayList<>();
		for (Object graph : allElements) {
			if (graph instanceof HorizontalBarGraph) {
				HorizontalBarGraphView graphView = new HorizontalBarGraphView(getActivity(), (HorizontalBarGraph) graph, false, null);

				View convertView = graphView;

				graphViews.add(convertView);
			}
		}

		gridDefense.addViews(graphViews);
	}

	/**
	 * Football data fills three sections. Headings get localized titles, and the defense, passing
	 * and offensive graph lists each fill their own grid, one view per graph in list order.
	 */
	private void showDataFootball() {
		loading.setVisibility(View.GONE);
		defense.setText(Utils.getResource(getActivity(), "Defense"));
		passing.setText(Utils.getResource(getActivity(),"Passing"));
		offense.setText(Utils.getResource(getActivity(),"Offense"));

		ArrayList<View> defenseViews = new ArrayList<>();
		ArrayList<View> passingViews = new ArrayList<>();
		ArrayList<View> offenseViews = new ArrayList<>();
		for (HorizontalBarGraph graph : defenseGraph) {
			HorizontalBarGraphView graphView = new HorizontalBarGraphView(getActivity(), graph, false, null);

			View convertView = graphView;

			defenseViews.add(convertView);
		}

		gridDefense.addViews(defenseViews);

		for (HorizontalBarGraph graph : passingGraph) {
			HorizontalBarGraphView graphView = new HorizontalBarGraphView(getActivity(), graph, false, null);

			View convertView = graphView;

			passingViews.add(convertView);
		}

		gridPassing.addViews(passingViews);

		for (HorizontalBarGraph graph : offensiveGraph) {
			HorizontalBarGraphView graphView = new HorizontalBarGraphView(getActivity(), graph, false, null);

			View convertView = graphView;

			offenseViews.add(convertView);
		}

		gridOffense.addViews(offenseViews);
	}

	
	@Override
	protected void emptyData() {
		gridDefense.removeAllViews();
		gridPassing.removeAllViews();
		gridOffense.removeAllViews();
	}

}
