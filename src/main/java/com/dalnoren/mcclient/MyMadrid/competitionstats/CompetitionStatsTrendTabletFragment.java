/*
 * Tablet variant of the competition trend statistics screen. It inflates the trend layout, binds
 * the loading, error, three heading and three graph-grid views, and then starts the inherited data
 * load. The overridden showData turns each of the defense, passing and offense groups into one
 * FunctionGraphView per statistic and hands them to the matching grid. The inherited fields
 * trendGroupsOredered, statistics, orderInsideGroups, loading, error and requestId are shared with
 * the parent class, and showData relies on the view fields bound in onCreateView.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.FunctionGraphView;
import com.dalnoren.mcclient.MyMadrid.views.GraphsGridView;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;

public class CompetitionStatsTrendTabletFragment extends
        CompetitionStatsTrendFragment {

    /**
     * Positions in trendGroupsOredered of the three groups. Each picks the group key whose
     * statistics fill the matching grid; for example, index 1 gives the key used for gridPassing.
     */
    private static int DEFENSE_GROUP = 0;
    private static int PASSING_GROUP = 1;
    private static int OFFENSE_GROUP = 2;

    GraphsGridView gridDefense;
    GraphsGridView gridPassing;
    GraphsGridView gridOffense;
    View root;
    TextView defense;
    TextView passing;
    TextView offense;

    /**
     * Builds the fragment with the team, competition and season ids stored as arguments under the
     * EXTRA_ keys, so the framework can restore them when it re-creates the fragment. The ids are
     * stored unchecked, so any of them may be null.
     */
    public static CompetitionStatsTrendTabletFragment getInstance(
            String idTeam, String idCompetition, String idSeason) {
        CompetitionStatsTrendTabletFragment f = new CompetitionStatsTrendTabletFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TEAM", idTeam);
        bundle.putString("EXTRA_COMPETITION", idCompetition);
        bundle.putString("EXTRA_SEASON", idSeason);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated without a parent, so no layout params from a container are applied. Every view
        // field below is bound before loadStatData runs, because showData writes to them.
        root = inflater.inflate(R.layout.fragment_competition_stats_trend, null);
        loading = (ProgressBar) root
                .findViewById(R.id.comp_stats_trend_loading);
        error = (ErrorView) root.findViewById(R.id.error);
        defense = (TextView) root.findViewById(R.id.comp_stats_trend_defense);
        passing = (TextView) root.findViewById(R.id.comp_stats_trend_passing);
        offense = (TextView) root.findViewById(R.id.comp_stats_trend_offense);
        gridDefense = (GraphsGridView) root
                .findViewById(R.id.comp_stats_trend_graph_defense);
        gridPassing = (GraphsGridView) root
                .findViewById(R.id.comp_stats_trend_graph_passing);
        gridOffense = (GraphsGridView) root
                .findViewById(R.id.comp_stats_trend_graph_offense);

        loadStatData();

        return root;
    }

    @Override
    protected void showData() {
        // The spinner is hidden before the context check, so it disappears even when the fragment
        // is detached and nothing else is drawn.
        loading.setVisibility(View.GONE);

        // getContext() is null once the fragment is detached; in that case the headings and grids
        // are left untouched.
        if (getContext() != null) {
            defense.setText(Utils.getResource(getActivity(), "Defense"));
            passing.setText(Utils.getResource(getActivity(), "Passing"));
            offense.setText(Utils.getResource(getActivity(), "Offense"));

            // For each statistic in the defense group, the i-th entry of orderInsideGroups both
            // selects which statistic is drawn and labels the graph, so the grid follows that
            // ordering. The loop count comes from the group's size in statistics. For example, an
            // ordering of [A, B] yields the graph for A and then the graph for B.
            ArrayList<View> defenseGraphs = new ArrayList<View>();
            String groupKey = trendGroupsOredered.get(DEFENSE_GROUP);
            int i;
            for (i = 0; i < statistics.get(groupKey).size(); i++) {
                defenseGraphs.add(new FunctionGraphView(gridDefense
                        .getContext(), statistics.get(groupKey)
                        .get(orderInsideGroups.get(groupKey).get(i)),
                        orderInsideGroups.get(groupKey).get(i)));
            }
            gridDefense.addViews(defenseGraphs);

            ArrayList<View> passingGraphs = new ArrayList<View>();
            // Same construction for the passing group, using the key at PASSING_GROUP.
            String passingGroupKey = trendGroupsOredered.get(PASSING_GROUP);
            for (i = 0; i < statistics.get(passingGroupKey).size(); i++) {
                passingGraphs.add(new FunctionGraphView(gridPassing
                        .getContext(), statistics.get(passingGroupKey).get(
                        orderInsideGroups.get(passingGroupKey).get(i)),
                        orderInsideGroups.get(passingGroupKey).get(i)));
            }
            gridPassing.addViews(passingGraphs);

            ArrayList<View> offenseGraphs = new ArrayList<View>();
            // Same construction for the offense group, using the key at OFFENSE_GROUP.
            String offenseGroupKey = trendGroupsOredered.get(OFFENSE_GROUP);
            for (i = 0; i < statistics.get(offenseGroupKey).size(); i++) {
                offenseGraphs.add(new FunctionGraphView(gridOffense
                        .getContext(), statistics.get(offenseGroupKey).get(
                        orderInsideGroups.get(offenseGroupKey).get(i)),
                        orderInsideGroups.get(offenseGroupKey).get(i)));
            }
            gridOffense.addViews(offenseGraphs);
        }

    }

    /**
     * Calls the parent's onDetach and then cancels the pending request held in requestId, if one
     * was started.
     */
    @Override
    public void onDettach() {
        super.onDetach();
        if (requestId != null) {
            ServiceHandler.cancelTask(requestId);
        }
    }

}
