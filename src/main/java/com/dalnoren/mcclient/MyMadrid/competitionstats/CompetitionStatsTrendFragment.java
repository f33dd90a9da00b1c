/*
 * Base fragment that fetches a team's per-match statistics for one season and competition and
 * sorts them into chart series that subclasses draw. getInstance picks the tablet or phone
 * subclass. onCreate reads the ids from the arguments and builds three structures: a map from
 * lowercase statistic type names to localized labels, the ordered group names with the ordered
 * labels inside each group, and an empty list of values per label. loadStatData requests the data,
 * sorts the matches by match day, appends each value to the series whose label matches its type,
 * and then calls the subclass's showData. Subclasses must bind loading and error before calling
 * loadStatData, since the error callback uses them.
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
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.footballlivematch.LiveFootBallSeasonCompetitionTeamStat;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public abstract class CompetitionStatsTrendFragment extends Fragment {
	
	/**
	 * Request ids, filled from the arguments in onCreate; they stay null if the fragment has no
	 * arguments.
	 */
	String teamId, competitionId, seasonId;
	ProgressBar loading;
	ErrorView error;
	/**
	 * Id returned by the platform client for the pending statistics request, kept so a subclass
	 * can cancel it.
	 */
	String requestId;
	
	/**
	 * Group names in display order; the phone subclass also uses each name as a resource key for
	 * its localized header.
	 */
	ArrayList<String> trendGroupsOredered = new ArrayList<String>();
	/**
	 * Localized labels of each group in display order, needed because the inner maps of statistics
	 * have no order.
	 */
	HashMap<String, ArrayList<String>> orderInsideGroups = new HashMap<String, ArrayList<String>>();
	/**
	 * Maps group name to label to values, with one value per match that reported that statistic,
	 * in match day order.
	 */
	HashMap<String, HashMap<String, ArrayList<Double>>> statistics = new HashMap<String, HashMap<String,ArrayList<Double>>>();
	/**
	 * Keys are server type names in lowercase; each value must equal a label used as a key in
	 * statistics character for character, or values of that type are dropped.
	 */
	HashMap<String, String> graphNameDictionary = new HashMap<String, String>();
	
	/**
	 * Chooses the subclass by device type; the context is only used for that check.
	 */
	public static CompetitionStatsTrendFragment getInstance(Context c, String teamId, String competitionId, String seasonId) {
		CompetitionStatsTrendFragment f = null;
    	if (Utils.isTablet(c)) {
    		f = CompetitionStatsTrendTabletFragment.getInstance(teamId, competitionId, seasonId);
    	} else {
    		f = CompetitionStatsTrendPhoneFragment.getInstance(teamId, competitionId, seasonId);
    	}
    	return f;
    }
	
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	if (getArguments() != null) {    		
    		// Bundle.getString with a default also returns the default when the key holds null, so
    		// a null id passed to a factory falls back to the configured team, competition or
    		// season.
    		teamId = getArguments().getString("EXTRA_TEAM", AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId());
    		competitionId = getArguments().getString("EXTRA_COMPETITION", AppConfigurationHandler.getInstance().getLigaBBVAId());
    		seasonId = getArguments().getString("EXTRA_SEASON", AppConfigurationHandler.getInstance().getSeason(getContext()));
    	}
    	
    	// Keys are lowercased here and the server type is lowercased on lookup, so matching
    	// ignores case.
    	graphNameDictionary.put("# Interceptions".toLowerCase(), Utils.getResource(getActivity(), "Interceptions"));
    	graphNameDictionary.put("# Clearence".toLowerCase(), Utils.getResource(getActivity(), "Clearances"));
    	graphNameDictionary.put("# Tackle".toLowerCase(), Utils.getResource(getActivity(), "Tackles"));
    	graphNameDictionary.put("% Duel won".toLowerCase(), Utils.getResource(getActivity(), "Duels") + " %");
    	graphNameDictionary.put("# Recoveries".toLowerCase(), Utils.getResource(getActivity(), "Recoveries"));
    	graphNameDictionary.put("% Passes completion".toLowerCase(), Utils.getResource(getActivity(), "PassesCompletion") + " %");
    	graphNameDictionary.put("# Total crosses".toLowerCase(), Utils.getResource(getActivity(), "TotalCrosses"));
    	graphNameDictionary.put("# Total passes".toLowerCase(), Utils.getResource(getActivity(), "TotalPasses"));
    	graphNameDictionary.put("% Passes on final third".toLowerCase(), Utils.getResource(getActivity(), "PassesFinalThird") + " %");
    	graphNameDictionary.put("% Passes on to opp half".toLowerCase(), Utils.getResource(getActivity(), "PassesOppHalf") + " %");
    	graphNameDictionary.put("% Crossing accuracy".toLowerCase(), Utils.getResource(getActivity(), "CrossingAccuracy") + " %");
    	graphNameDictionary.put("# Goal assist".toLowerCase(), Utils.getResource(getActivity(), "GoalAssist"));
    	graphNameDictionary.put("# Chances created".toLowerCase(), Utils.getResource(getActivity(), "ChancesCreated"));
    	graphNameDictionary.put("# Total shoots".toLowerCase(), Utils.getResource(getActivity(), "TotalShoots"));
    	graphNameDictionary.put("% Shoots accuracy".toLowerCase(), Utils.getResource(getActivity(), "ShootingAccuracy") + " %");
    	graphNameDictionary.put("% Goals over total shoots".toLowerCase(), Utils.getResource(getActivity(), "GoalsOverTotalShoots") + " %");
    	graphNameDictionary.put("# Total assists".toLowerCase(), Utils.getResource(getActivity(), "TotalAssists"));
    	graphNameDictionary.put("# Total dribbles".toLowerCase(), Utils.getResource(getActivity(), "TotalDribbles"));
    	graphNameDictionary.put("% Dribbles success".toLowerCase(), Utils.getResource(getActivity(), "DribblesSuccess") + " %");
    	
    	// Cleared so a second onCreate does not append duplicate groups or labels; statistics
    	// needs no clear because each put below swaps in a fresh group map with empty lists.
    	trendGroupsOredered.clear();
    	orderInsideGroups.clear();
    	
    	// Each label is added to the order list and given an empty series in one step, so both
    	// structures hold the same labels, built from the same resource keys and suffixes as the
    	// dictionary above.
    	trendGroupsOredered.add("Defense");
    	orderInsideGroups.put("Defense", new ArrayList<String>());
    	statistics.put("Defense", new HashMap<String, ArrayList<Double>>());
    	
    	orderInsideGroups.get("Defense").add(Utils.getResource(getActivity(), "Interceptions"));
    	statistics.get("Defense").put(Utils.getResource(getActivity(), "Interceptions"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Defense").add(Utils.getResource(getActivity(), "Clearances"));
    	statistics.get("Defense").put(Utils.getResource(getActivity(), "Clearances"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Defense").add(Utils.getResource(getActivity(), "Tackles"));
    	statistics.get("Defense").put(Utils.getResource(getActivity(), "Tackles"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Defense").add(Utils.getResource(getActivity(), "Duels") + " %");
    	statistics.get("Defense").put(Utils.getResource(getActivity(), "Duels") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Defense").add(Utils.getResource(getActivity(), "Recoveries"));
    	statistics.get("Defense").put(Utils.getResource(getActivity(), "Recoveries"), new ArrayList<Double>());
    	
    	trendGroupsOredered.add("Passing");
    	orderInsideGroups.put("Passing", new ArrayList<String>());
    	statistics.put("Passing", new HashMap<String, ArrayList<Double>>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "PassesCompletion") + " %");
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "PassesCompletion") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "TotalCrosses"));
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "TotalCrosses"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "TotalPasses"));
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "TotalPasses"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "PassesFinalThird") + " %");
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "PassesFinalThird") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "PassesOppHalf") + " %");
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "PassesOppHalf") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "CrossingAccuracy") + " %");
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "CrossingAccuracy") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Passing").add(Utils.getResource(getActivity(), "GoalAssist"));
    	statistics.get("Passing").put(Utils.getResource(getActivity(), "GoalAssist"), new ArrayList<Double>());
    	
    	trendGroupsOredered.add("Offense");
    	orderInsideGroups.put("Offense", new ArrayList<String>());
    	statistics.put("Offense", new HashMap<String, ArrayList<Double>>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "ChancesCreated"));
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "ChancesCreated"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "ShootingAccuracy") + " %");
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "ShootingAccuracy") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "TotalShoots"));
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "TotalShoots"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "GoalsOverTotalShoots") + " %");
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "GoalsOverTotalShoots") + " %", new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "TotalAssists"));
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "TotalAssists"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "TotalDribbles"));
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "TotalDribbles"), new ArrayList<Double>());
    	
    	orderInsideGroups.get("Offense").add(Utils.getResource(getActivity(), "DribblesSuccess") + " %");
    	statistics.get("Offense").put(Utils.getResource(getActivity(), "DribblesSuccess") + " %", new ArrayList<Double>());
    }
	
	/**
	 * Subclass hook for teardown; the phone version cancels the pending request.
	 */
	public abstract void onDettach();
	
	/**
	 * Draws the filled series; it is called only from the success path of loadStatData.
	 */
	protected abstract void showData();
	
	protected void loadStatData() {
		// A request is sent only for the football sport type; for any other type nothing is
		// requested and showData is never called.
		if (SettingsHandler.getSportType(getActivity()) == SportType.FOOTBALL.intValue()) {
			requestId = DigitalPlatformClient.getInstance().getFootballLiveMatchHandler().getFootballLiveMatchSeasonCompetitionTeamStatistics(getActivity(), seasonId, competitionId, teamId, LanguageUtils.getLanguage(getActivity()), new ServiceResponseListener<ArrayList<LiveFootBallSeasonCompetitionTeamStat>>() {
				
				@Override
				public void onResponse(ArrayList<LiveFootBallSeasonCompetitionTeamStat> response) {
					
					// Match days arrive as strings and are compared as integers, so day 10 sorts
					// after day 9; a match day that is not an integer makes parseInt throw.
					Collections.sort(response, new Comparator<LiveFootBallSeasonCompetitionTeamStat>() {
						
						@Override
						public int compare(LiveFootBallSeasonCompetitionTeamStat lhs,
								LiveFootBallSeasonCompetitionTeamStat rhs) {
							return Integer.parseInt(lhs.getMatchDay()) < Integer.parseInt(rhs.getMatchDay()) ? -1 
									: Integer.parseInt(lhs.getMatchDay()) > Integer.parseInt(rhs.getMatchDay()) ? 1 : 0; 
						}
					});
					
					for (LiveFootBallSeasonCompetitionTeamStat matchStat : response) {
						for (StatisticType stat : matchStat.getStatistics()) {
							// A type missing from the dictionary gives a null label, which no
							// group map contains, so that value is skipped.
							String type = graphNameDictionary.get(stat.getType().toLowerCase());

							// The value goes into every group that holds the label, and since each
							// label sits in one group it is stored once. A match that lacks a
							// statistic adds no point to that series, so series can differ in
							// length.
							for (String keyGroup : statistics.keySet()) {
								if (statistics.get(keyGroup).containsKey(type)) {
									statistics.get(keyGroup).get(type).add(stat.getValue());
								}
							}
						}
					}

					// Runs only after every series is filled; the subclass turns them into views.
					showData();
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					// The progress bar is hidden and the error view shown; showData is not called
					// and the series stay empty.
					loading.setVisibility(View.GONE);
					error.setVisibility(View.VISIBLE);
				}
			});
		} else if (SettingsHandler.getSportType(getActivity()) == SportType.BASKET.intValue()) {
			
		}
	}
	
    

}
