/*
 * Shows match results in a scrolling list, in one of two modes: a start list of the last five
 * played matches, or a paged search filtered by a team term, season and competition. The parent
 * ResultsView picks the mode and calls showStartView or showFilteredView. The filtered mode resets
 * the paging state, and then loadMore requests mTop items from offset mSkip; onResponse appends
 * each page to the adapter. Scrolling near the end asks for the next page only while filtering and
 * while more items remain, and every request id goes through addCall so the parent can cancel it
 * on the next update.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.PagedCompactCompetitionMatches;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchesResultsView extends ResultsView implements ServiceResponseListener<PagedCompactCompetitionMatches> {

	AutoFitRecyclerView rvMatchesResults;
	MatchesAdapter adapter;
	ErrorView errorView;
	private View loading;
	TextView tvResults;

	/**
	 * mSkip is the offset of the next page, mTop is the page size, and mTotal is the total
	 * reported by the first filtered page. For example, with mTotal 25, pages load at offsets 0,
	 * 10 and 20, then stop because 20+10 is not below 25.
	 */
	int mSkip = 0, mTotal = 0, mTop = 10;

	FinderSuggestionSearch mSearch;
	FinderHashtag mIdSeason, mIdCompetition;

	private ObservableScrollListener scrollListener;

	/**
	 * True from showFilteredView until the next showStartView; it keeps infinite scroll from
	 * paging the fixed start list.
	 */
	boolean filtering = false;

	public MatchesResultsView(Context context) {
		super(context);
		inflate(context, R.layout.finder_matches_view, this);
		errorView = findViewById(R.id.error);
		rvMatchesResults = findViewById(R.id.finder_matches_results);
		adapter = new MatchesAdapter(getContext(), R.layout.finder_match_result, matchClickListener);
		rvMatchesResults.setAdapter(adapter);
		loading = findViewById(R.id.loading_spinner);
		tvResults = (TextView) findViewById(R.id.tv_results);
		// Forwards scroll-position events to the listener given later through setScrollListener;
		// the null check covers scrolls made before one is set.
		rvMatchesResults.setListener(new ObservableScrollListener() {
			@Override
			public void onContentScrolled(boolean top) {
				if (scrollListener != null) scrollListener.onContentScrolled(top);
			}
		});
		rvMatchesResults.addOnScrollListener(new InfiniteRecyclerViewListener(rvMatchesResults.getManager()) {
			@Override
			public void onLoadMore(int current_page, int totalItemsCount) {
				if (filtering) {
					// mTotal stays 0 until a first filtered response carries a total count, so no
					// further page is requested before that.
					if ((mSkip + mTop) < mTotal) {
						mSkip += mTop;
						loadMore();
					}
				}
			}
		});
	}

	@Override
	public int getPageType() {
		return MATCHES_PAGE;
	}

	@Override
	public void setScrollListener(ObservableScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Both callbacks ignore a null match, and both record the trigger with the season, competition
	 * and match ids joined by commas before acting.
	 */
	private MatchesAdapter.MatchClickListener matchClickListener = new MatchesAdapter.MatchClickListener() {

		@Override
		public void navigateToMatchArea(CompetitionMatch match) {
			if (match != null) {
				BITracker.setTriggeredBy(
						"FINDER_MatchArea",
						"Finder",
						null,
						null,
						match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch(),
						null
				);
				Bundle b = new Bundle();
				b.putSerializable("match", match);
				// The match-day flag is true only when the match is being played now and the
				// configuration has a match-day placeholder.
				b.putBoolean("matchDay", (Utils.isMatchPlaying(match.getDate()) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent()));
				NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
			}
		}

		@Override
		public void navigateToBuyTickets(CompetitionMatch match) {
			if (match != null) {
				BITracker.setTriggeredBy(
						"FINDER_BuyTicket",
						"Finder",
						null,
						null,
						match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch(),
						null
				);
				Utils.openBrowser(getContext(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()));
			}
		}
	};

	@Override
	public void showStartView() {
		//Get last 5 matches
		errorView.setVisibility(GONE);
		// The request below asks for 5 matches; turning filtering off stops the scroll listener
		// from paging this list.
		filtering = false;
		addCall(DigitalPlatformClient.getInstance().getCalendarHandler().getLastPlayedMatches(getContext(), idTeam, SettingsHandler.getSportType(getContext()), LanguageUtils.getLanguage(getContext()), true, LanguageUtils.getCountry(getContext()), 5, new ServiceResponseListener<List<CompetitionMatch>>() {
			@Override
			public void onResponse(List<CompetitionMatch> response) {
				loading.setVisibility(GONE);
				// Uses the singular text for exactly one result and the plural text otherwise,
				// putting the count in place of {0}.
				tvResults.setText(Utils.getResource(getContext(), (response.size() == 1) ? "ItemAvailable" : "ItemAvailablePlural").replace("{0}", String.valueOf(response.size())));
				// Sorts newest first, because the comparator compares the second date to the first
				// and so reverses the natural order.
				Collections.sort(response, new Comparator<CompetitionMatch>() {
					@Override
					public int compare(CompetitionMatch competitionMatch, CompetitionMatch t1) {
						return t1.getDate().compareTo(competitionMatch.getDate());
					}
				});
				adapter.update(response);
			}

			@Override
			public void onError(DigitalPlatformClientException ex) {
				// On failure the list is emptied instead of keeping the results of an earlier
				// view.
				adapter.update(new ArrayList<CompetitionMatch>());
				loading.setVisibility(GONE);
				errorView.setVisibility(VISIBLE);
			}
		}));
	}

	@Override
	public void showFilteredView(FinderSuggestionSearch search, FinderHashtag idSeason, FinderHashtag idCompetition, List<FinderHashtag> playerIds, List<FinderHashtag> categoriesIds) {
		filtering = true;
		this.mSearch = search;
		this.mIdSeason = idSeason;
		this.mIdCompetition = idCompetition;
		// Paging restarts at offset 0, and clearing the adapter drops the previous search, so the
		// appends in onResponse start from an empty list.
		this.mSkip = 0;
		this.mTop = 10;
		this.mTotal = 0;
		adapter.clear();
		loadMore();
	}

	private void loadMore() {
		errorView.setVisibility(GONE);
		loading.setVisibility(VISIBLE);
		addCall(DigitalPlatformClient.getInstance().getCalendarHandler()
				.searchMatches(
						getContext(),
						idTeam,
						(mSearch != null && mSearch.getTermSearchTeam() != null) ? mSearch.getTermSearchTeam() : null,
						(mIdSeason != null) ? mIdSeason.getId() : null,
						(mIdCompetition != null) ? mIdCompetition.getId() : null,
						LanguageUtils.getLanguage(getContext()),
						mTop,
						mSkip,
						this
				));
	}

	@Override
	public void onResponse(PagedCompactCompetitionMatches response) {
		loading.setVisibility(GONE);
		// The header and mTotal come only from the first page (mSkip 0); if that total is null,
		// mTotal stays 0 and scrolling requests no more pages.
		if (mSkip == 0 && response.getTotalCount() != null) {
			tvResults.setText(Utils.getResource(getContext(), (response.getTotalCount() == 1) ? "ItemAvailable" : "ItemAvailablePlural").replace("{0}", response.getTotalCount().toString()));
			mTotal = response.getTotalCount();
		}
		List<CompetitionMatch> matches = Utils.compactMatchesToMatches(response.getItems());
		// Sorting applies only within this page; pages are appended in arrival order.
		Collections.sort(matches, new Comparator<CompetitionMatch>() {
			@Override
			public int compare(CompetitionMatch competitionMatch, CompetitionMatch t1) {
				return t1.getDate().compareTo(competitionMatch.getDate());
			}
		});
		adapter.updateAdd(matches);
		// An empty page shows the not-found message, while any items already appended stay in the
		// list.
		if (response.getItems().isEmpty()) {
			errorView.setVisibility(VISIBLE);
			errorView.setMessageById("ResultsNotFound");
		}
	}

	@Override
	public void onError(DigitalPlatformClientException ex) {
		loading.setVisibility(GONE);
		// A failure on any page, including later ones, replaces the whole list with an empty one.
		adapter.update(new ArrayList<CompetitionMatch>());
		errorView.setVisibility(VISIBLE);
	}
}
