/*
 * Shows, for one player, how the team's players rank on season statistics in a competition chosen
 * from a spinner, with subclasses doing the actual drawing. The constructor fills the spinner from
 * the team's competitions, keeping only six configured ids, and loads the first one. Each load
 * goes through loadTeamStatistics, which first rebuilds the empty graphs with initGraphs and then
 * asks the football or basket service, depending on the sport type setting. The callback fills
 * every HorizontalBarGraph in allElements with one bar per player and hands off to
 * showRankingGraphs or clearRankingGraphs. A request counter makes callbacks from older loads do
 * nothing, and the player's background image is fetched on its own.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.competitionstats.StatisticsFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraph;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarItem;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketSeasonCompetitionPlayerStatistics;
import com.microsoft.mdp.sdk.model.calendar.Competition;
import com.microsoft.mdp.sdk.model.footballlivematch.LiveFootBallSeasonCompetitionTeamPlayersStat;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;
import com.microsoft.mdp.sdk.model.player.Player;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class StatsPlaceholderItem extends RelativeLayout {
	protected ViewGroup root;
	protected Spinner spinner;
	protected ProgressBar loading;
	protected ErrorView errorView;
	protected ImageView playerBackground;
	protected static String MINS_PLAYED = "# Mins played";
	protected Double minutesPlayed = 0.0;
	/**
	 * Backing list of the spinner adapter, which reads this list directly, so any change must be
	 * followed by notifyDataSetChanged.
	 */
	protected final List<Competition> spinnerData = new ArrayList<>();
	/**
	 * Maps each football graph title, built exactly as in initGraphsFootball (including any " %"
	 * suffix), to the StatisticType type label that searchStatValueFootball looks for.
	 */
	protected HashMap<String, String> graphNameDictionary2 = new HashMap<>();
	/**
	 * Ordered display list; for football it mixes String section headers with graphs, for basket
	 * it holds only graphs. Only the HorizontalBarGraph entries get values.
	 */
	protected List<Object> allElements = new ArrayList<>();
	/**
	 * Football-only groupings that hold the same graph instances also added to allElements, so
	 * filling allElements fills these too.
	 */
	protected ArrayList<HorizontalBarGraph> defenseGraph = new ArrayList<>();
	protected ArrayList<HorizontalBarGraph> passingGraph = new ArrayList<>();
	protected ArrayList<HorizontalBarGraph> offensiveGraph = new ArrayList<>();
	/**
	 * Id of the competition currently shown; changePlayer reloads with it and the spinner listener
	 * sends it to tracking as the previous value.
	 */
	protected String previousIdCompetition = null;
	protected String idPlayer;
	protected final ArrayAdapter spinnerAdapter;
	/**
	 * Incremented on every loadTeamStatistics call; each callback keeps the value it started with
	 * and drops its response if a newer load has begun.
	 */
	private int statsRequestId = 0;


	/**
	 * Builds the view, starts the competition request, wires the spinner and starts the background
	 * image request. The listener is notified only of competitions the user picks, not of the
	 * first one loaded.
	 */
	public StatsPlaceholderItem(Context context, final String idPlayer, final StatisticsFragment.CompetitionListener listener) {
		super(context);
		// Inflating with this as the parent attaches the layout to this view and returns this
		// view, so root is the item itself.
		root = (ViewGroup) inflate(context, R.layout.item_player_stats, this);
		spinner = (Spinner) root.findViewById(R.id.stats_spinner);
		loading = (ProgressBar) root.findViewById(R.id.loading);
		errorView = (ErrorView) root.findViewById(R.id.error);
		playerBackground = (ImageView) root.findViewById(R.id.player_background);
		this.idPlayer = idPlayer;
		// The adapter shows each Competition through its toString and shares spinnerData, so
		// competitions added later appear after a notify.
		spinnerAdapter = new ArrayAdapter<Competition>(getContext(), R.layout.simple_spinner_item, spinnerData);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		initMaps();

		// Fetches all the team's competitions for the configured season in the app language. The
		// spinner stays empty until the answer arrives.
		DigitalPlatformClient.getInstance().getCalendarHandler().getCompetitionsByTeam(getContext(), AppConfigurationHandler.getInstance().getSeason(getContext()), AppConfigurationHandler.getInstance().getTeamId(getContext()),
				LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<List<Competition>>() {

					@Override
					public void onResponse(List<Competition> response) {
						for (Competition c : response) {
							// Keeps a competition only if its id equals one of the six configured
							// competition ids, in the order the service returns them; others are
							// left out of the spinner.
							if (c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getChampionsLeagueId())
									|| c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getCopaDelReyId())
									|| c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getLigaBBVAId())
									|| c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getLigaEndesaId())
									|| c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getEuroLigaId())
									|| c.getIdCompetition().equals(AppConfigurationHandler.getInstance().getSupercopaId())) {
								spinnerData.add(c);
							}
						}

						// With no matching competition there is nothing to load, so the spinner
						// stays empty and "ResultsNotFound" is shown.
						if (spinnerData.size() == 0) {
							loading.setVisibility(View.GONE);
							errorView.setMessageById("ResultsNotFound");
							errorView.setVisibility(View.VISIBLE);
						} else {
							spinnerAdapter.notifyDataSetChanged();
							// Setting the tag to 0 before setSelection(0) makes the listener treat
							// position 0 as already handled, so the first competition is loaded
							// once by the explicit changeCompetition call below.
							spinner.setTag(0);
							spinner.setSelection(0);
							previousIdCompetition = spinnerData.get(0).getIdCompetition();
							changeCompetition(previousIdCompetition);
						}
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
						// Hides the spinner progress and shows the error view with whatever
						// message it already holds.
						loading.setVisibility(View.GONE);
						errorView.setVisibility(View.VISIBLE);
					}
				});
		// Tag -1 means the competitions are not loaded yet; the listener ignores every selection
		// while the tag is -1.
		spinner.setTag(-1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The tag holds the last handled position. For example, with tag 0 picking
				// position 2 tracks the change, notifies the listener, reloads and stores 2;
				// selecting 2 again then does nothing.
				int tagged = (int) spinner.getTag();
				if (tagged != -1 && tagged != position) {
					String idCompetition = ((Competition) spinner.getItemAtPosition(position)).getIdCompetition();
					// Records the switch from the competition shown so far to the new one, before
					// previousIdCompetition is overwritten.
					BITracker.trackBusinessNavigationAtOnce("PlayerStats_CompetitionSelected", "Stats", "PlayerStats", null, previousIdCompetition, null, "Stats", null, null, idCompetition);
					previousIdCompetition = idCompetition;
					if (listener != null) {
						listener.competitionChanged(idCompetition);
					}

					changeCompetition(idCompetition);
					spinner.setTag(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Runs alongside the competition request; neither waits for the other.
		loadBackgroundImage();
	}


	/**
	 * Fetches the player and loads the first MediaContent whose type is 0 into playerBackground.
	 * If no item matches or the call fails, the current background is left as it is.
	 */
	private void loadBackgroundImage() {
		DigitalPlatformClient
				.getInstance()
				.getPlayersHandler()
				.getPlayer(getContext(), AppConfigurationHandler.getInstance().getTeamId(getContext()), idPlayer,
						LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<Player>() {

							@Override
							public void onResponse(Player response) {
								for (MediaContent c : response.getContent()) {
									if (c.getType().intValue() == 0) {
										ImagesHandler.INSTANCE.loadImage(getContext(), c.getImageUrl(), playerBackground);
										break;
									}
								}
							}

							@Override
							public void onError(DigitalPlatformClientException e) {

							}
						});
	}


	/**
	 * Registers the football title-to-type pairs. Percent graphs add " %" to the key, so a key
	 * only matches if initGraphsFootball builds the title the same way.
	 */
	private void initMaps() {
		graphNameDictionary2.put(Utils.getResource(getContext(), "Interceptions"), "# Interceptions");
		graphNameDictionary2.put(Utils.getResource(getContext(), "Clearances"), "# Clearence");
		graphNameDictionary2.put(Utils.getResource(getContext(), "Tackles"), "# Tackle");
		graphNameDictionary2.put(Utils.getResource(getContext(), "Duels"), "# Duel won");
		graphNameDictionary2.put(Utils.getResource(getContext(), "PassesCompletion") + " %", "% Passes completion");
		graphNameDictionary2.put(Utils.getResource(getContext(), "PassesOwnHalf"), "% passes own half");
		graphNameDictionary2.put(Utils.getResource(getContext(), "PassesOppHalf"), "# Passes Opposition Half");
		graphNameDictionary2.put(Utils.getResource(getContext(), "CrossingAccuracy") + " %", "% crossing success");
		graphNameDictionary2.put(Utils.getResource(getContext(), "ChancesCreated"), "# Chances created");
		graphNameDictionary2.put(Utils.getResource(getContext(), "ShootsAccuracy") + " %", "# shooting accuracy %");
		graphNameDictionary2.put(Utils.getResource(getContext(), "GoalsOverTotalShoots") + " %", "# goals/shots %");

	}


	/**
	 * Launch the service call to change competition
	 */
	protected void changeCompetition(final String idCompetition) {
		// Shows progress before loading. In this class the success path does not hide it again, so
		// that is up to showRankingGraphs.
		errorView.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		loadTeamStatistics(idCompetition);
	}

	/**
	 * Switch to another player and reload its statistics and background
	 */
	public void changePlayer(final String idPlayer) {
		// Keeps the selected competition and reloads both the ranking and the background for the
		// new player id.
		errorView.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		this.idPlayer = idPlayer;
		loadTeamStatistics(previousIdCompetition);
		loadBackgroundImage();
	}

	/**
	 * Obtain the team statistics from football or basket
	 */
	protected void loadTeamStatistics(final String idCompetition) {
		// Rebuilding the graphs first throws away the bars from the previous load, so callbacks
		// add to empty graphs instead of piling up bars.
		initGraphs();
		final int requestId = ++statsRequestId;
		// Sport type 1 requests football statistics and 2 requests basket. For any other value no
		// request is made and progress stays visible, although initGraphs has already built the
		// basket graphs.
		if (SettingsHandler.getSportType(getContext()) == 1) {
			DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchSeasonCompetitionTeamPlayersStatistics(getContext(), AppConfigurationHandler.getInstance().getSeason(getContext()), idCompetition,
							AppConfigurationHandler.getInstance().getTeamId(getContext()), LanguageUtils.getLanguage(getContext()),
							new ServiceResponseListener<List<LiveFootBallSeasonCompetitionTeamPlayersStat>>() {

								@Override
								public void onResponse(List<LiveFootBallSeasonCompetitionTeamPlayersStat> responseFull) {
									// A response for an older competition or player is dropped, so
									// it cannot overwrite the graphs of the newest load.
									if (requestId != statsRequestId) {
										return;
									}
									// Every graph is checked against every player. For example,
									// for "Tackles" with players valued 4, 0 and 2, where the
									// second is idPlayer, all three get bars: the first and third
									// because their value is above zero, and the second only
									// because it is the current player.
									for (Object object : allElements) {
										if (object instanceof HorizontalBarGraph) {
											for (LiveFootBallSeasonCompetitionTeamPlayersStat stat : responseFull) {
												Double itemValue = searchStatValueFootball(((HorizontalBarGraph) object).getGraphName(), stat);
												// A player with a zero value is shown only if it is
												// the current player, so the selected player always
												// has a bar in every ranking.
												if (itemValue > 0.0 || stat.getIdPlayer().equals(idPlayer)) {
													HorizontalBarItem item = new HorizontalBarItem();
													item.setTitle(stat.getPlayerName());
													item.setValue(itemValue);
													if (stat.getIdPlayer().equals(idPlayer)) {
														// Marks the current player's bar so the graph shows
														// it whatever its rank.
														item.setShowAlways(true);
													} else {
														item.setShowAlways(false);
													}
													((HorizontalBarGraph) object).addItem(item);
												}
											}
										}

									}
									// An empty list means no player data for this competition, so
									// the graphs are cleared and a not-found message is shown
									// instead of empty rankings.
									if (responseFull != null && responseFull.size() == 0) {
										clearRankingGraphs();
										loading.setVisibility(View.GONE);
										errorView.setMessageById("ResultsNotFound");
										errorView.setVisibility(View.VISIBLE);
									} else {
										showRankingGraphs();
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									// On failure the graphs stay as initGraphs left them, with no
									// bars, and the generic error is shown.
									loading.setVisibility(View.GONE);
									errorView.setMessageById("ErrorGeneric");
									errorView.setVisibility(View.VISIBLE);
								}
							});

		} else if (SettingsHandler.getSportType(getContext()) == 2) {
			// The basket call uses the same season, competition and team but no language.
			DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getTeamPlayerStatsBySeasonAndCompetition(getContext(), AppConfigurationHandler.getInstance().getSeason(getContext()), idCompetition,
							AppConfigurationHandler.getInstance().getTeamId(getContext()),
							new ServiceResponseListener<List<BasketSeasonCompetitionPlayerStatistics>>() {

								@Override
								public void onResponse(List<BasketSeasonCompetitionPlayerStatistics> responseFull) {
									if (requestId != statsRequestId) {
										return;
									}
									// Same filling rule as football: a bar for each positive
									// value, plus the current player's bar every time.
									for (Object graph : allElements) {
										if (graph instanceof HorizontalBarGraph) {
											for (BasketSeasonCompetitionPlayerStatistics stat : responseFull) {
												Double itemValue = searchStatValueBasket(((HorizontalBarGraph) graph).getGraphName(), stat);
												if (itemValue > 0.0 || stat.getIdPlayer().equals(idPlayer)) {
													HorizontalBarItem item = new HorizontalBarItem();
													item.setTitle(stat.getPlayerName());
													item.setValue(itemValue);
													if (stat.getIdPlayer().equals(idPlayer)) {
														item.setShowAlways(true);
													} else {
														item.setShowAlways(false);
													}
													((HorizontalBarGraph) graph).addItem(item);
												}
											}
										}
									}
									if (responseFull != null && responseFull.size() == 0) {
										clearRankingGraphs();
										loading.setVisibility(View.GONE);
										errorView.setMessageById("ResultsNotFound");
										errorView.setVisibility(View.VISIBLE);
									} else {
										showRankingGraphs();
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									loading.setVisibility(View.GONE);
									errorView.setMessageById("ErrorGeneric");
									errorView.setVisibility(View.VISIBLE);
								}
							});

		}

	}


	/**
	 * Finds the graph by comparing its title without regard to case against each localized
	 * resource, checking them in order. A missing count counts as 0, and an unknown title gives
	 * 0.0, which adds bars only for the current player.
	 */
	private Double searchStatValueBasket(String graphName, BasketSeasonCompetitionPlayerStatistics stats) {
		Double result;
		if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Points"))) {
			result = (double) (stats.getTotalPoints() != null ? stats.getTotalPoints() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "FreeShots"))) {
			result = (double) (stats.getTotalFreeShots() != null ? stats.getTotalFreeShots() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "FreeShotsScore"))) {
			result = (double) (stats.getTotalFreeShotsScored() != null ? stats.getTotalFreeShotsScored() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "TwoPointsShots"))) {
			result = (double) (stats.getTotalTwoPointShots() != null ? stats.getTotalTwoPointShots() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "TwoPointsShotsScore"))) {
			result = (double) (stats.getTotalTwoPointShotsScored() != null ? stats.getTotalTwoPointShotsScored() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "ThreePointsShots"))) {
			result = (double) (stats.getTotalThreePointShots() != null ? stats.getTotalThreePointShots() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "ThreePointsShotsScore"))) {
			result = (double) (stats.getTotalThreePointShotsScored() != null ? stats.getTotalThreePointShotsScored() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "OffensiveRebounds"))) {
			result = (double) (stats.getTotalOffensiveRebounds() != null ? stats.getTotalOffensiveRebounds() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "DefensiveRebounds"))) {
			result = (double) (stats.getTotalDefensiveRebounds() != null ? stats.getTotalDefensiveRebounds() : 0);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "TotalRebounds"))) {
			// Total rebounds is computed, not read: with defensive 5 and offensive missing the
			// result is 5.0.
			int defensive = stats.getTotalDefensiveRebounds() != null ? stats.getTotalDefensiveRebounds() : 0;
			int offensive = stats.getTotalOffensiveRebounds() != null ? stats.getTotalOffensiveRebounds() : 0;
			result = (double) (defensive + offensive);
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Assists"))) {
			// The int 0 in the other branch is widened to double, so a missing value gives 0.0.
			result = stats.getTotalAssits() != null ? (double) stats.getTotalAssits() : 0;
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Turnovers"))) {
			result = stats.getTotalTurnovers() != null ? (double) stats.getTotalTurnovers() : 0;
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Steals"))) {
			result = stats.getTotalSteals() != null ? (double) stats.getTotalSteals() : 0;
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Blocks"))) {
			result = stats.getTotalBlocks() != null ? (double) stats.getTotalBlocks() : 0;
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "RecivedFouls"))) {
			result = stats.getTotalRecivedFouls() != null ? (double) stats.getTotalRecivedFouls() : 0;
		} else if (graphName.equalsIgnoreCase(Utils.getResource(getContext(), "Fouls"))) {
			result = stats.getTotalPersonalFouls() != null ? (double) stats.getTotalPersonalFouls() : 0;
		} else {
			result = 0.0;
		}
		return result;
	}


	/**
	 * Turns the graph title into a type label through graphNameDictionary2, then takes the value
	 * of the first statistic whose type matches it without regard to case. For example, the
	 * "Tackles" title maps to "# Tackle", and an entry "# tackle" with value 7 gives 7.0. An
	 * unknown title, or no matching entry, gives 0.
	 */
	private Double searchStatValueFootball(String graphName, LiveFootBallSeasonCompetitionTeamPlayersStat stat) {
		Double result = Double.valueOf(0);
		String statType = graphNameDictionary2.get(graphName);
		if (statType != null) {
			for (StatisticType statisticType : stat.getStatistics()) {
				if (statisticType.getType().equalsIgnoreCase(statType)) {
					// A matching entry without a value also counts as 0, and no later entry with
					// the same type is checked.
					result = statisticType.getValue() != null ? statisticType.getValue().doubleValue() : 0;
					break;
				}
			}
		} else {
			return Double.valueOf(0);
		}
		return result;
	}


	/**
	 * Called from a stats callback once every graph in allElements has its bars and the response
	 * was not empty.
	 */
	protected abstract void showRankingGraphs();


	/**
	 * Clear all the ranking graph when they are not necessary
	 */
	protected abstract void clearRankingGraphs();


	/*
	 * Method for loading the graphs names.
	 */
	private void initGraphs() {
		// Clearing all four lists before rebuilding stops repeated loads from adding duplicate
		// graphs and headers.
		allElements.clear();
		defenseGraph.clear();
		passingGraph.clear();
		offensiveGraph.clear();
		// Any sport type other than 1 gets the basket graphs.
		if (SettingsHandler.getSportType(getContext()) == 1) {
			initGraphsFootball();
		} else {
			initGraphsBasket();
		}
	}

	/**
	 * Adds sixteen basket graphs in display order with no headers. Each title must match a branch
	 * in searchStatValueBasket, or its values are 0.
	 */
	private void initGraphsBasket() {
		HorizontalBarGraph points = new HorizontalBarGraph();
		points.setGraphName(Utils.getResource(getContext(), "Points"));
		allElements.add(points);
		HorizontalBarGraph fs = new HorizontalBarGraph();
		fs.setGraphName(Utils.getResource(getContext(), "FreeShots"));
		allElements.add(fs);
		HorizontalBarGraph fss = new HorizontalBarGraph();
		fss.setGraphName(Utils.getResource(getContext(), "FreeShotsScore"));
		allElements.add(fss);
		HorizontalBarGraph tp = new HorizontalBarGraph();
		tp.setGraphName(Utils.getResource(getContext(), "TwoPointsShots"));
		allElements.add(tp);
		HorizontalBarGraph tps = new HorizontalBarGraph();
		tps.setGraphName(Utils.getResource(getContext(), "TwoPointsShotsScore"));
		allElements.add(tps);
		HorizontalBarGraph thp = new HorizontalBarGraph();
		thp.setGraphName(Utils.getResource(getContext(), "ThreePointsShots"));
		allElements.add(thp);
		HorizontalBarGraph thps = new HorizontalBarGraph();
		thps.setGraphName(Utils.getResource(getContext(), "ThreePointsShotsScore"));
		allElements.add(thps);
		HorizontalBarGraph or = new HorizontalBarGraph();
		or.setGraphName(Utils.getResource(getContext(), "OffensiveRebounds"));
		allElements.add(or);
		HorizontalBarGraph dr = new HorizontalBarGraph();
		dr.setGraphName(Utils.getResource(getContext(), "DefensiveRebounds"));
		allElements.add(dr);
		HorizontalBarGraph tr = new HorizontalBarGraph();
		tr.setGraphName(Utils.getResource(getContext(), "TotalRebounds"));
		allElements.add(tr);
		HorizontalBarGraph as = new HorizontalBarGraph();
		as.setGraphName(Utils.getResource(getContext(), "Assists"));
		allElements.add(as);
		HorizontalBarGraph t = new HorizontalBarGraph();
		t.setGraphName(Utils.getResource(getContext(), "Turnovers"));
		allElements.add(t);
		HorizontalBarGraph s = new HorizontalBarGraph();
		s.setGraphName(Utils.getResource(getContext(), "Steals"));
		allElements.add(s);
		HorizontalBarGraph b = new HorizontalBarGraph();
		b.setGraphName(Utils.getResource(getContext(), "Blocks"));
		allElements.add(b);
		HorizontalBarGraph rf = new HorizontalBarGraph();
		rf.setGraphName(Utils.getResource(getContext(), "RecivedFouls"));
		allElements.add(rf);
		HorizontalBarGraph f = new HorizontalBarGraph();
		f.setGraphName(Utils.getResource(getContext(), "Fouls"));
		allElements.add(f);

	}

	/**
	 * Builds three sections, defense, passing and offense, each as a String header followed by its
	 * graphs, in both allElements and the section list. Titles with " %" must match the keys in
	 * initMaps.
	 */
	private void initGraphsFootball() {
		// The header is a plain String, which the callbacks' instanceof checks skip when filling
		// values.
		allElements.add(Utils.getResource(getContext(), "Defense"));
		HorizontalBarGraph interceptions = new HorizontalBarGraph();
		interceptions.setGraphName(Utils.getResource(getContext(), "Interceptions"));
		defenseGraph.add(interceptions);
		HorizontalBarGraph clearence = new HorizontalBarGraph();
		clearence.setGraphName(Utils.getResource(getContext(), "Clearances"));
		defenseGraph.add(clearence);
		HorizontalBarGraph tackle = new HorizontalBarGraph();
		tackle.setGraphName(Utils.getResource(getContext(), "Tackles"));
		defenseGraph.add(tackle);
		HorizontalBarGraph duelWon = new HorizontalBarGraph();
		duelWon.setGraphName(Utils.getResource(getContext(), "Duels"));
		defenseGraph.add(duelWon);
		allElements.addAll(defenseGraph);

		allElements.add(Utils.getResource(getContext(), "Passing"));
		HorizontalBarGraph pc = new HorizontalBarGraph();
		pc.setGraphName(Utils.getResource(getContext(), "PassesCompletion") + " %");
		passingGraph.add(pc);
		HorizontalBarGraph pft = new HorizontalBarGraph();
		pft.setGraphName(Utils.getResource(getContext(), "PassesOwnHalf"));
		passingGraph.add(pft);
		HorizontalBarGraph poh = new HorizontalBarGraph();
		poh.setGraphName(Utils.getResource(getContext(), "PassesOppHalf"));
		passingGraph.add(poh);
		HorizontalBarGraph crosses = new HorizontalBarGraph();
		crosses.setGraphName(Utils.getResource(getContext(), "CrossingAccuracy") + " %");
		passingGraph.add(crosses);
		allElements.addAll(passingGraph);

		allElements.add(Utils.getResource(getContext(), "Offense"));
		HorizontalBarGraph cc = new HorizontalBarGraph();
		cc.setGraphName(Utils.getResource(getContext(), "ChancesCreated"));
		offensiveGraph.add(cc);
		HorizontalBarGraph sa = new HorizontalBarGraph();
		sa.setGraphName(Utils.getResource(getContext(), "ShootsAccuracy") + " %");
		offensiveGraph.add(sa);
		HorizontalBarGraph gos = new HorizontalBarGraph();
		gos.setGraphName(Utils.getResource(getContext(), "GoalsOverTotalShoots") + " %");
		offensiveGraph.add(gos);
		allElements.addAll(offensiveGraph);
	}
}
