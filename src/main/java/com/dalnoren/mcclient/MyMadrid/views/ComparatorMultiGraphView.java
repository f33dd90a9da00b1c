/*
 * Builds one titled block of side-by-side home and away statistic rows for a match, chosen by a
 * group name of GENERAL, DEFENSE, PASSING or OFFENSE. The full constructor inflates the layout,
 * stores both statistic maps keyed by numeric id strings, and posts a task to the container so the
 * rows are built only after layout has measured it. That task records the measured width and calls
 * generateGrahps. generateGrahps reads the needed keys from both maps, turns some of them into
 * ratios, and adds one ComparatorGraphView per statistic to the container in a fixed order. Counts
 * are passed as ints and ratios as floats, so each row picks the matching constructor.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;

import java.util.HashMap;

public class ComparatorMultiGraphView extends LinearLayout {

    /**
     * Measured width of the container. It stays zero until the posted task runs, and every row's
     * layout params take it as their width.
     */
    private int parentWitdht;
    private boolean compareTeams = true;
    /**
     * Home statistics keyed by id strings such as "742". generateGrahps reads values with
     * get(...).getValue(), so every key the chosen group needs must be in both maps, or a
     * NullPointerException is thrown.
     */
    private HashMap<String, StatisticType> homeStatsMap;
    private HashMap<String, StatisticType> awayStatsMap;
    /**
     * Picks the branch in generateGrahps by exact, case-sensitive match. Any other value adds no
     * rows and leaves the group title untouched, and null throws on equals.
     */
    private String groupStats;
    private LinearLayout container;
    private TextView tvGroupName;

    /**
     * Used for inflation from XML. It neither inflates the layout nor sets the maps or the group,
     * so nothing is drawn.
     */
    public ComparatorMultiGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComparatorMultiGraphView(Context c, final HashMap<String, StatisticType> homeStatsMap, final HashMap<String, StatisticType> awayStatsMap, String groupStats, boolean compareTeams, final String homeTeamName, final String awayTeamName) {
        super(c);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.comparator_multi_graph, this);
        this.homeStatsMap = homeStatsMap;
        this.awayStatsMap = awayStatsMap;
        this.groupStats = groupStats;
        this.compareTeams = compareTeams;

        setOrientation(VERTICAL);

        tvGroupName = (TextView) findViewById(R.id.comparator_group_name);
        container = (LinearLayout) findViewById(R.id.comparator_container);

        TextView homeTeam = (TextView) findViewById(R.id.multigraph_team_home);
        TextView awayTeam = (TextView) findViewById(R.id.multigraph_team_away);

        // The team-name views are present in only some inflated layouts, and their presence picks
        // the branch. Both branches defer the build with post.
        if(homeTeam != null && awayTeam != null) {
            homeTeam.setText(homeTeamName);
            awayTeam.setText(awayTeamName);

            // Posting queues the task on the UI thread after the pending layout pass, so
            // getMeasuredWidth is no longer zero. Building the rows directly in the constructor
            // would give every row a width of 0.
            container.post(new Runnable() {

                @Override
                public void run() {
                    parentWitdht = container.getMeasuredWidth();

                    // Must come after the width is assigned, since generateGrahps copies
                    // parentWitdht into the row layout params.
                    generateGrahps();
                }
            });

        } else {

            container.post(new Runnable() {

                @Override
                public void run() {
                    parentWitdht = container.getMeasuredWidth();
                    // Moves the title left by half the container width, for example to -500 px for
                    // a 1000 px container, before making it visible.
                    tvGroupName.setX(-parentWitdht/2);
                    tvGroupName.setVisibility(View.VISIBLE);

                    generateGrahps();
                }
            });
        }
    }

    /**
     * The container is never cleared, so a second call would append a second set of rows. Each
     * branch first reads all its values, then sets the group title through Utils.getResource, then
     * adds rows top to bottom in the written order.
     */
    private void generateGrahps() {
        /* 
         *  GENERAL
         *      742 - Possession
         *      775 - Shot Total
         *      683 - Corners
         *      ???? - Saves
         *      772 - Offsides
         * */
        if(groupStats.equals("GENERAL")) {
            //Get stats field values needed
            Double homePossession = homeStatsMap.get("742").getValue();
            Double homeShots = homeStatsMap.get("775").getValue();
            Double homeCorners = homeStatsMap.get("683").getValue();
            Double homeOffsides = homeStatsMap.get("772").getValue();

            Double awayPossession = awayStatsMap.get("742").getValue();
            Double awayShots = awayStatsMap.get("775").getValue();
            Double awayCorners = awayStatsMap.get("683").getValue();
            Double awayOffsides = awayStatsMap.get("772").getValue();

            //Generate view on scren with stats views
            tvGroupName.setText(Utils.getResource(getContext(), "General"));

            // Width is the measured container width, height 0 with weight 1, so rows stacked
            // vertically split the spare height equally. One params object is shared by every row
            // of the block.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWitdht, 0, 1f);
            
            // Possession is divided by 100 to give a fraction, for example 55 becomes 0.55, so
            // this row uses the float constructor.
            ComparatorGraphView statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Possession"), homePossession.floatValue() / 100f, awayPossession.floatValue() / 100f);
            statView.setLayoutParams(params);
            container.addView(statView);

            // intValue truncates toward zero, so a value such as 4.9 shows as 4.
            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Shots"), homeShots.intValue(), awayShots.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);

            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Corners"), homeCorners.intValue(), awayCorners.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);

            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Offsides"), homeOffsides.intValue(), awayOffsides.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);
        /* 
         *  DEFENSE
         *      719 - Interceptions
         *      761 - Clearances
         *      778 - Tackles
         *      693 - Duels Won
         *      692 - Duells Lost
         *      677 - Ball Recoveries
         * */
        } else if(groupStats.equals("DEFENSE")) {
            //Get stats field values needed
            Double homeInterception = homeStatsMap.get("719").getValue();
            Double homeClearance = homeStatsMap.get("761").getValue();
            Double homeTackles = homeStatsMap.get("778").getValue();
            Double homeDuelsWon = homeStatsMap.get("693").getValue();
            Double homeDuelsLost = homeStatsMap.get("692").getValue();
            Double homeRecoveries = homeStatsMap.get("677").getValue();

            Double awayInterception = awayStatsMap.get("719").getValue();
            Double awayClearance = awayStatsMap.get("761").getValue();
            Double awayTackles = awayStatsMap.get("778").getValue();
            Double awayDuelsWon = awayStatsMap.get("693").getValue();
            Double awayDuelsLost = awayStatsMap.get("692").getValue();
            Double awayRecoveries = awayStatsMap.get("677").getValue();

            //Generate view on scren with stats views
            tvGroupName.setText(Utils.getResource(getContext(), "Defense"));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWitdht, 0, 1f);
            
            ComparatorGraphView statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Interceptions"), homeInterception.intValue(), awayInterception.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);

            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Clearances"), homeClearance.intValue(), awayClearance.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);

            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Tackles"), homeTackles.intValue(), awayTackles.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);

            // Share of duels won out of all duels, for example 12 won and 8 lost gives 12 / 20 =
            // 0.6. With no duels, 0.0 / 0.0 yields NaN, which is passed on as is.
            float homePercentDuels = (float) (homeDuelsWon/(homeDuelsWon+homeDuelsLost));
            float awayPercentDuels = (float) (awayDuelsWon/(awayDuelsWon+awayDuelsLost));
            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Duels"), homePercentDuels, awayPercentDuels);
            statView.setLayoutParams(params);
            container.addView(statView);

            statView = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "Recoveries"), homeRecoveries.intValue(), awayRecoveries.intValue());
            statView.setLayoutParams(params);
            container.addView(statView);
        /* 
         *  PASSING
         *      817 - Successful Final Third Passes
         *      818 - Total Final Thirds Passes
         *      767 - Fwd Pass Zone
         *      605 - Accurate Fwd Pass
         *      611 - Accurate passes
         *      774 - Total Passes
         *      764 - Total Cross
         * */
        } else if(groupStats.equals("PASSING")) {
            //Get stats field values needed
            Double homeSuccessFinalThirdPass = homeStatsMap.get("817").getValue();
            Double homeTotalFinalThirdPass = homeStatsMap.get("818").getValue();
            Double homeFwdPassZone = homeStatsMap.get("767").getValue();
            Double homeAccurateFwdPassZone = homeStatsMap.get("605").getValue();
            Double homeAccuratePass = homeStatsMap.get("611").getValue();
            Double homeTotalPass = homeStatsMap.get("774").getValue();
            Double homeTotalCross = homeStatsMap.get("764").getValue();

            Double awaySuccessFinalThirdPass = awayStatsMap.get("817").getValue();
            Double awayTotalFinalThirdPass = awayStatsMap.get("818").getValue();
            Double awayFwdPassZone = awayStatsMap.get("767").getValue();
            Double awayAccurateFwdPassZone = awayStatsMap.get("605").getValue();
            Double awayAccuratePass = awayStatsMap.get("611").getValue();
            Double awayTotalPass = awayStatsMap.get("774").getValue();
            Double awayTotalCross = awayStatsMap.get("764").getValue();

            //Generate view on screen with stats views
            tvGroupName.setText(Utils.getResource(getContext(), "Passing"));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWitdht, 0, 1f);
            
            // The passing rows come in the order total passes, completion, forward, final third,
            // crosses. The three middle rows are fractions of a successful count over its total.
            ComparatorGraphView passes = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "TotalPasses"), homeTotalPass.intValue(), awayTotalPass.intValue());
            passes.setLayoutParams(params);
            container.addView(passes);

            // Key 611 over key 774, for example 400 accurate of 500 gives 0.8.
            float homePassesCompletion = (float) (homeAccuratePass/homeTotalPass);
            float awayPassesCompletion = (float) (awayAccuratePass/awayTotalPass);
            ComparatorGraphView passesCompletion = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "PassesCompletion"), homePassesCompletion, awayPassesCompletion);
            passesCompletion.setLayoutParams(params);
            container.addView(passesCompletion);

            // Key 605 over key 767, shown as the PassesOppHalf row, for example 90 of 120 gives
            // 0.75.
            float homePassesFwd = (float) (homeAccurateFwdPassZone/homeFwdPassZone);
            float awayPassesFwd = (float) (awayAccurateFwdPassZone/awayFwdPassZone);
            ComparatorGraphView passesOppositionHalf = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "PassesOppHalf"), homePassesFwd, awayPassesFwd);
            passesOppositionHalf.setLayoutParams(params);
            container.addView(passesOppositionHalf);

            // Key 817 over key 818, shown as the PassesFinalThird row. A zero total yields NaN or
            // Infinity from Double division.
            float homePassesOwnHalf = (float) (homeSuccessFinalThirdPass/homeTotalFinalThirdPass);
            float awayPassesOwnHalf = (float) (awaySuccessFinalThirdPass/awayTotalFinalThirdPass);
            ComparatorGraphView passesOwnHalf = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "PassesFinalThird"), homePassesOwnHalf, awayPassesOwnHalf);
            passesOwnHalf.setLayoutParams(params);
            container.addView(passesOwnHalf);

            ComparatorGraphView crosses = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "TotalCrosses"), homeTotalCross.intValue(), awayTotalCross.intValue());
            crosses.setLayoutParams(params);
            container.addView(crosses);
        /* 
         *  OFFENSE
         *      775 - Shots
         *      752 - Shots off Target
         *      709 - Goals
         *      758 - Assist
         *      809 - Big Chance Created
         *      733 - Total Shots
         * */
        } else if(groupStats.equals("OFFENSE")) {
            //Get stats field values needed
            Double homeBigChanceCreated = homeStatsMap.get("809").getValue();
            // Key 775 is read both here and as homeShots below, so the accuracy ratio and the goal
            // ratio share the same denominator.
            Double homeTotalScoringAtt = homeStatsMap.get("775").getValue();
            Double homeShotOffTarget = homeStatsMap.get("752").getValue();
            Double homeGoals = homeStatsMap.get("709").getValue();
            Double homeAssist = homeStatsMap.get("758").getValue();
            Double homeShots = homeStatsMap.get("775").getValue();
            // Key 733 feeds the TotalShoots count row, while both ratios use key 775.
            Double homeShotsOffense = homeStatsMap.get("733").getValue();

            Double awayBigChanceCreated = awayStatsMap.get("809").getValue();
            Double awayTotalScoringAtt = awayStatsMap.get("775").getValue();
            Double awayShotOffTarget = awayStatsMap.get("752").getValue();
            Double awayGoals = awayStatsMap.get("709").getValue();
            Double awayAssist = awayStatsMap.get("758").getValue();
            Double awayShots = awayStatsMap.get("775").getValue();
            Double awayShotsOffense = awayStatsMap.get("733").getValue();

            //Generate view on screen with stats views
            tvGroupName.setText(Utils.getResource(getContext(), "Offense"));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWitdht, 0, 1f);
            
            // Share of key 775 shots not counted in key 752, for example 4 off target of 10 gives 0.6.
            float homeShootingPercent = (float) ((homeTotalScoringAtt - homeShotOffTarget)/homeTotalScoringAtt);
            float awayShootingPercent = (float) ((awayTotalScoringAtt - awayShotOffTarget)/awayTotalScoringAtt);
            ComparatorGraphView passesCompletion = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "ShootingAccuracy"), homeShootingPercent, awayShootingPercent);
            passesCompletion.setLayoutParams(params);
            container.addView(passesCompletion);

            ComparatorGraphView shotsGraph = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "TotalShoots"), homeShotsOffense.intValue(), awayShotsOffense.intValue());
            shotsGraph.setLayoutParams(params);
            container.addView(shotsGraph);

            // Goals over key 775 shots, for example 2 goals from 10 shots gives 0.2.
            float homeGoalPercent = (float) (homeGoals/homeShots);
            float awayGoalPercent = (float) (awayGoals/awayShots);
            ComparatorGraphView goalsShots = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "GoalsOverTotalShoots"), homeGoalPercent, awayGoalPercent);
            goalsShots.setLayoutParams(params);
            container.addView(goalsShots);

            // Big chances and assists are shown as whole counts.
            ComparatorGraphView bigChanceCreated = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "ChancesCreated"), homeBigChanceCreated.intValue(), awayBigChanceCreated.intValue());
            bigChanceCreated.setLayoutParams(params);
            container.addView(bigChanceCreated);

            ComparatorGraphView duelsGraph = new ComparatorGraphView(getContext(), Utils.getResource(getContext(), "TotalAssists"), homeAssist.intValue(), awayAssist.intValue());
            duelsGraph.setLayoutParams(params);
            container.addView(duelsGraph);
        }
        
    }
}
