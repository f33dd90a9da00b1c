/*
 * Shows a team's competition statistics by hosting a ranking fragment in a child container. It
 * takes the team, competition and season from its arguments or the app configuration, then asks
 * the platform's calendar handler for that team's competitions. For the football team, the
 * response fills a spinner with the allowed competitions, and a map from display name to
 * Competition turns a selection into an id, which notifies the listener, tracks the change and
 * reloads the ranking. For other teams the spinner is hidden, and the ranking fragment gets a map
 * of every competition id to its localized name.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.Competition;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompetitionStatsFragment extends Fragment implements ServiceResponseListener<List<Competition>> {

    /**
     * Holds the competition ids that may appear in the football spinner. It is filled in onCreate
     * and cleared on a non-football response.
     */
    ArrayList<String> competitionsToShow = new ArrayList<>();
    /**
     * Holds display names only, and each name is a key in hashNameCompetition. It starts empty and
     * is filled in onResponse.
     */
    ArrayAdapter<String> competitionsAdapter;
    Spinner competitionsSpinner;
    View loading;
    ErrorView error;
    String teamId;
    String competitionId;
    String seasonId;
    /**
     * Chooses the branch in onViewCreated, onResponse and the loaders.
     */
    boolean football = true;

    StatisticsFragment.CompetitionListener listener;
    /**
     * Keys are the first name description of each competition, so two competitions with the same
     * description leave only the last one here.
     */
    HashMap<String, Competition> hashNameCompetition = new HashMap<>();
    /**
     * Maps a competition id to its localized name. Only the non-football branch fills it.
     */
    HashMap<String, String> hashNameCompetitionId = new HashMap<>();

    public void setListener(StatisticsFragment.CompetitionListener mlistener) {
        this.listener = mlistener;
    }

    /**
     * The listener is set on the instance, not in the bundle, which is why later calls check it
     * for null.
     */
    public static CompetitionStatsFragment getInstance(String team, String competition, String season, StatisticsFragment.CompetitionListener listener) {
        CompetitionStatsFragment f = new CompetitionStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TEAM", team);
        bundle.putString("EXTRA_COMPETITION", competition);
        bundle.putString("EXTRA_SEASON", season);
        f.setArguments(bundle);
        f.setListener(listener);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults come first. A sport type of 1 picks the Liga BBVA id, and any other value picks
        // the Liga Endesa id.
        teamId = AppConfigurationHandler.getInstance().getTeamId(getContext());
        competitionId = SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getLigaBBVAId() : AppConfigurationHandler.getInstance().getLigaEndesaId();
        seasonId = AppConfigurationHandler.getInstance().getSeason(getContext());

        // Each argument overrides its default, and Bundle.getString falls back to that same
        // default when the key is absent or null.
        if (getArguments() != null) {
            teamId = getArguments().getString("EXTRA_TEAM", AppConfigurationHandler.getInstance().getTeamId(getContext()));
            competitionId = getArguments().getString("EXTRA_COMPETITION", SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getLigaBBVAId() : AppConfigurationHandler.getInstance().getLigaEndesaId());
            seasonId = getArguments().getString("EXTRA_SEASON", AppConfigurationHandler.getInstance().getSeason(getContext()));

        }

        football = AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId().equalsIgnoreCase(teamId);
        competitionsToShow.add(AppConfigurationHandler.getInstance().getChampionsLeagueId());
        competitionsToShow.add(AppConfigurationHandler.getInstance().getLigaBBVAId());
        competitionsToShow.add(AppConfigurationHandler.getInstance().getCopaDelReyId());
        // Starts empty. Items are added in onResponse once the competitions arrive.
        competitionsAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, new ArrayList<String>());
        competitionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competition_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loading = view.findViewById(R.id.loading);
        error = (ErrorView) view.findViewById(R.id.error);
        competitionsSpinner = (Spinner) view.findViewById(R.id.comp_stats_competitions);

        if (football) {
            competitionsSpinner.setAdapter(competitionsAdapter);
            // The tag records the last handled position, and -1 means none has been handled yet.
            competitionsSpinner.setTag(-1);
            competitionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // onResponse sets the tag to 0 before the spinner auto-selects item 0, so that
                    // first selection is skipped here, because onResponse already loads it.
                    // Picking position 2 afterwards gives 0 != 2 and reloads.
                    if ((int) competitionsSpinner.getTag() != position) {

                        String oldCompetitionId = competitionId;
                        // Looks up the selected display name to get the real competition id.
                        competitionId = hashNameCompetition.get(competitionsAdapter.getItem(position)).getIdCompetition();

                        if (listener != null)
                            listener.competitionChanged(competitionId);

                        // Track the competition change
                        BITracker.trackBusinessNavigationAtOnce("TeamStats_CompetitionSelected"
                                , "Stats", "TeamStats"
                                , null, oldCompetitionId, null, "Stats"
                                , null, null, competitionId);

                        loadFootballStatData();
                        // The tag is updated after the reload, so choosing the same position again
                        // does nothing.
                        competitionsSpinner.setTag(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // The separator is hidden too, so no gap is left where the spinner was.
            competitionsSpinner.setVisibility(View.GONE);
            view.findViewById(R.id.comp_stats_separator).setVisibility(View.GONE);
        }

        // The request is sent last so that loading, error and the spinner are bound before
        // onResponse or onError use them.
        DigitalPlatformClient.getInstance().getCalendarHandler().getCompetitionsByTeam(getActivity(), seasonId, teamId, LanguageUtils.getLanguage(getActivity()), this);
    }

    @Override
    public void onResponse(List<Competition> response) {
        if (football) {
            // Clearing first stops a repeated response from duplicating entries. The name map is
            // not cleared, but names are overwritten on reuse.
            competitionsAdapter.clear();
            for (Competition competition : response) {

                // Competitions whose ids are not in competitionsToShow are dropped.
                if (competitionsToShow.contains(competition.getIdCompetition())) {
                    // Insert LigaBBVA at the top
                    if (competition.getName().size() > 0) {
                        if (competition.getIdCompetition().equalsIgnoreCase(AppConfigurationHandler.getInstance().getLigaBBVAId())) {
                            // Liga BBVA always goes first. For example, a response of Champions,
                            // Liga, Copa becomes Liga, Champions, Copa.
                            competitionsAdapter.insert(competition.getName().get(0).getDescription(), 0);
                        } else {
                            competitionsAdapter.add(competition.getName().get(0).getDescription());
                        }
                        hashNameCompetition.put(competition.getName().get(0).getDescription(), competition);
                    }
                    competitionsSpinner.setTag(0);
                }
            }

            competitionsAdapter.notifyDataSetChanged();
            if (!competitionsAdapter.isEmpty()) {
                // The first spinner item becomes the current competition and replaces any
                // competition passed in the arguments.
                competitionId = hashNameCompetition.get(competitionsAdapter.getItem(0)).getIdCompetition();
                loadFootballStatData();
            } else {
                // With nothing to show, no ranking is loaded and only the error is displayed.
                error.setMessageById("ResultsNotFound");
                error.setVisibility(View.VISIBLE);
            }
        } else {
            // Every returned competition is mapped here, with no filtering.
            competitionsToShow.clear();
            for (Competition competition : response) {
                hashNameCompetitionId.put(competition.getIdCompetition(), Utils.getLocaleDescription(getContext(), competition.getName()));
            }
            loadBasketStatData();
        }
        // Loading is hidden on both branches, including when the football list is empty.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Emptying the adapter leaves the spinner with no stale entries behind the error.
        competitionsAdapter.clear();
        competitionsAdapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
        error.setMessageById("ErrorGeneric");
        error.setVisibility(View.VISIBLE);
    }

    private void loadFootballStatData() {
        // Skips the load when the fragment is detached. commitAllowingStateLoss lets a response
        // that arrives after the state is saved replace the ranking without throwing, though that
        // change may be lost.
        if (getActivity() != null && getChildFragmentManager() != null)
            getChildFragmentManager().beginTransaction().replace(R.id.comp_stats_container, CompetitionStatsRankingFragment.getInstance(getActivity(), teamId, competitionId, seasonId)).commitAllowingStateLoss();
    }

    /**
     * Passes the id-to-name map instead of one competition id, so the ranking fragment gets every
     * competition.
     */
    private void loadBasketStatData() {
        if (getActivity() != null && getChildFragmentManager() != null)
            getChildFragmentManager().beginTransaction().replace(R.id.comp_stats_container, CompetitionStatsRankingFragment.getInstance(getActivity(), teamId, seasonId, hashNameCompetitionId)).commitAllowingStateLoss();
    }

}
