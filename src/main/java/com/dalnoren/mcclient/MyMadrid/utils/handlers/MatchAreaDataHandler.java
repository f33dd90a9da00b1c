/*
 * Fetches and caches one default match per sport and hands it to one-shot listeners.
 * updateDefaultMatch cancels any request still running, queues the caller's listener, and asks the
 * platform client for the next match when the match-day placeholder is configured, or for the
 * previous match otherwise. A successful reply fills the cache slot for the sport read at call
 * time, notifies every queued listener and empties the queue. getDefaultMatch reads the slot for
 * the current sport and returns null until a reply arrives.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MatchAreaDataHandler {
	private static MatchAreaDataHandler mInstance;

	private CompetitionMatch matchFootball;
	private CompetitionMatch matchBasket;

	/**
	 * Listeners wait here until a non-empty response arrives; after an error or an empty reply
	 * they stay queued for the next successful update.
	 */
	private List<SimpleResponseListener<CompetitionMatch>> mListeners = new ArrayList<SimpleResponseListener<CompetitionMatch>>();

	private MatchAreaDataHandler() {
	}

	public static MatchAreaDataHandler getInstance() {
		if (mInstance == null)
			mInstance = new MatchAreaDataHandler();

		return mInstance;
	}

	private String requestIdDefaultMatch;

	public void updateDefaultMatch(Context c) {
		updateDefaultMatch(c, null);
	}

	public void addListener(SimpleResponseListener<CompetitionMatch> listener) {
		if (null != listener) {
			mListeners.add(listener);
		}
	}

	public void removeListener(SimpleResponseListener<CompetitionMatch> listener) {
		mListeners.remove(listener);
	}

	public void updateDefaultMatch(Context c, SimpleResponseListener<CompetitionMatch> listener) {
		// Only the most recent request is kept alive; its listeners remain queued, so a later
		// request still serves them.
		if (requestIdDefaultMatch != null) {
			ServiceHandler.cancelTask(requestIdDefaultMatch);
		}

		if (listener != null) {
			mListeners.add(listener);
		}

		String defaultCompetitionId;
		// Sport type 1 selects the football team id and the football slot; any other value selects
		// the basket ones.
		if(SettingsHandler.getSportType(c) == 1){
			defaultCompetitionId = AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId();
		}else{
			defaultCompetitionId = AppConfigurationHandler.getInstance().getRealMadridBasketTeamId();
		}

		// Captured as final so the callback stores into the slot for the sport at request time,
		// even if the setting changes before the reply.
		final int sport = SettingsHandler.getSportType(c);

		boolean hasMatchday = AppConfigurationHandler.getInstance()
				.isMatchDayPlaceholderPresent();
		if (hasMatchday) {
			// Requests one upcoming match; only the first element of the returned list is used.
			requestIdDefaultMatch = DigitalPlatformClient.
					getInstance().getCalendarHandler().getNextMatch
					(c, defaultCompetitionId,
					 1, sport,
							LanguageUtils.getLanguage(c),
							LanguageUtils.getCountry(c),
							new ServiceResponseListener<List<CompetitionMatch>>() {
				@Override
				public void onResponse(List<CompetitionMatch> response) {
					if (null != response && !response.isEmpty()) {
						if(sport==1 ){
							matchFootball = response.get(0);
						}else{
							matchBasket = response.get(0);
						}

						for (SimpleResponseListener<CompetitionMatch> l : mListeners) {
							if (null != l) {
								l.onResponse(response.get(0));
							}
						}
						mListeners.clear();
					}
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {
					// no response, by default
				}
			});
		} else {
			requestIdDefaultMatch = DigitalPlatformClient.
					getInstance().getCalendarHandler().
					getPreviousMatch(c, defaultCompetitionId, sport,
									 LanguageUtils.getLanguage(c),
										true,
							LanguageUtils.getCountry(c),
										 new ServiceResponseListener<CompetitionMatch>() {
				@Override
				public void onResponse(CompetitionMatch response) {
					if (null != response) {
						if(sport==1 ){
							matchFootball = response;
						}else{
							matchBasket = response;
						}
						for (SimpleResponseListener<CompetitionMatch> l : mListeners) {
							if (null != l){
								l.onResponse(response);
							}
						}
						mListeners.clear();
					}
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {
					// no response, by default
				}
			});
		}
	}


	public CompetitionMatch getDefaultMatch(Context context) {
		return (SettingsHandler.getSportType(context) == 1) ? matchFootball : matchBasket;
	}

}
