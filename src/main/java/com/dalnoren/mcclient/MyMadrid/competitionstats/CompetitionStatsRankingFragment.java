/*
 * Loads season statistics and turns them into horizontal bar graphs for either the football or the
 * basketball team, leaving the on-screen rendering to phone and tablet subclasses. A static
 * factory picks the subclass by device type. onCreate reads the team, competition, season and
 * competition map from the arguments and fills allElements with graph definitions for the chosen
 * sport. Subclasses must assign loading and errorView before calling loadStatData, whose callbacks
 * add bars to the graphs and then call showData or emptyData. Request ids are kept so that
 * onDestroy can cancel them.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraph;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarItem;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketSeasonCompetitionTeamStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.LiveFootBallSeasonCompetitionStat;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CompetitionStatsRankingFragment extends Fragment{

	/**
	 * Team, competition and season, read in onCreate. teamId also decides the sport and which
	 * football bar is pinned with showAlways.
	 */
	String teamId;
	String competitionId;
	String seasonId;

	/**
	 * Id returned by each request started in loadStatData, kept so onDestroy can cancel them.
	 */
	List<String> idRequests = new ArrayList<String>();
	/**
	 * Basketball only: maps a competition id to the name used as the bar title. Its key set drives
	 * one request per competition.
	 */
	HashMap<String, String> hashNameCompetitionId;
	/**
	 * Number of basketball competition requests that have finished, by success or by error. It is
	 * reset to zero before each batch.
	 */
	int loadedStatsCompetitions = 0;

	/**
	 * Set in onCreate. True selects the football graphs and the single league-wide request.
	 */
	protected boolean football = true;

	protected ProgressBar loading;
	protected ErrorView errorView;

	/**
	 * Ordered rows for the subclasses to render: String entries are section headers (football
	 * only) and HorizontalBarGraph entries are graphs. Football yields 14 entries, three headers
	 * and 11 graphs; basketball yields 16 graphs.
	 */
	List<Object> allElements = new ArrayList<Object>();

	/**
	 * Football graphs grouped by section. After onCreate they hold the same objects that were
	 * added to allElements.
	 */
	ArrayList<HorizontalBarGraph> defenseGraph = new ArrayList<HorizontalBarGraph>();
	ArrayList<HorizontalBarGraph> passingGraph = new ArrayList<HorizontalBarGraph>();
	ArrayList<HorizontalBarGraph> offensiveGraph = new ArrayList<HorizontalBarGraph>();

	/**
	 * Football only: maps each localized graph name, exactly as passed to setGraphName including
	 * any " %" suffix, to the statistic type string searched for in the response.
	 */
	HashMap<String, String> graphNameDictionary = new HashMap<String, String>();

	/**
	 * Returns the tablet subclass on tablets and the phone subclass otherwise, carrying a single
	 * competition id.
	 */
	public static CompetitionStatsRankingFragment getInstance(Context c, String team, String competition, String season){
		CompetitionStatsRankingFragment fragment = null;

		if(Utils.isTablet(c))
			fragment = CompetitionStatsRankingTabletFragment.getInstance(team, competition, season);		
		else
			fragment = CompetitionStatsRankingPhoneFragment.getInstance(team, competition, season);

		return fragment;

	}

	/**
	 * Makes the same device choice, but carries a map of competition ids to names, which the
	 * basketball path needs to send one request per competition.
	 */
	public static CompetitionStatsRankingFragment getInstance(Context c, String team,  String season, HashMap<String, String> hashCompetition){
		CompetitionStatsRankingFragment fragment = null;

		if(Utils.isTablet(c))
			fragment = CompetitionStatsRankingTabletFragment.getInstance(team, season, hashCompetition);
		else
			fragment = CompetitionStatsRankingPhoneFragment.getInstance(team, season, hashCompetition);

		return fragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(getArguments()!= null){
			// Each value falls back to a configured default when its key is absent from the
			// arguments.
			teamId = getArguments().getString("EXTRA_TEAM", AppConfigurationHandler.getInstance().getTeamId(getContext()));
			// Sport type 1 is football
			competitionId = getArguments().getString("EXTRA_COMPETITION", SettingsHandler.getSportType(getContext())== 1?AppConfigurationHandler.getInstance().getLigaBBVAId():AppConfigurationHandler.getInstance().getLigaEndesaId());
			seasonId = getArguments().getString("EXTRA_SEASON", AppConfigurationHandler.getInstance().getSeason(getContext()));
			// Stays null when the arguments lack this key, as happens with the single-competition
			// factory.
			hashNameCompetitionId =(HashMap<String, String>) getArguments().getSerializable("EXTRA_COMPETITION_ID");
		}

		// The sport follows the team: only the configured football team id selects football. A
		// null teamId (no arguments) makes equalsIgnoreCase return false, so basketball is chosen.
		football = AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId().equalsIgnoreCase(teamId);
		if(football){
			initFootballStats();
		}else{
			initBasketStats();
		}
	}


	/**
	 * Builds header strings and graphs in display order: "Defense" then four graphs, "Passing"
	 * then four, "Offense" then three. Graph names must match the graphNameDictionary keys
	 * exactly, so renaming a graph here needs the same edit to its key.
	 */
	private void initFootballStats() {

		graphNameDictionary.put(Utils.getResource(getActivity(), "Interceptions"), "# Interceptions");
		graphNameDictionary.put(Utils.getResource(getActivity(), "Clearances"), "# Clearence");
		graphNameDictionary.put(Utils.getResource(getActivity(), "Tackles"), "# Tackle");
		graphNameDictionary.put(Utils.getResource(getActivity(), "Duels"), "# Duel won");

		// The " %" suffix is part of the key and must match the name given to the passing graph
		// below.
		graphNameDictionary.put(Utils.getResource(getActivity(), "PassesCompletion") + " %", "% Passes completion");
		graphNameDictionary.put(Utils.getResource(getActivity(), "PassesOwnHalf"), "% passes own half");
		graphNameDictionary.put(Utils.getResource(getActivity(), "PassesOppHalf"), "# Passes Opposition Half");
		graphNameDictionary.put(Utils.getResource(getActivity(), "CrossingAccuracy") + " %", "% crossing success");

		graphNameDictionary.put(Utils.getResource(getActivity(), "ChancesCreated"), "# Chances created");
		graphNameDictionary.put(Utils.getResource(getActivity(), "ShootsAccuracy") + " %", "# shooting accuracy %");
		graphNameDictionary.put(Utils.getResource(getActivity(), "GoalsOverTotalShoots") + " %", "# goals/shots %");

		allElements.add(Utils.getResource(getActivity(), "Defense"));
		HorizontalBarGraph defense = new HorizontalBarGraph();
		defense.setGraphName(Utils.getResource(getActivity(), "Interceptions"));
		defenseGraph.add(defense);

		defense = new HorizontalBarGraph();
		defense.setGraphName(Utils.getResource(getActivity(), "Clearances"));
		defenseGraph.add(defense);

		defense = new HorizontalBarGraph();
		defense.setGraphName(Utils.getResource(getActivity(), "Tackles"));
		defenseGraph.add(defense);

		defense = new HorizontalBarGraph();
		defense.setGraphName(Utils.getResource(getActivity(), "Duels"));
		defenseGraph.add(defense);

		allElements.addAll(defenseGraph);		

		allElements.add(Utils.getResource(getActivity(), "Passing"));
		HorizontalBarGraph passing =  new HorizontalBarGraph();
		passing.setGraphName(Utils.getResource(getActivity(), "PassesCompletion" ) + " %");
		passingGraph.add(passing);

		passing = new HorizontalBarGraph();
		passing.setGraphName(Utils.getResource(getActivity(), "PassesOwnHalf"));
		passingGraph.add(passing);

		passing = new HorizontalBarGraph();
		passing.setGraphName(Utils.getResource(getActivity(), "PassesOppHalf"));
		passingGraph.add(passing);

		passing = new HorizontalBarGraph();
		passing.setGraphName(Utils.getResource(getActivity(), "CrossingAccuracy" ) + " %");
		passingGraph.add(passing);

		allElements.addAll(passingGraph);

		allElements.add(Utils.getResource(getActivity(), "Offense"));
		HorizontalBarGraph offense =  new HorizontalBarGraph();
		offense.setGraphName(Utils.getResource(getActivity(), "ChancesCreated" ));
		offensiveGraph.add(offense);

		offense = new HorizontalBarGraph();
		offense.setGraphName(Utils.getResource(getActivity(), "ShootsAccuracy" ) + " %");
		offensiveGraph.add(offense);

		offense = new HorizontalBarGraph();
		offense.setGraphName(Utils.getResource(getActivity(), "GoalsOverTotalShoots" ) + " %");
		offensiveGraph.add(offense);

		allElements.addAll(offensiveGraph);
	}

	/**
	 * Adds 16 graphs with no section headers. Each name must match a branch of
	 * searchStatValueBasket, or its bars get 0.
	 */
	private void initBasketStats() {

		HorizontalBarGraph graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Points"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "FreeShots"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "FreeShotsScore"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "TwoPointsShots"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "TwoPointsShotsScore"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "ThreePointsShots"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "ThreePointsShotsScore"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "OffensiveRebounds"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "DefensiveRebounds"));
		allElements.add(graph);


		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "TotalRebounds"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Assists"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Turnovers"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Steals"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Blocks"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "RecivedFouls"));
		allElements.add(graph);

		graph = new HorizontalBarGraph();
		graph.setGraphName(Utils.getResource(getContext(), "Fouls"));
		allElements.add(graph);

	}


	/**
	 * Starts the request or requests for the chosen sport. loading and errorView must already be
	 * set by the subclass.
	 */
	protected void loadStatData(){
		errorView.setVisibility(View.GONE);

		if(football){
			// One request returns the stats of every team in the competition.
			String idRequest = DigitalPlatformClient.getInstance().getFootballLiveMatchHandler().getFootballLiveMatchSeasonCompetitionStatistics(getActivity(), seasonId, competitionId, LanguageUtils.getLanguage(getActivity()), new ServiceResponseListener<List<LiveFootBallSeasonCompetitionStat>>() {

				@Override
				public void onResponse(
						List<LiveFootBallSeasonCompetitionStat> response) {


					// Each graph gets one bar per team, so with 20 teams each of the 11 graphs
					// gets 20 items. Header strings are skipped.
					if(response != null)
					for(Object object : allElements){
						if(object instanceof HorizontalBarGraph){
							for(LiveFootBallSeasonCompetitionStat stat : response){
								HorizontalBarItem item = new HorizontalBarItem();
								Double itemValue = searchStatValueFootball(((HorizontalBarGraph) object).getGraphName(), stat);
								item.setTitle(stat.getTeamName());
								item.setValue(itemValue);
								// Marks the bar of the team this screen is for, so that it stays
								// visible.
								if(stat.getIdTeam().equals(teamId))
									item.setShowAlways(true);
								else
									item.setShowAlways(false);
								((HorizontalBarGraph) object).addItem(item);
							}
						}

					}


					loading.setVisibility(View.GONE);

					// An empty or null response clears the rendered rows and shows the not-found
					// message instead of the graphs.
					if(response == null || response.size()==0){
						emptyData();
						errorView.setMessageById("ResultsNotFound");
						errorView.setVisibility(View.VISIBLE);
					}else				
						showData();
				}			


				@Override
				public void onError(DigitalPlatformClientException e) {
					// On failure no bars are added and only the generic error is shown.
					errorView.setMessageById("ErrorGeneric");
					errorView.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
				}
			});
			idRequests.add(idRequest); 
		} else{
			// Basketball sends one request per competition, and the counter gathers their replies.
			loadedStatsCompetitions =0;
			for(final String idCompetition : hashNameCompetitionId.keySet()){
				String idRequest = DigitalPlatformClient.getInstance().getBasketLiveMatchHandler().getTeamStatsBySeasonAndCompetition(getContext(), seasonId, idCompetition, teamId, new ServiceResponseListener<BasketSeasonCompetitionTeamStatistics>() {

					@Override
					public void onResponse(BasketSeasonCompetitionTeamStatistics response) {

						// Each competition adds one bar per graph, titled with the competition
						// name. With two competitions, every graph ends with two bars, in the
						// order the replies arrive.
						if(response!=null){
							for(Object object : allElements){

								if(object instanceof HorizontalBarGraph){

									HorizontalBarItem item = new HorizontalBarItem();
									item.setTitle(hashNameCompetitionId.get(idCompetition));
									item.setValue(searchStatValueBasket(((HorizontalBarGraph) object).getGraphName(), response));
									((HorizontalBarGraph) object).addItem(item);

								}

							}
						}

						loadedStatsCompetitions++;
						// showData runs once, after every request has answered. With three
						// competitions and one error, it runs after the third callback, and the
						// failed competition simply has no bars.
						if(loadedStatsCompetitions == hashNameCompetitionId.keySet().size()){
							loading.setVisibility(View.GONE);
							showData();
						}
					}


					@Override
					public void onError(DigitalPlatformClientException e) {
						// An error still counts as finished, so a failing competition does not
						// hold back showData.
						loadedStatsCompetitions++;
						if(loadedStatsCompetitions == hashNameCompetitionId.keySet().size()){
							loading.setVisibility(View.GONE);
							showData();
						}
					}
				});

				idRequests.add(idRequest);
			}
		}

	}

	/**
	 * Picks the statistic by comparing the graph name with each localized label in turn, ignoring
	 * case. Mixing int branches with a Double makes the whole conditional a double, which is boxed
	 * on return; a name that matches no label gives 0. Total rebounds are defensive plus
	 * offensive, each taken as 0 when null, so 20 and 8 give 28.0.
	 */
	private Double searchStatValueBasket(String graphType, BasketSeasonCompetitionTeamStatistics stats){

		return graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Points")) ? 
				stats.getTotalPoints().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "FreeShots")) ? 
						stats.getTotalFreeShots().intValue():graphType.equalsIgnoreCase(Utils.getResource(getContext(), "FreeShotsScore")) ? 
								stats.getTotalFreeShotsScored().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "TwoPointsShots")) ? 
										stats.getTotalTwoPointShots().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "TwoPointsShotsScore")) ? 
												stats.getTotalTwoPointShotsScored().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "ThreePointsShots")) ? 
														stats.getTotalThreePointShots().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "ThreePointsShotsScore")) ? 
																stats.getTotalThreePointShotsScored().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "OffensiveRebounds")) ? 
																		stats.getTotalOffensiveRebounds().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "DefensiveRebounds")) ? 
																				stats.getTotalDefensiveRebouns().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "TotalRebounds")) ? 
																						((stats.getTotalDefensiveRebouns()!=null?stats.getTotalDefensiveRebouns().intValue():0)
																								+(stats.getTotalOffensiveRebounds()!=null?stats.getTotalOffensiveRebounds().intValue():0)): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Assists")) ? 
																										stats.getTotalAssists().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Turnovers")) ? 
																												stats.getTotalTurnovers().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Steals")) ? 
																														stats.getTotalSteals().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Blocks")) ? 
																																stats.getTotalBlocks().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "RecivedFouls")) ? 
																																		stats.getTotalRecivedFouls().intValue(): graphType.equalsIgnoreCase(Utils.getResource(getContext(), "Fouls")) ? 
																																				stats.getTotalPersonalFouls().intValue(): Double.valueOf(0);
	}

	/**
	 * Translates the graph name through graphNameDictionary and returns the value of the first
	 * statistic whose type matches, ignoring case. A name missing from the dictionary, or a type
	 * absent from the team's list, gives 0.0.
	 */
	private Double searchStatValueFootball(String graphType, LiveFootBallSeasonCompetitionStat stats){
		String type = graphNameDictionary.get(graphType);
		if(type!=null){
			for(StatisticType stat : stats.getStatistics()){
				if(stat.getType().equalsIgnoreCase(type)){
					return stat.getValue();
				}
			}
		}
		return 0.0;
	}


	/**
	 * Called once the graphs are filled, to render allElements.
	 */
	protected abstract void showData();
	/**
	 * Called when the football response is empty, to remove the rendered rows.
	 */
	protected abstract void emptyData();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Asks ServiceHandler to cancel each request recorded in idRequests, since their callbacks
		// touch loading and errorView.
		for(String idRequest: idRequests)
			ServiceHandler.cancelTask(idRequest);
	}

}
