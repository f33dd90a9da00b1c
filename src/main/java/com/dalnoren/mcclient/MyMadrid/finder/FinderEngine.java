/*
 * Drives a filter-based finder screen. It loads the list of filter types from the content service,
 * fetches each type's values on demand, tracks which values the user has picked per type, and
 * turns those picks into a query for the view's results view. initFilterTypes must run first,
 * because it stores the Context that performSearch reads and fills mTypeFilters, which
 * isParentTypeMultiChoice iterates. typeFilterSelected opens a type's carousel and calls
 * getFilterItemsByType, which either reuses cached values or fetches them: players from the teams
 * handler, every other type as paged content items. filterSelected toggles one value, logs the
 * change to BITracker and then calls performSearch.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderEngine {

    /**
     * Content type names requested for the type list; sport setting 1 picks the football one, any
     * other value the basketball one.
     */
    private static final String FINDER_MAIN_FILTERS_FOOTBALL = "FinderMainFiltersFootball";
    private static final String FINDER_MAIN_FILTERS_BASKET = "FinderMainFiltersBasketball";

    public static final String MASTER_TYPE_MATCHES = "Matches";
    /**
     * When this hashtag is the first selected value of the type filter, performSearch switches to
     * the videos page; any other value there selects the matches page.
     */
    public static final String MASTER_TYPE_VIDEO = "Videos";
    public static String FINDER_SEASON_FILTER_FOOTBALL = "FinderSeasonFilterFootball";
    public static String FINDER_SEASON_FILTER_BASKET = "FinderSeasonFilterBasket";
    /**
     * Set by initFilterTypes and read by performSearch and playerToFilterItem to look up the sport
     * type; null until initFilterTypes has run.
     */
    private Context context;

    private FinderView mView;
    private FinderSuggestionSearch mFinderSuggestionSearch;

    /**
     * Starts as the factory's local defaults, then is replaced by the service result, or by an
     * empty list on error.
     */
    private List<FinderFilterTypeItem> mTypeFilters;
    /**
     * Fetched values per type key; a non-empty entry lets getFilterItemsByType show the carousel
     * without a network call.
     */
    private Map<String, List<FinderFilterItem>> mFiltersByType;
    /**
     * Per type key, true while a paged content fetch is running, so a type interrupted mid-paging
     * is reloaded rather than shown half-filled.
     */
    private Map<String, Boolean> mCallInProgress;
    /**
     * Picked values per type key; filterSelected keeps single-choice types to one entry.
     */
    private Map<String, List<FinderFilterItem>> mSelectedFiltersByType;

    /**
     * Task id of the type-list request, kept so a pending request can be cancelled before a new
     * one starts.
     */
    private String mFilterTypesCallId = null;
    /**
     * Overwritten by every page request, so cancelling it stops whichever page is currently in
     * flight.
     */
    private String mCallInProgressId;
    /**
     * Type key whose carousel is open, or null when none is.
     */
    private String mTypeFilterSelected;

    private String mPlayersCallId;

    /**
     * Results page currently shown: 0 landing, 1 matches, 2 videos; performSearch compares against
     * it so the view is switched only when the page changes.
     */
    private int pageType = 0;

    /**
     * The maps start empty; mTypeFilters stays null until initFilterTypes runs.
     */
    public FinderEngine(FinderView view) {
        mView = view;
        mFiltersByType = new HashMap<>();
        mCallInProgress = new HashMap<>();
        mSelectedFiltersByType = new HashMap<>();
    }

    /**
     * Listeners read mView when their response arrives, so responses that come in after a swap go
     * to the new view.
     */
    public void setView(FinderView view) {
        mView = view;
    }

    /**
     * On the first call the factory defaults fill mTypeFilters at once, so multi-choice lookups
     * work while the service request runs; the list shown comes from the response. Later calls
     * show the cached list straight away.
     */
    public void initFilterTypes(final Context context) {
        this.context = context;
        if (mTypeFilters == null) {
            mTypeFilters = FinderFilterTypeItemFactory.getFilterTypesItems(context);
            if (mFilterTypesCallId != null) {
                ServiceHandler.cancelTask(mFilterTypesCallId);
            }

            // Asks for page 1 of the sport's type list with the locale fixed to en-us.
            mFilterTypesCallId = DigitalPlatformClient.getInstance().getContentsHandler()
                    .getContentItemsByType(context,
                            SettingsHandler.getSportType(context) == 1 ? FINDER_MAIN_FILTERS_FOOTBALL  : FINDER_MAIN_FILTERS_BASKET,
                            "en-us", 1, new ServiceResponseListener<PagedCompactContent>() {

                                @Override
                                public void onResponse(PagedCompactContent response) {
                                    // A null response or null results still produce an empty list,
                                    // which is shown.
                                    mTypeFilters = new ArrayList<>();
                                    if(response != null && response.getResults() != null) {
                                        for (CompactContent cc : response.getResults()) {
                                            // The hashtag becomes the type key, the asset URL the
                                            // image (null without an asset), the resource id the
                                            // label text, and the factory decides multi-choice
                                            // from the hashtag.
                                            mTypeFilters.add(new FinderFilterTypeItem(cc.getHashTag(), cc.getAsset() != null ? cc.getAsset().getAssetUrl() : null, cc.getResourceId(), FinderFilterTypeItemFactory.isMultiChoice(context, cc.getHashTag())));

                                        }
                                    }
                                    mView.showFilterTypes(mTypeFilters);
                                }

                                @Override
                                public void onError(DigitalPlatformClientException exception) {
                                    // On error the defaults are dropped too, so the view gets an
                                    // empty list.
                                    mTypeFilters = new ArrayList<>();
                                    mView.showFilterTypes(mTypeFilters);
                                }

                            }, false);
        } else {

            mView.showFilterTypes(mTypeFilters);
        }
    }

    /**
     * The players type is fetched as one team-player list; every other type is fetched as paged
     * content items.
     */
    private void getFilterItemsByType(final Context context, final FinderFilterTypeItem contentType) {
        if (contentType.getType().equals(FinderFilterTypeItemFactory.getFilterPlayersForSport(SettingsHandler.getSportType(context)))) {
            // A new players request replaces any one still pending.
            if (mPlayersCallId != null) {
                ServiceHandler.cancelTask(mPlayersCallId);
            }

            // A non-empty cached players list is shown without refetching; an empty or missing one
            // leads to a new request.
            if (mFiltersByType.get(contentType.getType()) != null && !mFiltersByType.get(contentType.getType()).isEmpty()) {
                mView.showCarouselFiltersForType(contentType, mFiltersByType.get(contentType.getType()),
                        mSelectedFiltersByType.get(contentType.getType()));
            } else if (mCallInProgress.get(contentType.getType()) == null || (!(mCallInProgress.get(contentType.getType())))) {
                mCallInProgress.put(contentType.getType(), false);

                mPlayersCallId = DigitalPlatformClient.getInstance().getTeamsHandler()
                        .getTeamPlayers(context, AppConfigurationHandler.getInstance().getTeamId(context), new ServiceResponseListener<List<PlayerBasicInfo>>() {

                            @Override
                            public void onResponse(List<PlayerBasicInfo> results) {
                                // Results are shown only if the user is still on this type;
                                // otherwise they are just cached for the next selection.
                                mCallInProgress.put(contentType.getType(), false);

                                // A fresh list replaces any cached entry; players without a
                                // picture are dropped by playersToFilterItems.
                                mFiltersByType.put(contentType.getType(), new ArrayList<FinderFilterItem>());
                                mFiltersByType.get(contentType.getType()).addAll(playersToFilterItems(results));
                                if (contentType.getType().equals(mTypeFilterSelected)) {
                                    mView.showCarouselFiltersForType(contentType, mFiltersByType.get(contentType.getType()),
                                            mSelectedFiltersByType.get(contentType.getType()));
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                // Nothing is cached on error, so a later selection of this type
                                // sends the request again.
                                mCallInProgress.put(contentType.getType(), false);
                            }

                        });
            }

        } else {
            // Cancels the paged fetch of whichever type was loading before, so at most one paged
            // fetch runs at a time.
            if (mCallInProgressId != null) {
                ServiceHandler.cancelTask(mCallInProgressId);
            }

            // A type whose paging was cancelled still has its flag set to true, so its partial
            // list goes to the else branch and is reloaded from page 1.
            if (mFiltersByType.get(contentType.getType()) != null && !mFiltersByType.get(contentType.getType()).isEmpty()
                    && !Boolean.TRUE.equals(mCallInProgress.get(contentType.getType()))) {
                mView.showCarouselFiltersForType(contentType, mFiltersByType.get(contentType.getType()),
                        mSelectedFiltersByType.get(contentType.getType()));
            } else {
                // The list is removed because each page appends to whatever list exists under the
                // key.
                mCallInProgress.put(contentType.getType(), true);
                mFiltersByType.remove(contentType.getType());

                internalGetFilterItemsByType(context, contentType, 1);
            }
        }
    }

    /**
     * Fetches page ct, appends its items to the cached list, and calls itself for page ct + 1
     * while the service reports more. The flag is cleared and the carousel shown only after the
     * last page. Example: with three pages, calls run with ct 1, 2 and 3, and the view gets all
     * items once, after page 3.
     */
    private void internalGetFilterItemsByType(final Context context, final FinderFilterTypeItem contentType, final int ct) {
        mCallInProgressId = DigitalPlatformClient.getInstance().getContentsHandler()
                .getContentItemsByType(context, contentType.getType(),
                        "en-us", ct, new ServiceResponseListener<PagedCompactContent>() {

                            @Override
                            public void onResponse(PagedCompactContent response) {
                                if(response != null && response.getResults() != null) {
                                    // The list is created on the first page; later pages add to
                                    // it.
                                    if (mFiltersByType.get(contentType.getType()) == null) {
                                        mFiltersByType.put(contentType.getType(), new ArrayList<FinderFilterItem>());
                                    }
                                    for (CompactContent cc : response.getResults()) {
                                        // Each item carries the content id, its content type as
                                        // text, a label resolved from the resource id, the asset
                                        // thumbnail (null without an asset) and the hashtag used
                                        // in searches.
                                        mFiltersByType.get(contentType.getType()).add(new FinderFilterItem(cc.getIdContent(), cc.getType() != null ? cc.getType().toString() : null,
                                                Utils.getResource(context, cc.getResourceId()),
                                                (cc.getAsset() != null ? cc.getAsset().getThumbnailUrl() : null),
                                                new FinderHashtag(cc.getHashTag())));
                                    }

                                    // Keep requesting pages until the service reports no more results
                                    if (response.getHasMoreResults() != null && response.getHasMoreResults()) {
                                        internalGetFilterItemsByType(context, contentType, ct + 1);
                                    } else {
                                        mCallInProgress.put(contentType.getType(), false);
                                        if (contentType.getType().equals(mTypeFilterSelected)) {
                                            mView.showCarouselFiltersForType(contentType, mFiltersByType.get(contentType.getType()),
                                                    mSelectedFiltersByType.get(contentType.getType()));
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                // Pages already appended stay cached with the flag cleared, so a
                                // later selection of this type shows them without refetching.
                                mCallInProgress.put(contentType.getType(), false);
                            }

                        }, false);
    }

    /**
     * Three cases: with no open type it opens this one; with another type open it closes that one
     * and opens this one; choosing the open type again closes it.
     */
    public void typeFilterSelected(Context context, FinderFilterTypeItem type) {
        if (mTypeFilterSelected == null) {
            mView.selectType(type.getType());
            mTypeFilterSelected = type.getType();

            mView.showCarouselLoading();
            getFilterItemsByType(context, type);
        } else if (!mTypeFilterSelected.equalsIgnoreCase(type.getType())) {
            // The previous type stays marked in the view while it still has picked values.
            if (mSelectedFiltersByType.get(mTypeFilterSelected) == null || mSelectedFiltersByType.get(mTypeFilterSelected).isEmpty()) {
                mView.deselectType(mTypeFilterSelected);
            }
            mTypeFilterSelected = type.getType();

            mView.selectType(type.getType());
            mView.showCarouselLoading();
            getFilterItemsByType(context, type);
        } else {
            // Closing: a type with picks stays selected and only its indicator is hidden, while an
            // empty one is deselected.
            if (mSelectedFiltersByType.get(type.getType()) == null || mSelectedFiltersByType.get(type.getType()).isEmpty()) {
                mView.deselectType(type.getType());
            } else {
                mView.hideIndicator();
            }
            mTypeFilterSelected = null;
            if (mCallInProgressId != null) {
                ServiceHandler.cancelTask(mCallInProgressId);
            }
            mView.hideCarousel();
        }
    }


    /**
     * Toggles a value. Membership is tested by id through containsFilter, and the type's
     * multi-choice flag decides whether other values and the open type are kept.
     */
    public void filterSelected(FinderFilterItem item) {
        boolean multiChoice = isParentTypeMultiChoice(item.getType());
        if (mSelectedFiltersByType.get(item.getType()) != null && containsFilter(mSelectedFiltersByType.get(item.getType()), item)) {
            mSelectedFiltersByType.get(item.getType()).remove(item);
            // For single-choice types, removing the value also deselects and closes its type.
            mView.deselectFilter(item, !multiChoice);
            if (!multiChoice) {
                mView.deselectType(item.getType());
                mTypeFilterSelected = null;
            }

            // Params are the type key and item id joined by a comma, e.g.
            // "FinderPlayersFilterFootball,X" for a football player item with id X.
            String params = item.getType() +"," + item.getId();
            BITracker.trackBusinessNavigationAtOnce("RemoveFilter", "Finder",
                    null, null, params, null, null, null, null, null);
        } else {
            // A single-choice type keeps one value. Example: picking season B after season A
            // clears A, deselects it in the view, then adds B.
            if (!multiChoice && mSelectedFiltersByType.get(item.getType()) != null && !mSelectedFiltersByType.get(item.getType()).isEmpty()) {
                FinderFilterItem selectedFilter = mSelectedFiltersByType.get(item.getType()).get(0);
                mSelectedFiltersByType.get(item.getType()).clear();
                mView.deselectFilter(selectedFilter, true);
            }

            if (mSelectedFiltersByType.get(item.getType()) == null) {
                mSelectedFiltersByType.put(item.getType(), new ArrayList<FinderFilterItem>());
            }
            mSelectedFiltersByType.get(item.getType()).add(item);
            mView.selectFilter(item, (multiChoice ? false : true));

            // After a single-choice pick there is nothing more to choose in that type, so no type
            // stays open.
            if (!multiChoice) {
                mTypeFilterSelected = null;
            }

            String params = item.getType() +"," + item.getId();
            BITracker.trackBusinessNavigationAtOnce("ApplyFilter", "Finder",
                    null, null, params, null, null, null, null, null);
        }

        performSearch();
    }

    /**
     * Builds the query from the current selections and hands it to the results view. Requires the
     * context set by initFilterTypes.
     */
    public void performSearch() {

        int sport = SettingsHandler.getSportType(context);

        // The page depends on the first picked value of the type filter: the videos hashtag gives
        // 2, any other value 1, and no value 0.
        if (mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterTypeForSport(sport)) != null &&
                mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterTypeForSport(sport)).size() != 0) {
            FinderFilterItem filter = mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterTypeForSport(sport)).get(0);

            if (filter.getHashTag().equalsTo(MASTER_TYPE_VIDEO)) {
                if (pageType != 2) {
                    mView.showVideos();
                }
                pageType = 2;
            } else {
                if (pageType != 1) {
                    mView.showMatches();
                }
                pageType = 1;
            }
        } else {
            if (pageType != 0) {
                mView.showLanding();
            }
            pageType = 0;
        }

        FinderHashtag idSeason = null;
        FinderHashtag idCompetition = null;

        // Season and competition are single-choice, so only their first value is used.
        if (mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterSeasonForSport(sport)) != null &&
                !mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterSeasonForSport(sport)).isEmpty()) {
            idSeason = mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterSeasonForSport(sport)).get(0).getHashTag();
        }

        if (mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterCompetitionForSport(sport)) != null &&
                !mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterCompetitionForSport(sport)).isEmpty()) {
            idCompetition = mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterCompetitionForSport(sport)).get(0).getHashTag();
        }

        // Players and categories pass all picked hashtags; a type never touched passes null, while
        // one whose values were all removed passes an empty list.
        List<FinderHashtag> playersIds = null;
        if (mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterPlayersForSport(sport)) != null) {
            playersIds = getHashtags(mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterPlayersForSport(sport)));
        }

        List<FinderHashtag> tags = null;
        if (mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterCategoriesForSport(sport)) != null) {
            tags = getHashtags(mSelectedFiltersByType.get(FinderFilterTypeItemFactory.getFilterCategoriesForSport(sport)));
        }

        // The suggestion search is whatever setSuggestionSearch last stored, or null if it was
        // never called.
        mView.getResultsView().updateView(mFinderSuggestionSearch, pageType, idSeason, idCompetition, playersIds, tags);
    }

    public void setSuggestionSearch(FinderSuggestionSearch suggestionSearch) {
        mFinderSuggestionSearch = suggestionSearch;
    }

    /**
     * Matches the key exactly against mTypeFilters; an unknown key counts as single-choice.
     */
    public boolean isParentTypeMultiChoice(String typeId) {
        for (FinderFilterTypeItem typeItem : mTypeFilters) {
            if (typeItem.getType().equals(typeId)) {
                return typeItem.isMultiChoice();
            }
        }
        return false;
    }

    /**
     * Compares ids only, so two items with the same id count as the same filter even if their
     * other fields differ.
     */
    public boolean containsFilter(List<FinderFilterItem> filterItems, FinderFilterItem item) {
        for (FinderFilterItem filterItem : filterItems) {
            if (filterItem.getId().equals(item.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the order of the selection list.
     */
    private List<FinderHashtag> getHashtags(List<FinderFilterItem> filterItems) {
        List<FinderHashtag> hashtags = new ArrayList<>();
        for (FinderFilterItem item : filterItems) {
            hashtags.add(item.getHashTag());
        }

        return hashtags;
    }


    /**
     * Players for whom playerHasPicture returns false are left out of the carousel.
     */
    private List<FinderFilterItem> playersToFilterItems(List<PlayerBasicInfo> players) {
        List<FinderFilterItem> contents = new ArrayList<FinderFilterItem>();

        for (PlayerBasicInfo player : players) {
            if (playerHasPicture(player.getContent())) {
                contents.add(playerToFilterItem(player));
            }
        }

        return contents;
    }

    /**
     * An empty media list gives false, so that player is skipped.
     */
    private boolean playerHasPicture(List<MediaContent> c) {

        for (MediaContent content : c) {
            // Media content type 0 is a picture
            if (content.getType().intValue() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * The alias serves as id, label and hashtag, and the sport's players key is the type, so picks
     * land in the players entry that performSearch reads.
     */
    private FinderFilterItem playerToFilterItem(PlayerBasicInfo player) {
        return new FinderFilterItem(player.getAlias(), FinderFilterTypeItemFactory.getFilterPlayersForSport(SettingsHandler.getSportType(context)), player.getAlias(),
                player.getThumbnailUrl(), new FinderHashtag(player.getAlias()));
    }

}
