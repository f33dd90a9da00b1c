/*
 * Base layout for finder result pages; on each update it chooses between a default start view and
 * a filtered view, and it tracks the service requests its subclasses start. The constructor
 * resolves the team, season and competition ids from the configuration, using the sport type
 * setting. updateView cancels every request recorded through addCall and then calls the subclass's
 * showStartView or showFilteredView.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.animation.LayoutTransition;
import android.content.Context;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ResultsView extends RelativeLayout {

	/**
	 * Ids of the requests started through addCall; entries are not removed after cancelling, so
	 * each later update cancels every id recorded so far.
	 */
	private List<String> mCalls = new ArrayList<>();
	public static final int LAND_PAGE = 0;
	public static final int MATCHES_PAGE = 1;
	public static final int VIDEOS_PAGE = 2;

	protected boolean showStartPage = true;

	protected FinderHashtag mCurrentSeason, mCurrentCompetition;
	protected FinderSuggestionSearch mCurrentSearch;
	protected List<FinderHashtag> mCurrentPlayers, mCurrentCategories;

	protected String idTeam, idSeason, idCompetition;

	public ResultsView(Context context) {
		super(context);
		setLayoutTransition(new LayoutTransition());
		// sport type 1 is football, otherwise basketball
		idTeam = (SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId() : AppConfigurationHandler.getInstance().getRealMadridBasketTeamId());
		idSeason = AppConfigurationHandler.getInstance().getSeason(getContext());
		// The competition follows the same sport-type rule as the team above.
		idCompetition = (SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getLigaBBVAId() : AppConfigurationHandler.getInstance().getLigaEndesaId());
	}

	public abstract void showStartView();

	public abstract void showFilteredView(FinderSuggestionSearch search, FinderHashtag idSeason, FinderHashtag idCompetition, List<FinderHashtag> idPlayers, List<FinderHashtag> idCategories);

	public abstract void setScrollListener(ObservableScrollListener scrollListener);

	public abstract int getPageType();

	public void updateView(FinderSuggestionSearch search, int pageType, FinderHashtag idSeason, FinderHashtag idCompetition, List<FinderHashtag> idPlayers, List<FinderHashtag> idCategories) {
		// Defaults to the start view; each page type below decides whether the filters override
		// that.
		showStartPage = true;

		switch (pageType) {
			case LAND_PAGE:
			case VIDEOS_PAGE:
				// On landing and video pages, any filter switches to the filtered view: a search,
				// a season, a competition, or a non-empty player or category list.
				if (search == null && idSeason == null && idCompetition == null && (idPlayers == null || idPlayers.isEmpty()) && (idCategories == null || idCategories.isEmpty())) {
					showStartPage = true;
				} else showStartPage = false;
				break;
			case MATCHES_PAGE:
				// Match pages ignore players, categories and any search without a team term, so a
				// player filter alone still shows the start view.
				if ((search != null && search.getTermSearchTeam() != null) || idSeason != null || idCompetition != null)
					showStartPage = false;
				break;
		}

		// Cancels the earlier requests before the new view starts its own.
		cancelPendingCalls();
		if (showStartPage) showStartView();
		else showFilteredView(search, idSeason, idCompetition, idPlayers, idCategories);
	}

	protected void addCall(String callId) {
		// Duplicate ids are skipped, so each id is cancelled once per update.
		if (!mCalls.contains(callId)) mCalls.add(callId);
	}

	private void cancelPendingCalls() {
		for (String id : mCalls) {
			ServiceHandler.cancelTask(id);
		}
	}
}
