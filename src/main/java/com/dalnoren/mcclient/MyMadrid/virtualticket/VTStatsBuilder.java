/*
 * Builds side-by-side statistics comparisons for football and basketball from two maps of
 * StatisticType values keyed by string id, and turns basketball SDK statistics objects into lists
 * of such entries. The initStatsMap methods clear a map and put a zero-valued entry under every
 * key that the matching preload methods read, so those lookups find an entry instead of getting
 * null and failing on getValue(). getTeamBasketStats and getPlayerBasketStats produce entries
 * whose ids are exactly the basketball keys the preload methods look up. Each preload method reads
 * the same keys from both maps, turns them into whole counts or fractions, and returns an ordered
 * list. In the football lists, section headers from Utils.getResource sit between
 * ComparatorGraphView rows, while the basketball lists hold rows only. All methods are static and
 * keep no state between calls.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ComparatorGraphView;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchPlayerStatistics;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchTeamStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static helpers; each method works only on its arguments, so calls from
 * different screens do not affect one another.
 */
public class VTStatsBuilder {

	/**
	 * Returns 23 entries in display order: four headers (General, Defense, Passing, Offense), each
	 * followed by its rows, for 19 rows in all. Both maps must hold an entry for every key read
	 * here, or get() returns null and the chained getValue() throws NullPointerException. Calling
	 * initStatsMapFootball on each map first guarantees that. The first map supplies the first
	 * value of each row and the second map the second.
	 */
	public static ArrayList<Object> preloadStatsTeamFootball(Context context, HashMap<String, StatisticType> mapRealStatsHOME, HashMap<String, StatisticType> mapRealStatsAWAY) {

		// The list is typed Object because headers and views share it; consumers must check each
		// element's type, and the order of add calls here is the order they see.
		ArrayList<Object> statdata = new ArrayList<Object>();

		// HOME
		Double poss = mapRealStatsHOME.get("742").getValue();
		// Key 775 is read again further down into Shots and Shots2Percent, so all three locals
		// hold the same number for this map.
		Double shots = mapRealStatsHOME.get("775").getValue();
		Double corners = mapRealStatsHOME.get("683").getValue();
		Double throwins = mapRealStatsHOME.get("").getValue();
		Double offsides = mapRealStatsHOME.get("772").getValue();

		// AWAY
		Double poss2 = mapRealStatsAWAY.get("742").getValue();
		Double shots2 = mapRealStatsAWAY.get("775").getValue();
		Double corners2 = mapRealStatsAWAY.get("683").getValue();
		Double throwins2 = mapRealStatsAWAY.get("").getValue();
		Double offsides2 = mapRealStatsAWAY.get("772").getValue();

		// The header is whatever Utils.getResource returns for the label and is added as is, ahead
		// of the rows of its section.
		statdata.add(Utils.getResource(context,"General"));

		// Uses the constructor that takes a label and two floats but no color, the same one used
		// for every fraction row. The value is divided by 100, so a stored 58 becomes 0.58f,
		// matching the 0-to-1 scale of the ratios computed below.
		ComparatorGraphView statsPossTeamDetails = new ComparatorGraphView(context, Utils.getResource(context,"Possession"), poss.floatValue() / 100, poss2.floatValue() / 100);
		statdata.add(statsPossTeamDetails);

		// Count rows use the constructor that takes a color and two ints. intValue() truncates
		// toward zero, so 12.9 shows as 12.
		ComparatorGraphView statsTeam1Details = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Shots"), shots.intValue(), shots2.intValue());
		statdata.add(statsTeam1Details);

		// Same count pattern: home value first, away value second, both truncated to int.
		ComparatorGraphView statsCornersTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Corners"), corners.intValue(), corners2.intValue());
		statdata.add(statsCornersTeamDetails);

		// Last row of the General section; the Defense header is added next, so the section
		// boundary depends on this ordering.
		ComparatorGraphView statsOffsidesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Offsides"), offsides.intValue(), offsides2.intValue());
		statdata.add(statsOffsidesTeamDetails);

		// HOME
		Double interceptions = mapRealStatsHOME.get("719").getValue();
		// The defensive values are all read before the Defense header is added, but the header
		// still lands in the list before any of their rows.
		Double clearances = mapRealStatsHOME.get("761").getValue();
		Double tackles = mapRealStatsHOME.get("778").getValue();
		Double duels_won = mapRealStatsHOME.get("693").getValue();
		Double duels_lost = mapRealStatsHOME.get("692").getValue();
		Double recoveries = mapRealStatsHOME.get("677").getValue();

		// AWAY
		Double interceptions2 = mapRealStatsAWAY.get("719").getValue();
		Double clearances2 = mapRealStatsAWAY.get("761").getValue();
		Double tackles2 = mapRealStatsAWAY.get("778").getValue();
		Double duels_won2 = mapRealStatsAWAY.get("693").getValue();
		Double duels_lost2 = mapRealStatsAWAY.get("692").getValue();
		Double recoveries2 = mapRealStatsAWAY.get("677").getValue();
		// Defense
		statdata.add(Utils.getResource(context,"Defense"));

		// Count rows for the defensive keys follow in fixed order, each in the rm_blue color.
		ComparatorGraphView statsInterceptionsTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Interceptions"), interceptions.intValue(), interceptions2.intValue());
		statdata.add(statsInterceptionsTeamDetails);

		ComparatorGraphView statsClearancesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Clearances"), clearances.intValue(), clearances2.intValue());
		statdata.add(statsClearancesTeamDetails);

		ComparatorGraphView statsTacklesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Tackles"), tackles.intValue(), tackles2.intValue());
		statdata.add(statsTacklesTeamDetails);

		// Share of duels won out of won plus lost: 6 won and 4 lost give 6 / (6 + 4) = 0.6f. The
		// Doubles are unboxed, so 0 won and 0 lost gives 0/0 = NaN instead of an exception, and
		// that NaN is passed to the view unchanged.
		float duelswonPer = (float) (duels_won / (duels_won + duels_lost));
		float duelswonPer2 = (float) (duels_won2 / (duels_won2 + duels_lost2));

		// A fraction row, so no color argument; the two floats come straight from the division
		// above without clamping.
		ComparatorGraphView statsDuelsTeamDetails = new ComparatorGraphView(context, Utils.getResource(context,"Duels"), duelswonPer, duelswonPer2);
		statdata.add(statsDuelsTeamDetails);

		// Closes the Defense section; the Passing values are read next.
		ComparatorGraphView statsRecoveriesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Recoveries"), recoveries.intValue(), recoveries2.intValue());
		statdata.add(statsRecoveriesTeamDetails);

		// HOME
		Double ThreePassFinalOverTwo = mapRealStatsHOME.get("817").getValue();
		Double ThreePassFinalOverTwoTotal = mapRealStatsHOME.get("818").getValue();
		// Keys 767 and 605 form the denominator and numerator of the opposition-half ratio below.
		Double FwdPassZone = mapRealStatsHOME.get("767").getValue();
		Double AccurateFwdPassZone = mapRealStatsHOME.get("605").getValue();
		Double AccuratePasses = mapRealStatsHOME.get("611").getValue();
		Double TotalPasses = mapRealStatsHOME.get("774").getValue();
		// Key 764 is used only as a raw count for the TotalCrosses row.
		Double Crossattempts = mapRealStatsHOME.get("764").getValue();

		// AWAY

		Double ThreePassFinalOverTwo2 = mapRealStatsAWAY.get("817").getValue();
		Double ThreePassFinalOverTwoTotal2 = mapRealStatsAWAY.get("818").getValue();
		Double FwdPassZone2 = mapRealStatsAWAY.get("767").getValue();
		Double AccurateFwdPassZone2 = mapRealStatsAWAY.get("605").getValue();
		Double AccuratePasses2 = mapRealStatsAWAY.get("611").getValue();
		Double TotalPasses2 = mapRealStatsAWAY.get("774").getValue();
		Double Crossattempts2 = mapRealStatsAWAY.get("764").getValue();

		// Passing header; its rows follow in this order: total passes, completion, opposition
		// half, final third, crosses.
		statdata.add(Utils.getResource(context,"Passing"));

		// Raw pass count from key 774, the same value that is the denominator of the completion
		// ratio next.
		ComparatorGraphView statsPassesTeam = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalPasses"), TotalPasses.intValue(), TotalPasses2.intValue());
		statdata.add(statsPassesTeam);

		// Completion is key 611 over key 774: 420 of 500 gives 0.84f. A total of 0 gives NaN when
		// 611 is also 0 and Infinity otherwise.
		float passesPercent = (float) (AccuratePasses / TotalPasses);
		float passesPercent2 = (float) (AccuratePasses2 / TotalPasses2);

		ComparatorGraphView statsPassesCompletionTeam = new ComparatorGraphView(context, Utils.getResource(context,"PassesCompletion"), passesPercent, passesPercent2);
		statdata.add(statsPassesCompletionTeam);

		// Key 605 over key 767: 90 of 150 gives 0.6f. The same zero-denominator results apply.
		float passesFwdPercent = (float) (AccurateFwdPassZone / FwdPassZone);
		float passesFwdPercent2 = (float) (AccurateFwdPassZone2 / FwdPassZone2);

		ComparatorGraphView statsPassesOppositionHalfTeam = new ComparatorGraphView(context, Utils.getResource(context,"PassesOppHalf"), passesFwdPercent, passesFwdPercent2);
		statdata.add(statsPassesOppositionHalfTeam);

		// Key 817 over key 818 feeds the PassesFinalThird row: 30 of 60 gives 0.5f.
		float passesOwnHalf = (float) (ThreePassFinalOverTwo / ThreePassFinalOverTwoTotal);
		float passesOwnHalf2 = (float) (ThreePassFinalOverTwo2 / ThreePassFinalOverTwoTotal2);

		ComparatorGraphView statsPassesOwnHalfTeam = new ComparatorGraphView(context, Utils.getResource(context,"PassesFinalThird"), passesOwnHalf, passesOwnHalf2);
		statdata.add(statsPassesOwnHalfTeam);

		// Closes the Passing section as a plain count row.
		ComparatorGraphView statsTeam2CrossattemptsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalCrosses"), Crossattempts.intValue(), Crossattempts2.intValue());
		statdata.add(statsTeam2CrossattemptsDetails);

		// HOME
		Double BigChancesCreated = mapRealStatsHOME.get("809").getValue();
		// Same key 775 as shots above, used here as the denominator of the ShootingAccuracy ratio.
		Double Shots = mapRealStatsHOME.get("775").getValue();
		// Key 752 is subtracted from key 775 in the ratio below.
		Double ShotsOffTarget = mapRealStatsHOME.get("752").getValue();
		Double Goals = mapRealStatsHOME.get("709").getValue();
		Double AssistsGoals = mapRealStatsHOME.get("758").getValue();

		// Shots2Percent reads key 775 once more, so GoalsPercent below divides goals by the same
		// shot count used for ShootingAccuracy.
		Double Shots2Percent = mapRealStatsHOME.get("775").getValue();
		// Key 733 is used only as the raw TotalShoots count, not in any ratio.
		Double ShotsTot2 = mapRealStatsHOME.get("733").getValue();

		// AWAY
		Double BigChancesCreated2 = mapRealStatsAWAY.get("809").getValue();
		Double Shots2_2 = mapRealStatsAWAY.get("775").getValue();
		Double ShotsOffTarget2 = mapRealStatsAWAY.get("752").getValue();
		Double Goals2 = mapRealStatsAWAY.get("709").getValue();
		Double AssistsGoals2 = mapRealStatsAWAY.get("758").getValue();

		Double Shots2Percent2 = mapRealStatsAWAY.get("775").getValue();
		Double ShotsTot2_2 = mapRealStatsAWAY.get("733").getValue();

		// Offense header; its rows are accuracy, total shots, goals per shot, chances created and
		// assists.
		statdata.add(Utils.getResource(context,"Offense"));

		// Share of key "775" shots not counted in key "752": 5 of 14 give about 0.643f. Zero shots
		// yields NaN or Infinity, as with the other ratios.
		float ShotsOffTargetPercent = (float) ((Shots - ShotsOffTarget) / Shots);
		float ShotsOffTargetPercent2 = (float) ((Shots2_2 - ShotsOffTarget2) / Shots2_2);

		// The accuracy ratios go into a colorless fraction row, like the possession, duel and
		// passing ratios.
		ComparatorGraphView statsShotsTeam2 = new ComparatorGraphView(context, Utils.getResource(context,"ShootingAccuracy"), ShotsOffTargetPercent, ShotsOffTargetPercent2);
		statdata.add(statsShotsTeam2);

		// This count comes from key 733, so it can differ from the key 775 value used in the two
		// ratios around it.
		ComparatorGraphView statsTeam2ShotsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalShoots"), ShotsTot2.intValue(), ShotsTot2_2.intValue());
		statdata.add(statsTeam2ShotsDetails);

		// Goals (key 709) over key 775: 2 goals from 14 gives about 0.143f. As with the other
		// ratios, a zero shot count gives NaN or Infinity.
		float GoalsPercent = (float) (Goals / Shots2Percent);
		float GoalsPercent2 = (float) (Goals2 / Shots2Percent2);

		ComparatorGraphView statsShotsGoalsTeam2Details = new ComparatorGraphView(context, Utils.getResource(context,"GoalsOverTotalShoots"), GoalsPercent, GoalsPercent2);
		statdata.add(statsShotsGoalsTeam2Details);

		// Key 809 as a count row.
		ComparatorGraphView statsTeam2ChancesDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"ChancesCreated"), BigChancesCreated.intValue(), BigChancesCreated2.intValue());
		statdata.add(statsTeam2ChancesDetails);

		// Key 758 as a count row; it is the last entry in the list.
		ComparatorGraphView statsTeam2AssistsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalAssists"), AssistsGoals.intValue(), AssistsGoals2.intValue());
		statdata.add(statsTeam2AssistsDetails);

		// The caller receives the list without copying; the view objects in it were all built with
		// the given context.
		return statdata;

	}

	/**
	 * Returns 16 count rows in the rm_basket color and no headers. The keys read here are exactly
	 * the 16 ids that getTeamBasketStats produces, and initStatsMapBasket puts each of them too.
	 * As in the football methods, a missing key makes get() return null and the chained getValue()
	 * throw.
	 */
	public static ArrayList<Object> preloadStatsTeamBasket(Context context, HashMap<String, StatisticType> mapRealStatsHOME, HashMap<String, StatisticType> mapRealStatsAWAY) {

		// No header entries are added, so every element of this list is a ComparatorGraphView.
		ArrayList<Object> statdata = new ArrayList<Object>();

		// Lookups are case sensitive: "points" is lower case while the other keys are upper case,
		// and every key must be spelled exactly as in getTeamBasketStats.
		ComparatorGraphView statsTeam1PointsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Points"), mapRealStatsHOME.get("points").getValue().intValue(), mapRealStatsAWAY.get("points").getValue().intValue());
		statdata.add(statsTeam1PointsDetails);

		ComparatorGraphView statsTeam1ShotsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"FreeShots"), mapRealStatsHOME.get("FREE_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("FREE_SHOTS").getValue().intValue());
		statdata.add(statsTeam1ShotsDetails);

		// Each value is truncated with intValue(), so fractional values from the map lose their
		// decimals.
		ComparatorGraphView statsTeam1GoalsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"FreeShotsScore"), mapRealStatsHOME.get("FREE_SHOTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("FREE_SHOTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1GoalsDetails);

		ComparatorGraphView statsTeam1ShotsoffDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TwoPointsShots"), mapRealStatsHOME.get("TWO_POINTS_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("TWO_POINTS_SHOTS").getValue().intValue());
		statdata.add(statsTeam1ShotsoffDetails);

		ComparatorGraphView statsTeam1TotalShotsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TwoPointsShotsScore"), mapRealStatsHOME.get("TWO_POINTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("TWO_POINTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1TotalShotsDetails);

		ComparatorGraphView statsTeam1TotalShotsAccuracyDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"ThreePointsShots"), mapRealStatsHOME.get("THREE_POINTS_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("THREE_POINTS_SHOTS").getValue().intValue());
		statdata.add(statsTeam1TotalShotsAccuracyDetails);

		// The made three-pointers key is THREE_SHOTS_SCORED, not THREE_POINTS_SCORED; it has to
		// match the id written in getTeamBasketStats.
		ComparatorGraphView statsTeam1TotalShotsPracticedDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"ThreePointsShotsScore"), mapRealStatsHOME.get("THREE_SHOTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("THREE_SHOTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1TotalShotsPracticedDetails);

		ComparatorGraphView statsTeam1OffensiveDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"OffensiveRebounds"), mapRealStatsHOME.get("OFFENSIVE_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("OFFENSIVE_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1OffensiveDetails);

		ComparatorGraphView statsTeam1DefensiveDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"DefensiveRebounds"), mapRealStatsHOME.get("DEFENSIVE_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("DEFENSIVE_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1DefensiveDetails);

		// TOTAL_REBOUNDS is read from the map. getTeamBasketStats stores it as the sum of the
		// offensive and defensive values, and no sum is computed here.
		ComparatorGraphView statsTeam1ReboundsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TotalRebounds"), mapRealStatsHOME.get("TOTAL_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1ReboundsDetails);

		ComparatorGraphView statsTeam1AssistsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Assists"), mapRealStatsHOME.get("TOTAL_ASSISTS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_ASSISTS").getValue().intValue());
		statdata.add(statsTeam1AssistsDetails);

		ComparatorGraphView statsTeam1TurnoversDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Turnovers"), mapRealStatsHOME.get("TOTAL_TURNOVERS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_TURNOVERS").getValue().intValue());
		statdata.add(statsTeam1TurnoversDetails);

		ComparatorGraphView statsTeam1StealsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Steals"), mapRealStatsHOME.get("TOTAL_STEALS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_STEALS").getValue().intValue());
		statdata.add(statsTeam1StealsDetails);

		ComparatorGraphView statsTeam1BlocksDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Blocks"), mapRealStatsHOME.get("TOTAL_BLOCKS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_BLOCKS").getValue().intValue());
		statdata.add(statsTeam1BlocksDetails);

		// The label key RecivedFouls is passed to Utils.getResource as written, so any resource
		// lookup has to use that exact spelling.
		ComparatorGraphView statsTeam1ReceivedFoulsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"RecivedFouls"), mapRealStatsHOME.get("TOTAL_RECEIVED_FOULS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_RECEIVED_FOULS").getValue().intValue());
		statdata.add(statsTeam1ReceivedFoulsDetails);

		ComparatorGraphView statsTeam1PersonalFoulsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Fouls"), mapRealStatsHOME.get("TOTAL_FOULS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_FOULS").getValue().intValue());
		statdata.add(statsTeam1PersonalFoulsDetails);

		// Returns the 16 rows in the order they were added.
		return statdata;

	}

	/**
	 * Converts one team's statistics into 16 StatisticType entries, each with an id, a double
	 * value and an empty type. Every getter that returns null becomes 0.0, so the result always
	 * has all 16 entries. stats itself must not be null, since its getters are called with no
	 * check.
	 */
	public static List<StatisticType> getTeamBasketStats(BasketLiveMatchTeamStatistics stats) {

		// The entries are added in the same order the basketball preload methods read them;
		// callers that key a map by id do not depend on that order.
		List<StatisticType> mapStats = new ArrayList<>();
		// A new StatisticType is created for each entry. Reusing one object would leave the list
		// holding the same instance 16 times, all with the last value set.
		StatisticType temp = new StatisticType();
		temp.setId("points");
		// The null check comes before doubleValue() because calling it on a null field would
		// throw; an absent value becomes 0.0.
		temp.setValue((stats.getPoints() != null) ? stats.getPoints().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("FREE_SHOTS");
		temp.setValue((stats.getFreeShots() != null) ? stats.getFreeShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("FREE_SHOTS_SCORED");
		temp.setValue((stats.getFreeShotsScored() != null) ? stats.getFreeShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TWO_POINTS_SHOTS");
		temp.setValue((stats.getTwoPointShots() != null) ? stats.getTwoPointShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TWO_POINTS_SCORED");
		temp.setValue((stats.getTwoPointShotsScored() != null) ? stats.getTwoPointShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("THREE_POINTS_SHOTS");
		temp.setValue((stats.getThreePointShots() != null) ? stats.getThreePointShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("THREE_SHOTS_SCORED");
		temp.setValue((stats.getThreePointShotsScored() != null) ? stats.getThreePointShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		// The rebound values are kept in locals because they are needed twice: in their own
		// entries and again in the TOTAL_REBOUNDS sum.
		double offensiveRebounds = 0;
		if (stats.getOffensiveRebounds() != null)
			offensiveRebounds = stats.getOffensiveRebounds().doubleValue();

		// OFFENSIVE_REBOUNDS stores the local value already defaulted to 0 when the getter
		// returned null.
		temp = new StatisticType();
		temp.setId("OFFENSIVE_REBOUNDS");
		temp.setValue(offensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		double defensiveRebounds = 0;
		if (stats.getDefensiveRebouns() != null)
			defensiveRebounds = stats.getDefensiveRebouns().doubleValue();

		temp = new StatisticType();
		temp.setId("DEFENSIVE_REBOUNDS");
		temp.setValue(defensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_REBOUNDS");
		// The total is computed, not read: 9 offensive plus 25 defensive gives 34.0, and if only
		// offensive is present (9) the total is 9.0, because the null side counts as 0.
		temp.setValue(offensiveRebounds + defensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_ASSISTS");
		// The id is TOTAL_ASSISTS even though the source getter is getAssists; the preload methods
		// look up the TOTAL_ prefixed ids.
		temp.setValue((stats.getAssists() != null) ? stats.getAssists().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_TURNOVERS");
		temp.setValue((stats.getTurnovers() != null) ? stats.getTurnovers().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_STEALS");
		temp.setValue((stats.getSteals() != null) ? stats.getSteals().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_BLOCKS");
		temp.setValue((stats.getBlocks() != null) ? stats.getBlocks().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_RECEIVED_FOULS");
		temp.setValue((stats.getRecivedFouls() != null) ? stats.getRecivedFouls().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_FOULS");
		temp.setValue((stats.getPersonalFouls() != null) ? stats.getPersonalFouls().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		// The list is new on each call, so callers may modify it freely.
		return mapStats;
	}

	/**
	 * Builds the same 16 entries as getTeamBasketStats with the same null-to-0.0 defaults, then
	 * adds SECONDS_PLAYED and EVALUATION for 18 in all. That is exactly the set of keys
	 * preloadStatsPlayersBasket reads and initStatsMapBasket puts.
	 */
	public static List<StatisticType> getPlayerBasketStats(BasketLiveMatchPlayerStatistics stats) {

		List<StatisticType> mapStats = new ArrayList<>();
		// A fresh object is created for each entry, for the same reason as in the team version.
		StatisticType temp = new StatisticType();
		temp.setId("points");
		temp.setValue((stats.getPoints() != null) ? stats.getPoints().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("FREE_SHOTS");
		temp.setValue((stats.getFreeShots() != null) ? stats.getFreeShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("FREE_SHOTS_SCORED");
		temp.setValue((stats.getFreeShotsScored() != null) ? stats.getFreeShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TWO_POINTS_SHOTS");
		temp.setValue((stats.getTwoPointShots() != null) ? stats.getTwoPointShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TWO_POINTS_SCORED");
		temp.setValue((stats.getTwoPointShotsScored() != null) ? stats.getTwoPointShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("THREE_POINTS_SHOTS");
		temp.setValue((stats.getThreePointShots() != null) ? stats.getThreePointShots().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("THREE_SHOTS_SCORED");
		temp.setValue((stats.getThreePointShotsScored() != null) ? stats.getThreePointShotsScored().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		// Kept in a local for reuse in the TOTAL_REBOUNDS sum below, as in the team method.
		double offensiveRebounds = 0;
		if (stats.getOffensiveRebounds() != null)
			offensiveRebounds = stats.getOffensiveRebounds().doubleValue();

		temp = new StatisticType();
		temp.setId("OFFENSIVE_REBOUNDS");
		temp.setValue(offensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		double defensiveRebounds = 0;
		if (stats.getDefensiveRebouns() != null)
			defensiveRebounds = stats.getDefensiveRebouns().doubleValue();

		temp = new StatisticType();
		temp.setId("DEFENSIVE_REBOUNDS");
		temp.setValue(defensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_REBOUNDS");
		// Same derived total as in the team method, so a player with 2 offensive and 5 defensive
		// rebounds gets 7.0.
		temp.setValue(offensiveRebounds + defensiveRebounds);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_ASSISTS");
		temp.setValue((stats.getAssists() != null) ? stats.getAssists().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_TURNOVERS");
		temp.setValue((stats.getTurnovers() != null) ? stats.getTurnovers().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_STEALS");
		temp.setValue((stats.getSteals() != null) ? stats.getSteals().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_BLOCKS");
		temp.setValue((stats.getBlocks() != null) ? stats.getBlocks().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_RECEIVED_FOULS");
		temp.setValue((stats.getRecivedFouls() != null) ? stats.getRecivedFouls().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("TOTAL_FOULS");
		temp.setValue((stats.getPersonalFouls() != null) ? stats.getPersonalFouls().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		// Only player statistics add this entry; preloadStatsPlayersBasket reads it, but the team
		// preload does not.
		temp = new StatisticType();
		temp.setId("SECONDS_PLAYED");
		// The raw seconds value is stored without conversion, with 0.0 when absent.
		temp.setValue((stats.getSecondsPlayed() != null) ? stats.getSecondsPlayed().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		temp = new StatisticType();
		temp.setId("EVALUATION");
		// EVALUATION is the last of the 18 entries and also defaults to 0.0 when null.
		temp.setValue((stats.getEvaluation() != null) ? stats.getEvaluation().doubleValue() : 0.0);
		temp.setType("");
		mapStats.add(temp);

		// Returns 18 entries; a map filled from this list satisfies every lookup in
		// preloadStatsPlayersBasket.
		return mapStats;
	}

	/**
	 * Reads the same keys and computes the same counts and ratios as the Defense, Passing and
	 * Offense sections of preloadStatsTeamFootball, but without the General header and its four
	 * rows. The result has 18 entries: 3 headers and 15 rows. Both maps must contain every key
	 * read here; initStatsMapFootball puts all of them.
	 */
	public static ArrayList<Object> preloadStatsPlayersFootball(Context context, HashMap<String, StatisticType> mapRealStatsHOME, HashMap<String, StatisticType> mapRealStatsAWAY) {

		// The list begins with the Defense header, so the first element is a header, not a view.
		ArrayList<Object> statdata = new ArrayList<Object>();
		// HOME
		Double interceptions = mapRealStatsHOME.get("719").getValue();
		Double clearances = mapRealStatsHOME.get("761").getValue();
		Double tackles = mapRealStatsHOME.get("778").getValue();
		Double duels_won = mapRealStatsHOME.get("693").getValue();
		Double duels_lost = mapRealStatsHOME.get("692").getValue();
		Double recoveries = mapRealStatsHOME.get("677").getValue();

		// AWAY
		Double interceptions2 = mapRealStatsAWAY.get("719").getValue();
		Double clearances2 = mapRealStatsAWAY.get("761").getValue();
		Double tackles2 = mapRealStatsAWAY.get("778").getValue();
		Double duels_won2 = mapRealStatsAWAY.get("693").getValue();
		Double duels_lost2 = mapRealStatsAWAY.get("692").getValue();
		Double recoveries2 = mapRealStatsAWAY.get("677").getValue();
		// Defense
		statdata.add(Utils.getResource(context,"Defense"));

		ComparatorGraphView statsInterceptionsTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Interceptions"), interceptions.intValue(), interceptions2.intValue());
		statdata.add(statsInterceptionsTeamDetails);

		ComparatorGraphView statsClearancesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Clearances"), clearances.intValue(), clearances2.intValue());
		statdata.add(statsClearancesTeamDetails);

		ComparatorGraphView statsTacklesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Tackles"), tackles.intValue(), tackles2.intValue());
		statdata.add(statsTacklesTeamDetails);

		// Same won-over-won-plus-lost ratio as in the team method: 3 won and 1 lost give 0.75f,
		// and 0 and 0 give NaN.
		float duelswonPer = (float) (duels_won / (duels_won + duels_lost));
		float duelswonPer2 = (float) (duels_won2 / (duels_won2 + duels_lost2));

		// A colorless fraction row, built the same way as the team version's duel row.
		ComparatorGraphView statsDuelsTeamDetails = new ComparatorGraphView(context, Utils.getResource(context,"Duels"), duelswonPer, duelswonPer2);
		statdata.add(statsDuelsTeamDetails);

		ComparatorGraphView statsRecoveriesTeamDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"Recoveries"), recoveries.intValue(), recoveries2.intValue());
		statdata.add(statsRecoveriesTeamDetails);

		// HOME
		Double ThreePassFinalOverTwo = mapRealStatsHOME.get("817").getValue();
		Double ThreePassFinalOverTwoTotal = mapRealStatsHOME.get("818").getValue();
		Double FwdPassZone = mapRealStatsHOME.get("767").getValue();
		Double AccurateFwdPassZone = mapRealStatsHOME.get("605").getValue();
		Double AccuratePasses = mapRealStatsHOME.get("611").getValue();
		Double TotalPasses = mapRealStatsHOME.get("774").getValue();
		Double Crossattempts = mapRealStatsHOME.get("764").getValue();

		// AWAY

		Double ThreePassFinalOverTwo2 = mapRealStatsAWAY.get("817").getValue();
		Double ThreePassFinalOverTwoTotal2 = mapRealStatsAWAY.get("818").getValue();
		Double FwdPassZone2 = mapRealStatsAWAY.get("767").getValue();
		Double AccurateFwdPassZone2 = mapRealStatsAWAY.get("605").getValue();
		Double AccuratePasses2 = mapRealStatsAWAY.get("611").getValue();
		Double TotalPasses2 = mapRealStatsAWAY.get("774").getValue();
		Double Crossattempts2 = mapRealStatsAWAY.get("764").getValue();

		statdata.add(Utils.getResource(context,"Passing"));

		// Raw count from key 774, which is also the denominator of the completion ratio below.
		ComparatorGraphView statsPassesTeam = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalPasses"), TotalPasses.intValue(), TotalPasses2.intValue());
		statdata.add(statsPassesTeam);

		// Key 611 over key 774, as in the team method: 35 of 40 gives 0.875f.
		float passesPercent = (float) (AccuratePasses / TotalPasses);
		float passesPercent2 = (float) (AccuratePasses2 / TotalPasses2);

		ComparatorGraphView statsPassesCompletionTeam = new ComparatorGraphView(context, Utils.getResource(context,"PassesCompletion"), passesPercent, passesPercent2);
		statdata.add(statsPassesCompletionTeam);

		// Key 605 over key 767; a zero denominator gives NaN or Infinity with no exception.
		float passesFwdPercent = (float) (AccurateFwdPassZone / FwdPassZone);
		float passesFwdPercent2 = (float) (AccurateFwdPassZone2 / FwdPassZone2);

		ComparatorGraphView statsPassesOppositionHalfTeam = new ComparatorGraphView(context,  Utils.getResource(context,"PassesOppHalf"), passesFwdPercent, passesFwdPercent2);
		statdata.add(statsPassesOppositionHalfTeam);

		// Key 817 over key 818, shown under PassesFinalThird.
		float passesOwnHalf = (float) (ThreePassFinalOverTwo / ThreePassFinalOverTwoTotal);
		float passesOwnHalf2 = (float) (ThreePassFinalOverTwo2 / ThreePassFinalOverTwoTotal2);

		ComparatorGraphView statsPassesOwnHalfTeam = new ComparatorGraphView(context,  Utils.getResource(context,"PassesFinalThird"), passesOwnHalf, passesOwnHalf2);
		statdata.add(statsPassesOwnHalfTeam);

		ComparatorGraphView statsTeam2CrossattemptsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalCrosses"), Crossattempts.intValue(), Crossattempts2.intValue());
		statdata.add(statsTeam2CrossattemptsDetails);

		// HOME
		Double BigChancesCreated = mapRealStatsHOME.get("809").getValue();
		// Key 775 is read three times for this map (Shots, and Shots2Percent below); all hold the
		// same value.
		Double Shots = mapRealStatsHOME.get("775").getValue();
		Double ShotsOffTarget = mapRealStatsHOME.get("752").getValue();
		Double Goals = mapRealStatsHOME.get("709").getValue();
		Double AssistsGoals = mapRealStatsHOME.get("758").getValue();

		Double Shots2Percent = mapRealStatsHOME.get("775").getValue();
		Double ShotsTot2 = mapRealStatsHOME.get("733").getValue();

		// AWAY
		Double BigChancesCreated2 = mapRealStatsAWAY.get("809").getValue();
		Double Shots2_2 = mapRealStatsAWAY.get("775").getValue();
		Double ShotsOffTarget2 = mapRealStatsAWAY.get("752").getValue();
		Double Goals2 = mapRealStatsAWAY.get("709").getValue();
		Double AssistsGoals2 = mapRealStatsAWAY.get("758").getValue();

		Double Shots2Percent2 = mapRealStatsAWAY.get("775").getValue();
		Double ShotsTot2_2 = mapRealStatsAWAY.get("733").getValue();

		statdata.add(Utils.getResource(context,"Offense"));

		// The same accuracy ratio as in the team method, computed from this pair of maps.
		float ShotsOffTargetPercent = (float) ((Shots - ShotsOffTarget) / Shots);
		float ShotsOffTargetPercent2 = (float) ((Shots2_2 - ShotsOffTarget2) / Shots2_2);

		ComparatorGraphView statsShotsTeam2 = new ComparatorGraphView(context,  Utils.getResource(context,"ShootingAccuracy"), ShotsOffTargetPercent, ShotsOffTargetPercent2);
		statdata.add(statsShotsTeam2);

		// Count from key 733, independent of the key 775 value used in the ratios on either side.
		ComparatorGraphView statsTeam2ShotsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalShoots"), ShotsTot2.intValue(), ShotsTot2_2.intValue());
		statdata.add(statsTeam2ShotsDetails);

		// Goals over key 775: 1 goal from 4 gives 0.25f.
		float GoalsPercent = (float) (Goals / Shots2Percent);
		float GoalsPercent2 = (float) (Goals2 / Shots2Percent2);

		ComparatorGraphView statsShotsGoalsTeam2Details = new ComparatorGraphView(context, Utils.getResource(context,"GoalsOverTotalShoots"), GoalsPercent, GoalsPercent2);
		statdata.add(statsShotsGoalsTeam2Details);

		ComparatorGraphView statsTeam2ChancesDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"ChancesCreated"), BigChancesCreated.intValue(), BigChancesCreated2.intValue());
		statdata.add(statsTeam2ChancesDetails);

		ComparatorGraphView statsTeam2AssistsDetails = new ComparatorGraphView(context, R.color.rm_blue, Utils.getResource(context,"TotalAssists"), AssistsGoals.intValue(), AssistsGoals2.intValue());
		statdata.add(statsTeam2AssistsDetails);

		// The list ends with the assists row, matching the tail of the team version.
		return statdata;

	}

	/**
	 * Returns 18 count rows with no headers, reading exactly the keys produced by
	 * getPlayerBasketStats. The order is points, seconds played, evaluation, then the same 15
	 * statistics that follow points in the team list. Both maps must contain every key, for
	 * example after initStatsMapBasket.
	 */
	public static ArrayList<Object> preloadStatsPlayersBasket(Context context, HashMap<String, StatisticType> mapRealStatsHOME, HashMap<String, StatisticType> mapRealStatsAWAY) {

		ArrayList<Object> statdata = new ArrayList<Object>();

		ComparatorGraphView statsTeam1PointsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Points"), mapRealStatsHOME.get("points").getValue().intValue(), mapRealStatsAWAY.get("points").getValue().intValue());
		statdata.add(statsTeam1PointsDetails);

		// This is the only row built with the extra trailing true argument; every other basketball
		// row uses the five-argument constructor.
		ComparatorGraphView statsTeam1OffensiveDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"SecondsPlayed"), mapRealStatsHOME.get("SECONDS_PLAYED").getValue().intValue(), mapRealStatsAWAY.get("SECONDS_PLAYED").getValue().intValue(), true);
		statdata.add(statsTeam1OffensiveDetails);

		// Evaluation is truncated to int like the other counts, so 12.5 shows as 12.
		ComparatorGraphView statsTeam1DefensiveDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Evaluation"), mapRealStatsHOME.get("EVALUATION").getValue().intValue(), mapRealStatsAWAY.get("EVALUATION").getValue().intValue());
		statdata.add(statsTeam1DefensiveDetails);

		ComparatorGraphView statsTeam1ShotsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"FreeShots"), mapRealStatsHOME.get("FREE_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("FREE_SHOTS").getValue().intValue());
		statdata.add(statsTeam1ShotsDetails);

		ComparatorGraphView statsTeam1GoalsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"FreeShotsScore"), mapRealStatsHOME.get("FREE_SHOTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("FREE_SHOTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1GoalsDetails);

		ComparatorGraphView statsTeam1ShotsoffDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TwoPointsShots"), mapRealStatsHOME.get("TWO_POINTS_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("TWO_POINTS_SHOTS").getValue().intValue());
		statdata.add(statsTeam1ShotsoffDetails);

		ComparatorGraphView statsTeam1TotalShotsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TwoPointsShotsScore"), mapRealStatsHOME.get("TWO_POINTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("TWO_POINTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1TotalShotsDetails);

		ComparatorGraphView statsTeam1TotalShotsAccuracyDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"ThreePointsShots"), mapRealStatsHOME.get("THREE_POINTS_SHOTS").getValue().intValue(), mapRealStatsAWAY.get("THREE_POINTS_SHOTS").getValue().intValue());
		statdata.add(statsTeam1TotalShotsAccuracyDetails);

		ComparatorGraphView statsTeam1TotalShotsPracticedDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"ThreePointsShotsScore"), mapRealStatsHOME.get("THREE_SHOTS_SCORED").getValue().intValue(), mapRealStatsAWAY.get("THREE_SHOTS_SCORED").getValue().intValue());
		statdata.add(statsTeam1TotalShotsPracticedDetails);

		// The names carry a 1 suffix because statsTeam1OffensiveDetails and
		// statsTeam1DefensiveDetails already hold the SecondsPlayed and Evaluation rows above.
		ComparatorGraphView statsTeam1OffensiveDetails1 = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"OffensiveRebounds"), mapRealStatsHOME.get("OFFENSIVE_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("OFFENSIVE_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1OffensiveDetails1);

		ComparatorGraphView statsTeam1DefensiveDetails1 = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"DefensiveRebounds"), mapRealStatsHOME.get("DEFENSIVE_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("DEFENSIVE_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1DefensiveDetails1);

		// The stored TOTAL_REBOUNDS is read as is, not recomputed from the two rebound rows.
		ComparatorGraphView statsTeam1ReboundsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"TotalRebounds"), mapRealStatsHOME.get("TOTAL_REBOUNDS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_REBOUNDS").getValue().intValue());
		statdata.add(statsTeam1ReboundsDetails);

		ComparatorGraphView statsTeam1AssistsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Assists"), mapRealStatsHOME.get("TOTAL_ASSISTS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_ASSISTS").getValue().intValue());
		statdata.add(statsTeam1AssistsDetails);

		ComparatorGraphView statsTeam1TurnoversDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Turnovers"), mapRealStatsHOME.get("TOTAL_TURNOVERS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_TURNOVERS").getValue().intValue());
		statdata.add(statsTeam1TurnoversDetails);

		ComparatorGraphView statsTeam1StealsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Steals"), mapRealStatsHOME.get("TOTAL_STEALS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_STEALS").getValue().intValue());
		statdata.add(statsTeam1StealsDetails);

		ComparatorGraphView statsTeam1BlocksDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Blocks"), mapRealStatsHOME.get("TOTAL_BLOCKS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_BLOCKS").getValue().intValue());
		statdata.add(statsTeam1BlocksDetails);

		ComparatorGraphView statsTeam1ReceivedFoulsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"RecivedFouls"), mapRealStatsHOME.get("TOTAL_RECEIVED_FOULS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_RECEIVED_FOULS").getValue().intValue());
		statdata.add(statsTeam1ReceivedFoulsDetails);

		// Last row; the list has 18 entries, one for each key of initStatsMapBasket.
		ComparatorGraphView statsTeam1PersonalFoulsDetails = new ComparatorGraphView(context, R.color.rm_basket, Utils.getResource(context,"Fouls"), mapRealStatsHOME.get("TOTAL_FOULS").getValue().intValue(), mapRealStatsAWAY.get("TOTAL_FOULS").getValue().intValue());
		statdata.add(statsTeam1PersonalFoulsDetails);

		return statdata;

	}

	/**
	 * Mutates the given map and returns nothing. Afterwards it holds 26 keys, among them every key
	 * that preloadStatsTeamFootball and preloadStatsPlayersFootball read, so those methods do not
	 * hit a null lookup on a map prepared here.
	 */
	public static void initStatsMapFootball(HashMap<String, StatisticType> mapStats) {
		// Clearing first removes any entries left from earlier use, so only the keys put below
		// remain.
		mapStats.clear();

		// One zero-valued instance is shared by every key
		StatisticType temp = new StatisticType();
		// With every value at 0.0, a preload run on untouched maps shows 0 in all count rows and
		// possession, and NaN in every ratio that divides by a key value, such as 0/0 for pass
		// completion. No id is set on this shared entry.
		temp.setValue(0.0);
		temp.setType("");
		
		// Because all keys point at one object, calling setValue on an entry fetched from this map
		// would change every key at once; real values must replace entries with put.
		mapStats.put("719", temp);
		
		mapStats.put("761", temp);

		mapStats.put("778", temp);
		mapStats.put("693", temp);
		mapStats.put("692", temp);
		mapStats.put("677", temp);
		mapStats.put("764", temp);
		mapStats.put("817", temp);
		mapStats.put("818", temp);
		mapStats.put("611", temp);
		mapStats.put("774", temp);
		mapStats.put("809", temp);
		mapStats.put("775", temp);
		mapStats.put("752", temp);
		mapStats.put("605", temp); // Accurate Fwd Pass Zone
		mapStats.put("603", temp);
		mapStats.put("733", temp); // Shots total
		mapStats.put("762", temp);
		mapStats.put("786", temp);
		mapStats.put("758", temp); // Assists
		mapStats.put("742", temp); // possession
		mapStats.put("683", temp); // corners
		mapStats.put("", temp);
		mapStats.put("772", temp); // offsides
		mapStats.put("709", temp);
		mapStats.put("767", temp);

	}

	/**
	 * Clears the map and puts 18 keys, the exact set of ids from getPlayerBasketStats. That set
	 * includes all 16 from getTeamBasketStats, so either basketball preload method finds every key
	 * it reads.
	 */
	public static void initStatsMapBasket(HashMap<String, StatisticType> mapStats) {
		mapStats.clear();
		// As in the football version, one zero-valued instance serves every key, so entries must
		// be replaced with put, not changed in place. Untouched keys produce rows showing 0 on
		// both sides.
		StatisticType temp = new StatisticType();
		temp.setValue(0.0);
		temp.setType("");
		mapStats.put("points", temp);
		mapStats.put("SECONDS_PLAYED", temp);
		mapStats.put("EVALUATION", temp);
		mapStats.put("FREE_SHOTS", temp);
		mapStats.put("FREE_SHOTS_SCORED", temp);
		mapStats.put("TWO_POINTS_SHOTS", temp);
		mapStats.put("TWO_POINTS_SCORED", temp);
		mapStats.put("THREE_POINTS_SHOTS", temp);
		mapStats.put("THREE_SHOTS_SCORED", temp);
		mapStats.put("OFFENSIVE_REBOUNDS", temp);
		mapStats.put("DEFENSIVE_REBOUNDS", temp);
		mapStats.put("TOTAL_REBOUNDS", temp);
		mapStats.put("TOTAL_ASSISTS", temp);
		mapStats.put("TOTAL_TURNOVERS", temp);
		mapStats.put("TOTAL_STEALS", temp);
		mapStats.put("TOTAL_BLOCKS", temp);
		mapStats.put("TOTAL_RECEIVED_FOULS", temp);
		mapStats.put("TOTAL_FOULS", temp);
	}

}
