/*
 * A home-screen view for finding the matches between the configured club and another team. update
 * resets the competition selector to a single all-competitions entry and requests the club's
 * competitions for the season; this class receives the answer as its own listener. Choosing a team
 * in the autocomplete field or a competition in the selector runs search. search takes the team's
 * matches from a per-team cache or requests them. setMatches then filters them by competition and
 * hands them to MatchfinderMyAdapter, which draws at most two rows. A View All button opens the
 * full list when more than two matches remain. The pending competitions request is cancelled
 * before each new one and on detach.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.MyMadrid.views.SelectorListAdapter;
import com.dalnoren.mcclient.MyMadrid.views.SelectorView;
import com.dalnoren.mcclient.MyMadrid.views.TeamAdapter;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.Competition;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;
import com.microsoft.mdp.sdk.model.team.Team;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MatchfinderPlaceholderItem extends LazyRelativeLayout implements
        ServiceResponseListener<List<Competition>> {

    /**
     * Backs competitionAdapter; index 0 is always competitionAll and fetched competitions are
     * appended after it.
     */
    private List<Competition> competitions = new ArrayList<>();

    /**
     * Synthetic entry carrying only a localized name. setMatches skips filtering when the
     * selection equals it.
     */
    Competition competitionAll;

    /**
     * Head-to-head matches keyed by opponent team id. Entries are only ever added, so a team's
     * matches are fetched once per view.
     */
    private Map<String, List<CompetitionMatch>> matchesByTeam = new HashMap<String, List<CompetitionMatch>>();

    /**
     * Id of the pending competitions request, used to cancel it; head-to-head requests are not
     * tracked here.
     */
    String requestID = null;

    Team selectedTeam = null;
    Competition selectedCompetition = null;
    /**
     * Unfiltered matches of the selected team, passed to the full list by View All.
     */
    ArrayList<CompetitionMatch> selectedMatches = new ArrayList<CompetitionMatch>();

    boolean cleanCache = false;

    AutoCompleteTextView autocompleteSearch;

    SelectorView selectorView;
    ListSelectorView selectorList;

    LinearLayout listMatches;

    View viewAllLayout;

    Button viewAll;

    TeamAdapter teamAdapter;

    SelectorListAdapter competitionAdapter;

    MatchfinderMyAdapter matchfinderMyAdapter;

    TextView empty;

    View loading;

    ErrorView error;
    View searchLoading;

    /**
     * post moves the visibility change onto the view's message queue, so it runs on the UI thread
     * whichever thread calls these callbacks.
     */
    private TeamAdapter.TeamAdapterSearchListener mTeamAdapterSearchListener = new TeamAdapter.TeamAdapterSearchListener() {
        @Override
        public void onSearchStarted() {
            post(new Runnable() {
                @Override
                public void run() {
                    searchLoading.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onSearchEnded() {
            post(new Runnable() {
                @Override
                public void run() {
                    searchLoading.setVisibility(View.GONE);
                }
            });

        }
    };

    public MatchfinderPlaceholderItem(final Context context, boolean cleanCache,
                                      boolean performInitialLoading, final int homeOrder) {
        super(context);
        this.cleanCache = cleanCache;

        initMaps();

        // Passing this as the root attaches the inflated layout directly to this view.
        ViewGroup rootView = (ViewGroup) inflate(context, R.layout.item_placeholder_home_matchfinder, this);

        autocompleteSearch = (AutoCompleteTextView) rootView.findViewById(R.id.match_finder_search);
        selectorView = (SelectorView) rootView.findViewById(R.id.match_finder_selector);
        selectorList = (ListSelectorView) rootView.findViewById(R.id.match_finder_list);
        listMatches = (LinearLayout) rootView.findViewById(R.id.match_finder_list_matches);
        viewAllLayout = rootView.findViewById(R.id.view_all_layout);
        viewAll = (Button) rootView.findViewById(R.id.view_all);
        searchLoading = rootView.findViewById(R.id.search_loading);
        viewAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(@NonNull View view) {
                Bundle b = new Bundle();

                // The bundle carries every match with the team, not only those of the selected
                // competition.
                b.putSerializable("matches", selectedMatches);
                b.putString("SelectedTeam", selectedTeam.getName());

                BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_MatchFinder_ViewAll", "MatchFinder", null,
                        selectedTeam != null ? selectedTeam.getName() : null, String.valueOf(homeOrder));
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(),
                        "MATCH_FINDER", b);
            }
        });

        // Sport type 1 selects the default backgrounds; any other value selects the basket ones.
        if (SettingsHandler.getSportType(context) == 1) {
            autocompleteSearch.setBackgroundResource(R.drawable.bg_edittext);
            selectorView.setBackgroundResource(R.drawable.btn_spinner_bg);
        } else {
            autocompleteSearch.setBackgroundResource(R.drawable.bg_edittext_basket);
            selectorView.setBackgroundResource(R.drawable.btn_spinner_bg_basket);
        }

        teamAdapter = new TeamAdapter(getContext(), R.layout.item_autocomplete_team, mTeamAdapterSearchListener);

        competitionAdapter = new SelectorListAdapter(competitions, getContext());

        // Starts with an empty list and a cap of two rows, which matches the more-than-two check
        // in setMatches.
        matchfinderMyAdapter = new MatchfinderMyAdapter(getContext(), new ArrayList<CompetitionMatch>(), listMatches, 2, homeOrder);

        // Runs after layout, since getWidth returns 0 before the view has been measured.
        post(new Runnable() {

            @Override
            public void run() {
                autocompleteSearch.setDropDownWidth(getWidth());
            }
        });

        autocompleteSearch.setAdapter(teamAdapter);
        autocompleteSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search runs before the keyboard is hidden; a cached team fills the rows
                // right away.
                selectedTeam = teamAdapter.getItem(position);
                search();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autocompleteSearch.getWindowToken(), 0);
            }

        });


        selectorList.setAdapter(competitionAdapter);
        selectorView.setDropDownListView(selectorView, selectorList, competitionAdapter);
        // Position 0 is the all-competitions entry.
        selectorView.setSelection(0);

        selectorView.setExternaListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard((Activity) getContext());
            }

        });
        selectorView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

            @Override
            public void onSelectedElement(int position) {
                // Choosing a competition also runs search; with no team chosen yet it only shows
                // the info message.
                selectorView.setSelection(position);
                selectedCompetition = (Competition) competitionAdapter.getItem(position);
                search();
            }
        });

        empty = (TextView) findViewById(R.id.empty_message);
        loading = findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);

        setTextResources();

        // When false, nothing is requested here and loading waits for a later onViewLoaded call.
        if (performInitialLoading) {
            onViewLoaded(cleanCache);
        }
    }

    private void setTextResources() {
        ((TextView) findViewById(R.id.empty_message)).setText(Utils.getResource(getContext(), "MatchFinderInfo"));

        autocompleteSearch.setHint(Utils.getResource(getContext(), "MatchFinderSelectTeam"));
        viewAll.setText(Utils.getResource(getContext(), "ViewAll"));

        // Keeps the selector on the all-competitions entry, in step with initMaps resetting
        // selectedCompetition.
        selectorView.setSelection(0);
    }

    private void initMaps() {
        // Clears fetched competitions and creates a new competitionAll object. The adapter keeps
        // the same list, and selectedCompetition is pointed at the new entry.
        competitions.clear();
        competitionAll = new Competition();

        LocaleDescription locale = new LocaleDescription();
        locale.setDescription(Utils.getResource(getContext(), "MatchFinderAllCompetitions"));
        locale.setLocale(LanguageUtils.getLanguage(getContext()));
        ArrayList<LocaleDescription> descriptionList = new ArrayList<>();
        descriptionList.add(locale);

        competitionAll.setName(descriptionList);
        competitions.add(competitionAll);

        selectedCompetition = competitionAll;
    }

    @Override
    public void update(boolean cleanCache) {
        initMaps();
        setTextResources();

        if (requestID != null)
            ServiceHandler.cancelTask(requestID);

        requestID = DigitalPlatformClient.getInstance().getCalendarHandler()
                .getCompetitionsByTeam(getContext(),
                        AppConfigurationHandler.getInstance().getSeason(getContext()),
                        AppConfigurationHandler.getInstance().getTeamId(getContext()),
                        LanguageUtils.getLanguage(getContext()), this);
    }


    /**
     * Clears the drawn rows before each search, so an old team's matches never stay visible while
     * a new request is pending.
     */
    private void search() {
        if (selectedTeam != null) {
            matchfinderMyAdapter.updateMatchesList(new ArrayList<CompetitionMatch>());
            empty.setVisibility(GONE);

            if (matchesByTeam.get(selectedTeam.getIdTeam()) != null) {
                setMatches(matchesByTeam.get(selectedTeam.getIdTeam()));
            } else {
                // Captured so a late answer can be matched to the team that asked for it. For
                // example, if team A is picked and then team B, A's answer is cached but not
                // shown.
                final String requestedTeamId = selectedTeam.getIdTeam();
                DigitalPlatformClient
                        .getInstance()
                        .getCalendarHandler()
                        .getHeadToHeadMatches(
                                getContext(),
                                AppConfigurationHandler.getInstance().getSeason(getContext()),
                                AppConfigurationHandler.getInstance()
                                        .getTeamId(getContext()), selectedTeam.getIdTeam(),
                                SettingsHandler.getSportType(getContext()),
                                LanguageUtils.getLanguage(getContext()),
                                LanguageUtils.getCountry(getContext()),
                                new ServiceResponseListener<List<CompetitionMatch>>() {
                                    @Override
                                    public void onResponse(List<CompetitionMatch> response) {

                                        // Cached even when the team has changed, so returning to
                                        // that team later needs no request.
                                        matchesByTeam.put(requestedTeamId, response);
                                        if (selectedTeam != null && requestedTeamId.equals(selectedTeam.getIdTeam())) {
                                            setMatches(response);
                                        }

                                    }

                                    @Override
                                    public void onError(DigitalPlatformClientException throwable) {
                                        // A failed request hides View All and shows the info
                                        // message; nothing is cached, so the next search for the
                                        // team asks again.
                                        viewAllLayout.setVisibility(GONE);
                                        empty.setText(Utils.getResource(getContext(),
                                                "MatchFinderInfo"));
                                        empty.setVisibility(VISIBLE);
                                    }
                                });
            }
        } else {
            viewAllLayout.setVisibility(GONE);
            empty.setText(Utils.getResource(getContext(), "MatchFinderInfo"));
            empty.setVisibility(VISIBLE);
        }
    }

    /**
     * Filters by competition id unless the selection is competitionAll, then draws the result.
     */
    private void setMatches(List<CompetitionMatch> response) {
        List<CompetitionMatch> filteredRes = new ArrayList<CompetitionMatch>();
        if (!selectedCompetition.equals(competitionAll)) {
            for (CompetitionMatch event : response) {
                if (event.getIdCompetition().equals(selectedCompetition.getIdCompetition())) {
                    filteredRes.add(event);
                }
            }
        } else {
            filteredRes.addAll(response);
        }

        matchfinderMyAdapter.updateMatchesList(filteredRes);
        // Set after the rows are built; this still applies to them, because the adapter reads the
        // team name only when a button is clicked.
        matchfinderMyAdapter.setCurrentTeam(selectedTeam.getName());

        selectedMatches.clear();
        // Keeps the full team list even when a competition filter is active.
        selectedMatches.addAll(response);

        if (filteredRes.size() == 0) {
            empty.setVisibility(VISIBLE);
            empty.setText(Utils.getResource(getContext(), "ResultsNotFound"));
        }

        // The adapter draws two rows, so View All appears only when at least three matches pass
        // the filter.
        if (filteredRes.size() > 2) {
            viewAllLayout.setVisibility(VISIBLE);
        } else {
            viewAllLayout.setVisibility(GONE);
        }
    }


    @Override
    public void onResponse(List<Competition> response) {
        // Appended after the all-competitions entry that initMaps placed first.
        competitions.addAll(response);
        loading.setVisibility(GONE);
        error.setVisibility(GONE);
    }

    @Override
    public void onError(DigitalPlatformClientException previousResult) {
        loading.setVisibility(GONE);
        error.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the competitions request is cancelled; head-to-head callbacks may still arrive
        // after detach.
        if (requestID != null)
            ServiceHandler.cancelTask(requestID);
    }

}
