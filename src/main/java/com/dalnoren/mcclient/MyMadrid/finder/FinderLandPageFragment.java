/*
 * Builds the finder's landing results screen, which has two titled carousels, one for videos and
 * one for matches, placed in a scrolling container under the tags "videos" and "matches".
 * showStartView fills them with highlighted videos and the team's last played matches.
 * showFilteredView runs a criteria video search, and adds a match search only when a team term,
 * season or competition is given. Each response replaces the shared list field, builds a new
 * adapter and hands it to the container by tag, showing a not-found message for an empty list and
 * an error view on failure. init runs from the constructor, so the container, carousels and idTeam
 * exist before either show method uses them.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.PagedCompactCompetitionMatches;
import com.microsoft.mdp.sdk.model.videos.ExtendedSearch;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FinderLandPageFragment extends ResultsView {

    /**
     * Both heights are dp values that init converts to pixels for the carousel heights;
     * HEADER_TEXT_SIZE is the title size for both carousels.
     */
    private static final int MATCH_HEIGHT = 250;
    private static final int VIDEOS_HEIGHT = 220;
    private static final float HEADER_TEXT_SIZE = 15;

    /**
     * Latest results for each carousel. A successful response replaces the reference rather than
     * appending to it, so a later response overwrites an earlier one.
     */
    private List<Video> mHighLightedVideos = new ArrayList<>();
    private List<CompetitionMatch> mLastPlayedMatches = new ArrayList<>();
    private FinderVideoClickListenerImpl videoClickListener;

    /**
     * Reports "Finder" as the source view. It is passed to the video click listener, which reads
     * getFromView when tracking playlist adds.
     */
    private BISimpleNavigationListener navigationListener = new BISimpleNavigationListener() {

        @Override
        public String getFromView() {
            return "Finder";
        }
    };

    ProductsPreviewContainer container;

    ProductsPreviewView highLightedVideosView;
    ProductsPreviewView highlightedMatchsView;

    /**
     * Set through setScrollListener and may stay null; the container's scroll callback forwards to
     * it only when it is set.
     */
    private ObservableScrollListener scrollListener;

    /**
     * Given to every MatchesAdapter built here. Both actions do nothing when the match is null.
     */
    private MatchesAdapter.MatchClickListener matchClickListener = new MatchesAdapter.MatchClickListener() {

        @Override
        public void navigateToMatchArea(CompetitionMatch match) {
            if (match != null) {
                // The tracking value joins season, competition and match ids with commas, so ids
                // S, C and M give "S,C,M".
                BITracker.setTriggeredBy("FINDER_MatchArea", "Finder", null, null, match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch(), null);
                Bundle b = new Bundle();
                b.putSerializable("match", match);
                // matchDay is true only when Utils.isMatchPlaying accepts the match date and the
                // configuration reports the placeholder as present; otherwise the match area gets
                // false.
                boolean matchday = Utils.isMatchPlaying(match.getDate()) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent();
                b.putBoolean("matchDay", matchday);

                NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
            }
        }

        @Override
        public void navigateToBuyTickets(CompetitionMatch match) {
            if (match != null) {
                BITracker.setTriggeredBy("FINDER_BuyTicket", "Finder", null, null, match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch(), null);
                // The ticket URL comes from configuration, not from the match; the match is used
                // only for the tracking value.
                Utils.openBrowser(getContext(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()));

            }
        }
    };

    public FinderLandPageFragment(Context context) {
        super(context);
        // Building the views here means the carousels and container can be used as soon as
        // construction returns.
        init();
    }

    /**
     * Chosen in init from the sport type and passed to both match requests.
     */
    String idTeam;

    @Override
    public void setScrollListener(ObservableScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void init() {
        inflate(getContext(), R.layout.activity_finder_land_page, this);
        // The context is cast to FragmentActivity, so constructing this view with any other
        // Context throws ClassCastException.
        videoClickListener = new FinderVideoClickListenerImpl((FragmentActivity) getContext(), navigationListener);

        // sport type 1 is football, anything else is basketball
        if (SettingsHandler.getSportType(getContext()) == 1) {
            idTeam = AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId();
        } else {
            idTeam = AppConfigurationHandler.getInstance().getRealMadridBasketTeamId();
        }

        container = (ProductsPreviewContainer) findViewById(R.id.container);

        // The callback reads the scrollListener field on every event, so a listener set after init
        // is still reached.
        container.setOnVerticalScrollChangedListener(new ObservableScrollListener() {

            @Override
            public void onContentScrolled(boolean isDirectionDown) {
                if (scrollListener != null) {
                    scrollListener.onContentScrolled(isDirectionDown);
                }
            }
        });

        highLightedVideosView = new ProductsPreviewView(getContext());
        highlightedMatchsView = new ProductsPreviewView(getContext());

        highLightedVideosView.hideButton();
        highLightedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
        highLightedVideosView.setTitleTextColor(R.color.results_title_color);
        highLightedVideosView.setTitle(Utils.getResource(getContext(), "HightlightedVideos"));
        highLightedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));

        highlightedMatchsView.hideButton();
        highlightedMatchsView.setTitleTextSize(HEADER_TEXT_SIZE);
        highlightedMatchsView.setTitleTextColor(R.color.results_title_color);
        highlightedMatchsView.setTitle(Utils.getResource(getContext(), "HightlightedMatches"));
        highlightedMatchsView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), MATCH_HEIGHT));

        // These tags are the keys that the response handlers later pass to
        // setAdapterForViewWithTag; renaming one means changing it in every call.
        container.addViewWithTag(highLightedVideosView, "videos");
        container.addViewWithTag(highlightedMatchsView, "matches");
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void showStartView() {
        // Requests highlighted videos for the user's country and language and the configured video
        // type. The request is registered through addCall like every other request here.
        addCall(DigitalPlatformClient.getInstance().getVideoHandler().getHighlightedVideos(getContext(), LanguageUtils.getCountry(getContext()), AppConfigurationHandler.getInstance().getHighlightedVideoType(), 1, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedVideos>() {

            @Override
            public void onResponse(PagedVideos pagedVideos) {
                highLightedVideosView.hideLoading();
                // Loading is hidden first, and the adapter is set even for an empty list, so the
                // not-found message appears over an empty carousel.
                mHighLightedVideos = pagedVideos.getItems();
                container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mHighLightedVideos, R.layout.finder_video_result_horizontal, videoClickListener), "videos");

                if (pagedVideos.getItems().isEmpty()) {
                    highLightedVideosView.showErrorView(R.string.ResultsNotFound);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                highLightedVideosView.showErrorView();
                highLightedVideosView.hideLoading();
            }
        }));

        // Fetches the last played matches for idTeam in the current sport type, using the same
        // language and country as the video request.
        addCall(DigitalPlatformClient.getInstance().getCalendarHandler().getLastPlayedMatches(getContext(), idTeam, SettingsHandler.getSportType(getContext()), LanguageUtils.getLanguage(getContext()), true, LanguageUtils.getCountry(getContext()), 5, new ServiceResponseListener<List<CompetitionMatch>>() {

            @Override
            public void onResponse(List<CompetitionMatch> competitionMatches) {
                highlightedMatchsView.hideLoading();
                // The list is sorted in place, so competitionMatches and mLastPlayedMatches are
                // the same object and the empty check below sees the sorted list.
                mLastPlayedMatches = competitionMatches;
                // newest matches first
                Collections.sort(mLastPlayedMatches, new Comparator<CompetitionMatch>() {

                    @Override
                    public int compare(CompetitionMatch firstMatch, CompetitionMatch secondMatch) {
                        // Arguments are swapped to sort by descending date, so a match on day 5
                        // comes before one on day 1.
                        return secondMatch.getDate().compareTo(firstMatch.getDate());
                    }
                });
                container.setAdapterForViewWithTag(new MatchesAdapter(getContext(), R.layout.finder_match_result_horizontal, mLastPlayedMatches, matchClickListener), "matches");
                if (competitionMatches.isEmpty()) {
                    highlightedMatchsView.showErrorView(R.string.ResultsNotFound);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                highlightedMatchsView.showErrorView();
                highlightedMatchsView.hideLoading();
            }
        }));
    }

    @Override
    public void showFilteredView(FinderSuggestionSearch search, FinderHashtag idSeason, FinderHashtag idCompetition, List<FinderHashtag> playerIds, List<FinderHashtag> categoriesIds) {

        // Asks for the first 10 results (top 10, skip 0) in the user's language.
        ExtendedSearch extendedSearch = new ExtendedSearch();
        extendedSearch.setLanguage(LanguageUtils.getLanguage(getContext()));
        extendedSearch.setTop(10);
        extendedSearch.setSkip(0);

        // A null season or competition leaves that filter unset. The video search uses each
        // hashtag's metadata, while the match search below uses its id.
        if (idSeason != null) {
            extendedSearch.setSeason(idSeason.getMetadata());
        }

        if (idCompetition != null) {
            extendedSearch.setCompetition(idCompetition.getMetadata());
        }

        // Null or empty lists leave the filter unset; otherwise every hashtag adds its metadata,
        // in list order.
        if (playerIds != null && !playerIds.isEmpty()) {

            List<String> ids = new ArrayList<>();
            for (FinderHashtag idPlayer : playerIds) {
                ids.add(idPlayer.getMetadata());
            }
            extendedSearch.setMainActors(ids);
        }

        if (categoriesIds != null && !categoriesIds.isEmpty()) {
            List<String> categories = new ArrayList<>();

            for (FinderHashtag idCategory : categoriesIds) {
                categories.add(idCategory.getMetadata());
            }

            extendedSearch.setMatchEventTypes(categories);
        }

        // An empty term is treated like a missing one, so no search text is sent.
        if (search != null && search.getTermSearchVideo() != null && !search.getTermSearchVideo().isEmpty()) {
            extendedSearch.setSearchText(search.getTermSearchVideo());
        }

        extendedSearch.setSearchModeAll(false);
        addCall(DigitalPlatformClient.getInstance().getVideoHandler().searchVideosByCriteria(getContext(), extendedSearch, new ServiceResponseListener<PagedVideos>() {

            @Override
            public void onResponse(PagedVideos response) {
                // A null response changes nothing, so the loading state and the previous results
                // stay as they were.
                if (response != null) {
                    highLightedVideosView.hideLoading();
                    mHighLightedVideos = response.getItems();
                    container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mHighLightedVideos, R.layout.finder_video_result_horizontal, videoClickListener), "videos");

                    if (response.getItems().isEmpty()) {
                        highLightedVideosView.showErrorView(R.string.ResultsNotFound);
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                // On error, an empty adapter replaces any earlier results, so old videos do not
                // stay under the error view.
                container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), new ArrayList<Video>(), R.layout.finder_video_result_horizontal, videoClickListener), "videos");
                highLightedVideosView.showErrorView();
                highLightedVideosView.hideLoading();
            }
        }));

        // Matches are searched only with a team term, a season or a competition. With, for
        // example, only a player selected, no match call is made and the matches carousel keeps
        // its current content.
        if ((search != null && search.getTermSearchTeam() != null) || idSeason != null || idCompetition != null) {
            // Absent criteria are passed as null; season and competition are sent as hashtag ids.
            addCall(DigitalPlatformClient.getInstance().getCalendarHandler().searchMatches(getContext(), idTeam, search != null && search.getTermSearchTeam() != null ? search.getTermSearchTeam() : null, idSeason != null ? idSeason.getId() : null, idCompetition != null ? idCompetition.getId() : null, LanguageUtils.getLanguage(getContext()), 10, 0, new ServiceResponseListener<PagedCompactCompetitionMatches>() {

                @Override
                public void onResponse(PagedCompactCompetitionMatches pagedCompactCompetitionMatches) {
                    highlightedMatchsView.hideLoading();
                    // Compact results are converted to CompetitionMatch so that the same
                    // comparator and MatchesAdapter can be reused.
                    mLastPlayedMatches = Utils.compactMatchesToMatches(pagedCompactCompetitionMatches.getItems());
                    // newest matches first
                    Collections.sort(mLastPlayedMatches, new Comparator<CompetitionMatch>() {

                        @Override
                        public int compare(CompetitionMatch firstMatch, CompetitionMatch secondMatch) {
                            return secondMatch.getDate().compareTo(firstMatch.getDate());
                        }
                    });
                    container.setAdapterForViewWithTag(new MatchesAdapter(getContext(), R.layout.finder_match_result_horizontal, mLastPlayedMatches, matchClickListener), "matches");
                    if (mLastPlayedMatches.isEmpty()) {
                        highlightedMatchsView.showErrorView(R.string.ResultsNotFound);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    // The adapter is built without a list, which replaces the previous matches
                    // before the error view is shown.
                    container.setAdapterForViewWithTag(new MatchesAdapter(getContext(), R.layout.finder_match_result_horizontal, matchClickListener), "matches");
                    highlightedMatchsView.showErrorView();
                    highlightedMatchsView.hideLoading();
                }
            }));
        }
    }

}
