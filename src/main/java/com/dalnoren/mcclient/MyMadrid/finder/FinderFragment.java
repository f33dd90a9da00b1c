/*
 * Connects the finder screen to FinderEngine, passing user actions in and drawing the engine's
 * callbacks through the FinderView methods. onCreate reads an optional search text and the
 * carousel offset. initViews then creates the engine, both filter adapters and the listeners that
 * forward taps, deletions and searches to the engine. loadData shows the landing results and runs
 * the initial search. The engine answers through the select/deselect, carousel and show* methods.
 * The results area holds one ResultsView at a time inside container, and a new one replaces it
 * whenever the engine asks for another result mode.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FinderFragment extends RealMadridFragment implements FinderView {

    /**
     * Search text from the "Text" argument; when it is non-null, loadData runs a search for it
     * right after the landing view is shown.
     */
    private String mSearchText;
    // UI references.
    private SearchView etSearch;
    private FinderFiltersAdapter mFiltersAdapter;
    private FinderFilterTypesAdapter mFilterTypesAdapter;
    private ResultsView resultsView;
    private RecyclerView mFiltersByTypeRecyclerView;
    private FrameLayout container;
    private View loading;
    private FrameLayout filterContainer;
    /**
     * Distance in pixels that hideCarousel moves filterContainer upwards; it stays 0 until
     * onCreate sets it.
     */
    private int dp140 = 0;
    private RecyclerView mTypesRecyclerView;
    private ImageView ivArrowRight;
    private FinderEngine mFinderEngine;
    /**
     * Set the first time the types row scrolls with positive dx, so the arrow fade starts only
     * once; nothing resets it.
     */
    private boolean mScrollArrowIndicatorHidden = false;

    /**
     * Carousel taps go straight to mFinderEngine, which initViews must already have created.
     */
    private FinderItemClickListener<FinderFilterItem> mFilterClickListener = new FinderItemClickListener<FinderFilterItem>() {
        @Override
        public void onItemClicked(FinderFilterItem item, int position) {
            mFinderEngine.filterSelected(item);
        }
    };

    private FinderItemClickListener<FinderFilterTypeItem> mFilterTypeClickListener = new FinderItemClickListener<FinderFilterTypeItem>() {
        @Override
        public void onItemClicked(FinderFilterTypeItem item, int position) {
            mFinderEngine.typeFilterSelected(getActivity(), item);
        }
    };

    /**
     * Deleting a selected-filter chip uses the same engine call as a carousel tap, then clears
     * that filter's selection in the carousel adapter so both rows agree.
     */
    private FinderFilterTypesAdapter.FilterDeletedListener mFilterDeleteListener = new FinderFilterTypesAdapter.FilterDeletedListener() {
        @Override
        public void onFilterDeleted(FinderFilterItem filter) {
            mFinderEngine.filterSelected(filter);
            mFiltersAdapter.deselectFilter(filter);
        }
    };

    // FUNCTIONS: Overrides
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchText = getArguments().getString("Text");
        }
        // Computed once here so that hideCarousel only reads the cached value.
        dp140 = SizeUtils.getDpSizeInPixels(getContext(), 140);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finder;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

        etSearch = (SearchView) rootView.findViewById(R.id.search_view);
        loading = rootView.findViewById(R.id.loading);

        mTypesRecyclerView = rootView.findViewById(R.id.recycler_filter_types);
        mFiltersByTypeRecyclerView = rootView.findViewById(R.id.recycler_filters);
        container = (FrameLayout) rootView.findViewById(R.id.results_container);
        filterContainer = (FrameLayout) rootView.findViewById(R.id.recycler_filters_wrapper);

        // Both filter rows scroll horizontally and reverse their layout in right-to-left
        // languages.
        mFiltersByTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(getContext())));
        mTypesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(getContext())));

        ivArrowRight = rootView.findViewById(R.id.arrow_right);

        // The engine receives this fragment as its FinderView, so its results come back through
        // the overridden methods below.
        mFinderEngine = new FinderEngine(this);
        mFiltersAdapter = new FinderFiltersAdapter(getActivity(), mFilterClickListener);
        mFiltersByTypeRecyclerView.setAdapter(mFiltersAdapter);
        // Without an item animator, adapter updates redraw rows in place rather than animating
        // them.
        mFiltersByTypeRecyclerView.setItemAnimator(null);

        mFinderEngine.initFilterTypes(getContext());
        // Starts with an empty list; showFilterTypes fills it later through update.
        mFilterTypesAdapter = new FinderFilterTypesAdapter(getContext(), new ArrayList<FinderFilterTypeItem>(),
                mFilterTypeClickListener, mFilterDeleteListener);

        mTypesRecyclerView.setAdapter(mFilterTypesAdapter);
        mTypesRecyclerView.setItemAnimator(null);
        mTypesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a scroll with dx > 0 fades the arrow; the flag stops repeated scrolls from
                // restarting the animation.
                if(dx>0 && !mScrollArrowIndicatorHidden){
                    mScrollArrowIndicatorHidden = true;
                    ivArrowRight.animate().alpha(0).start();
                }
            }
        });

        etSearch.setSearchListener(new SearchView.SearchListener() {
            @Override
            public void onSearch(FinderSuggestionSearch search) {
                // The search must be stored before performSearch runs. The tracker gets the video
                // search term, or null when search is null. The soft keyboard is hidden last.
                mFinderEngine.setSuggestionSearch(search);
                mFinderEngine.performSearch();
                BITracker.trackBusinessNavigationAtOnce("SearchTextBox", "Finder", null, null, search != null ? search.getTermSearchVideo() : null, null, null, null, null, null);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        });
    }

    @Override
    protected void loadData() {
        // The landing view is created here rather than in initViews, so getResultsView returns
        // null until loadData runs.
        resultsView = new FinderLandPageFragment(getContext());
        resultsView.setScrollListener(this);
        container.addView(resultsView);
        resultsView.showStartView();
        // For example, opening with Text "Benzema" wraps it as a suggestion and searches
        // immediately. Without the argument, the landing view stays as the start screen.
        if (mSearchText != null) {
            mFinderEngine.setSuggestionSearch(FinderSuggestionSearch.newInstance(mSearchText));
            mFinderEngine.performSearch();
        }
    }

    @Override
    public void showFilterTypes(List<FinderFilterTypeItem> filterTypes) {
        mFilterTypesAdapter.update(filterTypes);
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "FinderTitle");
    }

    @Override
    public void showCarouselFiltersForType(FinderFilterTypeItem typeItem, List<FinderFilterItem> filters, List<FinderFilterItem> selectedFilters) {
        // Fills the carousel, hides the spinner and slides the carousel back to translationY 0
        // with deceleration, over the platform's short animation time.
        mFiltersAdapter.setFilters(filters, typeItem, selectedFilters);
        loading.setVisibility(View.GONE);
        filterContainer.animate().translationY(0).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void showCarouselLoading() {
        // Empties the carousel and shows the spinner but does not move the carousel;
        // showCarouselFiltersForType later slides it into view.
        mFiltersAdapter.clearFilters();
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCarousel() {
        // Slides the carousel up by dp140 with acceleration, mirroring the slide-in in
        // showCarouselFiltersForType.
        filterContainer.animate().translationY(-dp140).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setInterpolator(new AccelerateInterpolator()).start();
        loading.setVisibility(View.GONE);

    }

    @Override
    public void deselectType(String type) {
        mFilterTypesAdapter.changeFilterStatus(type, false);
    }

    @Override
    public void selectType(String type) {
        mFilterTypesAdapter.changeFilterStatus(type, true);
    }

    @Override
    public void selectFilter(FinderFilterItem finderFilterItem, boolean hideCarousel) {
        mFilterTypesAdapter.addSelectedFilter(finderFilterItem);
        // A filter whose type is the master type for the current sport setting also switches the
        // player and category types on or off through masterTypeSelected.
        if(finderFilterItem.getType().equals(FinderFilterTypeItemFactory.getFilterTypeForSport(SettingsHandler.getSportType(getContext())))){
            masterTypeSelected(finderFilterItem.getHashTag());
        }
        if(hideCarousel){
            hideCarousel();
            hideIndicator();
        }
        // Season filters for football or basketball pass their hashtag id to the search view;
        // deselectFilter clears it with null.
        if(finderFilterItem.getType().equalsIgnoreCase(FinderEngine.FINDER_SEASON_FILTER_FOOTBALL) || finderFilterItem.getType().equalsIgnoreCase(FinderFilterTypeItemFactory.FINDER_SEASON_FILTER_BASKET)){
            etSearch.setSelectedSeason(finderFilterItem.getHashTag().getId());
        }

    }

    @Override
    public void deselectFilter(FinderFilterItem finderFilterItem, boolean hideCarousel) {
        mFilterTypesAdapter.removeFilter(finderFilterItem);
        if(finderFilterItem.getType().equals(FinderFilterTypeItemFactory.getFilterTypeForSport(SettingsHandler.getSportType(getContext())))){
            // Removing the master filter re-enables the player and category types and clears the
            // search view's type.
            masterTypeSelected(null);
        }
        if(finderFilterItem.getType().equalsIgnoreCase(FinderEngine.FINDER_SEASON_FILTER_FOOTBALL) || finderFilterItem.getType().equalsIgnoreCase(FinderFilterTypeItemFactory.FINDER_SEASON_FILTER_BASKET)){
            etSearch.setSelectedSeason(null);
        }
        if(hideCarousel) {
            hideCarousel();
            hideIndicator();
        }
    }

    /**
     * Players and categories types are disabled for "Matches" and enabled for "Videos" or null.
     * Any other hashtag leaves them as they were. The search view receives type in every case, and
     * null clears it. Example: master hashtag "matches" matches case-insensitively, so both types
     * are turned off.
     */
    public void masterTypeSelected(FinderHashtag type){
        if(type != null) {
            if (type.equalsTo("Matches")) {
                mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterPlayersForSport(SettingsHandler.getSportType(getContext())), false);
                mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterCategoriesForSport(SettingsHandler.getSportType(getContext())), false);
            } else if (type.equalsTo("Videos")) {
                mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterPlayersForSport(SettingsHandler.getSportType(getContext())), true);
                mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterCategoriesForSport(SettingsHandler.getSportType(getContext())), true);
            }
        } else {
            mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterPlayersForSport(SettingsHandler.getSportType(getContext())), true);
            mFilterTypesAdapter.setTypeEnabled(FinderFilterTypeItemFactory.getFilterCategoriesForSport(SettingsHandler.getSportType(getContext())), true);
        }
        etSearch.setSelectedType(type);
    }

    @Override
    public void showVideos() {
        // Each show* method discards the current results view and adds a fresh one, so state from
        // the old view is not kept. This fragment is registered as scroll listener again each
        // time.
        container.removeAllViews();
        resultsView = new VideosResultsView(getContext());
        resultsView.setScrollListener(this);
        container.addView(resultsView);
    }

    @Override
    public void showMatches() {
        container.removeAllViews();
        resultsView = new MatchesResultsView(getContext());
        resultsView.setScrollListener(this);
        container.addView(resultsView);
    }

    @Override
    public void showLanding() {
        container.removeAllViews();
        resultsView = new FinderLandPageFragment(getContext());
        resultsView.setScrollListener(this);
        container.addView(resultsView);
    }

    @Override
    public void hideIndicator() {
        mFilterTypesAdapter.hideIndicator();
    }

    @Override
    public ResultsView getResultsView() {
        // Returns whichever view the latest show* call or loadData installed, or null before
        // loadData.
        return resultsView;
    }


}
