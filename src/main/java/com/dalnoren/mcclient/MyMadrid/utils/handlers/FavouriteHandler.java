/*
 * Keeps the user's favourite contents, matches and subscriptions in memory, mirrors them to stored
 * JSON settings, and keeps them in step with the remote favourites service. Each kind has a server
 * map filled page by page during a reload, added and removed maps that buffer local changes made
 * while that reload runs, and a final map that holds the merged result. A reload sets the kind's
 * loading flag. When the last page or an error arrives, a merge rebuilds the final map, clears the
 * buffers, posts a wrapper event on the bus and saves. init must run before getInstance returns
 * anything, and after construction the cached JSON is read back in a task posted to the main
 * thread.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteMatchesWrapper;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteSubscriptionWrapper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContentKeys;
import com.microsoft.mdp.sdk.model.favorite.FavoriteMatch;
import com.microsoft.mdp.sdk.model.favorite.FavoriteMatchKeys;
import com.microsoft.mdp.sdk.model.favorite.FavoriteSubscription;
import com.microsoft.mdp.sdk.model.favorite.FavoriteSubscriptionKeys;
import com.microsoft.mdp.sdk.model.favorite.PagedFavoriteContent;
import com.microsoft.mdp.sdk.model.favorite.PagedFavoriteMatch;
import com.microsoft.mdp.sdk.model.favorite.PagedFavoriteSubscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.service.JSONMapper;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Produce;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FavouriteHandler {

	/**
	 * Holds null until init runs. The toggle callbacks reach the handler through getInstance, so
	 * they act on whichever instance is stored here when the answer arrives.
	 */
	private static FavouriteHandler sInstance;
	// Variable used to know when the initial load have finished
	private Boolean loadingContents = false;
	/**
	 * Same role as loadingContents, for matches and subscriptions. The flag is true from the start
	 * of a paged reload until its merge runs, and while it is set, put and delete write to the
	 * added and removed buffers instead of the final map.
	 */
	private Boolean loadingMatches = false;
	private Boolean loadingSubscriptions = false;
	/**
	 * Pages from a content reload collect here, keyed by content id, until putAllContentFavorites
	 * merges them. matchContents and subscriptionsContents play the same role for the other two
	 * kinds.
	 */
	private HashMap<String, FavoriteContent> contents;
	/**
	 * The added and removed buffers are two sides of one pending change. Adding an id that sits in
	 * removed cancels the removal instead of recording an add, and deleting an id that sits in
	 * added cancels the add.
	 */
	private HashMap<String, FavoriteContent> addedContents;
	private HashMap<String, FavoriteContent> removedContents;
	/**
	 * The merged, visible set, which the save methods persist and the bus events carry.
	 */
	private HashMap<String, FavoriteContent> finalContents;
	private HashMap<String, FavoriteMatch> matchContents;
	private HashMap<String, FavoriteMatch> addedMatches;
	private HashMap<String, FavoriteMatch> removedMatches;
	private HashMap<String, FavoriteMatch> finalMatches;
	private HashMap<String, FavoriteSubscription> subscriptionsContents;
	private HashMap<String, FavoriteSubscription> addedSubscriptions;
	private HashMap<String, FavoriteSubscription> removedSubscriptions;
	private HashMap<String, FavoriteSubscription> finalSubscriptions;
	/**
	 * Weak, so the handler does not keep the context alive. Every storage step checks get() for
	 * null and skips itself when the context is gone.
	 */
	private WeakReference<Context> context;

	public static FavouriteHandler getInstance() {
		return sInstance;
	}

	/**
	 * Builds the shared instance from the application context. Calling it again replaces the
	 * instance with a fresh one that starts empty and reloads the cache.
	 */
	public static void init(Application application) {
		sInstance = new FavouriteHandler(application.getApplicationContext());
	}

	public FavouriteHandler(Context ctx) {
		context = new WeakReference<>(ctx);
		finalContents = new HashMap<String, FavoriteContent>();
		finalMatches = new HashMap<String, FavoriteMatch>();
		finalSubscriptions = new HashMap<String, FavoriteSubscription>();
		addedContents = new HashMap<String, FavoriteContent>();
		addedMatches = new HashMap<String, FavoriteMatch>();
		addedSubscriptions = new HashMap<String, FavoriteSubscription>();
		removedContents = new HashMap<String, FavoriteContent>();
		removedMatches = new HashMap<String, FavoriteMatch>();
		removedSubscriptions = new HashMap<String, FavoriteSubscription>();
		contents = new HashMap<String, FavoriteContent>();
		matchContents = new HashMap<String, FavoriteMatch>();
		subscriptionsContents = new HashMap<String, FavoriteSubscription>();
		// Registering makes the three @Produce methods available to subscribers at once, with
		// empty maps until the posted cache load fills them.
		BusProvider.register(this);
		loadCacheFavorite();
	}

	/**
	 * Dispatches on the runtime type. Server objects are first converted to the favourite model,
	 * model objects go in as they are, and an object of any other type is ignored. Each test is
	 * independent, so an object matching several types would be stored once per match.
	 */
	private void putFavourite(Object favorite) {
		if (favorite instanceof Content)
			putFavoriteContent(convertContent((Content) favorite));
		if (favorite instanceof CompactContent)
			putFavoriteContent(convertCompactContent((CompactContent) favorite));
		if (favorite instanceof FavoriteContent)
			putFavoriteContent((FavoriteContent) favorite);
		if (favorite instanceof CompetitionMatch)
			putFavoriteMatch(convertCompetitionMatch((CompetitionMatch) favorite));
		if (favorite instanceof FavoriteMatch)
			putFavoriteMatch((FavoriteMatch) favorite);
		if (favorite instanceof SubscriptionConfigurationBasicInfo)
			putFavoriteSubscription(convertSubscription((SubscriptionConfigurationBasicInfo) favorite));
	}

	/**
	 * A null favourite, or one without an id, is dropped without saving.
	 */
	private void putFavoriteSubscription(FavoriteSubscription favorite) {
		if (favorite != null && favorite.getIdSubscription() != null) {
			// Example during a reload: with removed = {S1}, putting S1 only deletes S1 from
			// removed, so the server copy survives the merge. Putting S2 records it in added, so
			// the merge keeps it even if no page contains it.
			if (loadingSubscriptions) { // Check if the initial loading
										// finished

				if (!removedSubscriptions.containsKey(favorite.getIdSubscription()))
					addedSubscriptions.put(favorite.getIdSubscription(), favorite);
				else
					removedSubscriptions.remove(favorite.getIdSubscription());
			} else {
				// With no reload running, the change goes straight into the final map.
				finalSubscriptions.put(favorite.getIdSubscription(), favorite);
			}
			// Saves only the final map, so a change buffered during a reload reaches storage only
			// after the merge.
			saveFavoritesSubscriptions();
		}

	}

	private void putFavoriteContent(FavoriteContent favoriteContent) {
		if (favoriteContent != null && favoriteContent.getIdContent() != null) {
			if (loadingContents) { // Check if the initial loading finished
				if (!removedContents.containsKey(favoriteContent.getIdContent()))
					addedContents.put(favoriteContent.getIdContent(), favoriteContent);
				else
					removedContents.remove(favoriteContent.getIdContent());

			} else {
				finalContents.put(favoriteContent.getIdContent(), favoriteContent);
			}
			saveFavorites();
		}

	}

	/**
	 * Unlike the other kinds there is no id check here. The key is whatever createMatchId builds
	 * from the three ids.
	 */
	private void putFavoriteMatch(FavoriteMatch favoriteMatch) {
		if (favoriteMatch != null) {
			if (loadingMatches) { // Check if the initial loading finished

				if (!removedMatches.containsKey(createMatchId(favoriteMatch)))
					addedMatches.put(createMatchId(favoriteMatch), favoriteMatch);
				else
					removedMatches.remove(createMatchId(favoriteMatch));
			} else {
				finalMatches.put(createMatchId(favoriteMatch), favoriteMatch);
			}

			saveFavoritesMatches();
		}
	}

	/**
	 * Mirror of putFavourite. The same conversions route each type to its delete helper.
	 */
	private void deleteFavorite(Object favorite) {
		if (favorite instanceof Content)
			deleteFavoriteContent(convertContent((Content) favorite));
		if (favorite instanceof CompactContent)
			deleteFavoriteContent(convertCompactContent((CompactContent) favorite));
		if (favorite instanceof CompetitionMatch)
			deleteFavoriteMatch(convertCompetitionMatch((CompetitionMatch) favorite));
		if (favorite instanceof FavoriteContent)
			deleteFavoriteContent((FavoriteContent) favorite);
		if (favorite instanceof FavoriteMatch)
			deleteFavoriteMatch((FavoriteMatch) favorite);
		if (favorite instanceof SubscriptionConfigurationBasicInfo)
			deleteFavoriteSubscription(convertSubscription((SubscriptionConfigurationBasicInfo) favorite));

	}

	/**
	 * Unlike the put side there is no null check, so the caller must pass a non-null favourite.
	 */
	private void deleteFavoriteSubscription(FavoriteSubscription favorite) {
		if (loadingSubscriptions) { // Check if the initial loading finished
			// An id added during this reload is simply un-added. Any other id goes into removed,
			// so the merge strips it from the server pages.
			if (addedSubscriptions.containsKey(favorite.getIdSubscription()))
				addedSubscriptions.remove(favorite.getIdSubscription());
			else
				removedSubscriptions.put(favorite.getIdSubscription(), favorite);
		} else {
			finalSubscriptions.remove(favorite.getIdSubscription());
		}
		saveFavoritesSubscriptions();
	}

	private void deleteFavoriteMatch(FavoriteMatch content) {
		if (loadingMatches) { // Check if the initial loading finished
			if (addedMatches.containsKey(createMatchId(content)))
				addedMatches.remove(createMatchId(content));
			else
				removedMatches.put(createMatchId(content), content);
		} else {
			finalMatches.remove(createMatchId(content));
		}
		saveFavoritesMatches();
	}

	private void deleteFavoriteContent(FavoriteContent content) {
		if (loadingContents) { // Check if the initial loading finished
			if (addedContents.containsKey(content.getIdContent()))
				addedContents.remove(content.getIdContent());
			else
				removedContents.put(content.getIdContent(), content);
		} else {
			finalContents.remove(content.getIdContent());
		}
		saveFavorites();
	}

	/**
	 * Reloads all three kinds only when forced, or when the cached copy is older than the
	 * configured favourite cache time scaled by 1000 to compare with currentTimeMillis. Example: a
	 * setting of 300 gives a cacheTime of 300000. A last update 400000 ms ago then triggers a
	 * reload, while one 200000 ms ago does not.
	 */
	public void loadfavorites(final Activity context,
			boolean forceUpdate) {
		long cacheTime = AppConfigurationHandler.getInstance()
				.getFavoriteCache() * 1000L;
		Date lastUpdateTime = SettingsHandler.getLastFavoriteUpdateTime(context);
		if (forceUpdate || System.currentTimeMillis() - lastUpdateTime.getTime() > cacheTime) {
			// The three reloads run independently. Each has its own flag and merge, so one kind
			// can finish or fail without waiting on the others.
			loadSubscriptions(context, null);
			loadMatchFavorites(context, null);
			loadFavoritesContents(context, null);
		}
	}

	/**
	 * Requests a page of 50 with continuation token ct, which is null for the first page. Each
	 * response adds its page to subscriptionsContents and, while more results remain, calls this
	 * method again with the next token. The loading flag stays set across pages because each call
	 * sets it again.
	 */
	private void loadSubscriptions(final Activity context, String ct) {
		loadingSubscriptions = true;
		DigitalPlatformClient
				.getInstance()
				.getSubscriptionsServiceHandler()
				.getPagedFavoriteSubscription(context, 50, LanguageUtils.getLanguage(context), ct,
						new ServiceResponseListener<PagedFavoriteSubscription>() {

							@Override
							public void onResponse(
									PagedFavoriteSubscription response) {
								// A null response ends the chain with no merge. The loading flag
								// then stays set, so later changes stay buffered until another
								// reload finishes.
								if (response != null) {
									for (FavoriteSubscription fc : response
											.getResults()) {
										// Entries without an id are skipped, since the maps are
										// keyed by id.
										if (fc.getIdSubscription() != null)
											subscriptionsContents.put(
													fc.getIdSubscription(), fc);
									}
									if (response.getHasMoreResults())
										loadSubscriptions(context,
												response.getContinuationTokenB64());
									else {
										// Only the subscription reload records the update time
										// that loadfavorites compares against, and only after its
										// last page. The other two kinds do not touch it.
										SettingsHandler.setLastFavoriteUpdateTime(
												context, System.currentTimeMillis());
										putAllFavoritesSubscriptions();
									}

								}
							}

							@Override
							public void onError(DigitalPlatformClientException e) {
								// The pages fetched so far are dropped; the merge runs on the favourites already held.
								subscriptionsContents.clear();
								subscriptionsContents.putAll(finalSubscriptions);
								// The merge still runs, so the flag is cleared and changes
								// buffered during the failed reload are applied to the held set.
								putAllFavoritesSubscriptions();
							}
						});
	}

	/**
	 * Same paging pattern as loadSubscriptions, but the page size is passed as the string "50", no
	 * language is passed, and completion records no update time.
	 */
	private void loadFavoritesContents(final Activity context, String ct) {
		loadingContents = true;
		DigitalPlatformClient
				.getInstance()
				.getContentsHandler()
				.getPagedFavoriteContent(context, "50",
						ct, new ServiceResponseListener<PagedFavoriteContent>() {

							@Override
							public void onResponse(
									PagedFavoriteContent response) {
								if (response != null) {
									for (FavoriteContent fc : response
											.getResults()) {
										if (fc.getIdContent() != null)
											contents.put(fc.getIdContent(),
													fc);
									}
									if (response.getHasMoreResults())
										loadFavoritesContents(context,
												response.getContinuationTokenB64());
									else {
										putAllContentFavorites();
									}

								}
							}

							@Override
							public void onError(DigitalPlatformClientException e) {
								// The pages fetched so far are dropped; the merge runs on the favourites already held.
								contents.clear();
								contents.putAll(finalContents);
								putAllContentFavorites();
							}
						});

	}

	/**
	 * Same paging pattern again. Each match is keyed by createMatchId, and no ids are checked for
	 * null.
	 */
	private void loadMatchFavorites(final Activity context, String ct) {
		loadingMatches = true;
		DigitalPlatformClient
				.getInstance()
				.getMatchesHandler()
				.getPagedFavoriteMatch(context, 50, LanguageUtils.getLanguage(context), ct,
						new ServiceResponseListener<PagedFavoriteMatch>() {

							@Override
							public void onResponse(
									PagedFavoriteMatch response) {
								if (response != null) {
									for (FavoriteMatch match : response
											.getResults()) {
										matchContents.put(createMatchId(match),
												match);

									}
									if (response.getHasMoreResults())
										loadMatchFavorites(
												context,
												response.getContinuationTokenB64());
									else {
										putAllMatchesFavourites();
									}
								}
							}

							@Override
							public void onError(DigitalPlatformClientException e) {
								// The pages fetched so far are dropped; the merge runs on the favourites already held.
								matchContents.clear();
								matchContents.putAll(finalMatches);
								putAllMatchesFavourites();
							}
						});

	}

	/**
	 * Completes a content reload as final = server pages + added − removed. Example: pages {A, B},
	 * added {C} and removed {B} give final {A, C}. Clearing the flag makes later put and delete
	 * calls write to the final map directly. The buffers are then emptied, and the new set is
	 * posted on the bus and saved.
	 */
	private void putAllContentFavorites() {
		loadingContents = false;
		finalContents.clear();
		finalContents.putAll(contents);
		finalContents.putAll(addedContents);
		for (String s : removedContents.keySet()) {
			finalContents.remove(s);
		}
		removedContents.clear();
		contents.clear();
		addedContents.clear();
		BusProvider.post(new FavoriteContentsWrapper(finalContents));
		saveFavorites();
	}

	/**
	 * Same merge for matches, with every map keyed by createMatchId.
	 */
	private void putAllMatchesFavourites() {
		loadingMatches = false;
		finalMatches.clear();
		finalMatches.putAll(matchContents);
		finalMatches.putAll(addedMatches);
		for (String s : removedMatches.keySet()) {
			finalMatches.remove(s);
		}
		removedMatches.clear();
		matchContents.clear();
		addedMatches.clear();
		BusProvider.post(new FavoriteMatchesWrapper(finalMatches));
		saveFavoritesMatches();
	}

	/**
	 * Same merge for subscriptions, keyed by subscription id.
	 */
	private void putAllFavoritesSubscriptions() {
		loadingSubscriptions = false;
		finalSubscriptions.clear();
		finalSubscriptions.putAll(subscriptionsContents);
		finalSubscriptions.putAll(addedSubscriptions);
		for (String s : removedSubscriptions.keySet()) {
			finalSubscriptions.remove(s);
		}
		removedSubscriptions.clear();
		subscriptionsContents.clear();
		addedSubscriptions.clear();
		BusProvider.post(new FavoriteSubscriptionWrapper(finalSubscriptions));
		saveFavoritesSubscriptions();
	}

	/**
	 * Reads the stored JSON in a task posted to the main thread, so the constructor returns
	 * without waiting on storage and the maps are only touched on that thread.
	 */
	private void loadCacheFavorite() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Each loader posts its own wrapper, so subscribers receive contents, matches and
				// subscriptions as three separate events.
				loadFavoriteContents();
				loadFavoriteMatches();
				loadFavoritesSubscriptions();
			}
		});
	}

	/**
	 * Replaces finalSubscriptions with the stored JSON list, keyed by subscription id, and posts
	 * the result. If the stored text fails validation, the exception is printed and the current
	 * map is posted unchanged, so subscribers still receive a state.
	 */
	private void loadFavoritesSubscriptions() {
		if (context.get() != null) {
			try {
				String favorites = SettingsHandler
						.getFavoriteSubscriptionsString(context.get());
				ArrayList<FavoriteSubscription> tempArray = new ArrayList<FavoriteSubscription>();
				tempArray.addAll(JSONMapper.createAndValidateCollection(
						favorites, FavoriteSubscription.class));
				finalSubscriptions.clear();
				for (FavoriteSubscription fm : tempArray) {
					finalSubscriptions.put(fm.getIdSubscription(), fm);
				}
				BusProvider
						.post(new FavoriteSubscriptionWrapper(finalSubscriptions));
			} catch (DigitalPlatformClientException e) {
				e.printStackTrace();
				BusProvider
						.post(new FavoriteSubscriptionWrapper(finalSubscriptions));
			}
		}
	}

	/**
	 * Unlike the contents and subscriptions loaders, this does not clear finalMatches first.
	 * Stored matches are added onto anything already held, keyed by createMatchId.
	 */
	private void loadFavoriteMatches() {
		if (context.get() != null) {
			try {
				String favorites = SettingsHandler
						.getFavoriteMatchesString(context.get());
				ArrayList<FavoriteMatch> tempArray = new ArrayList<FavoriteMatch>();
				tempArray.addAll(JSONMapper.createAndValidateCollection(
						favorites, FavoriteMatch.class));
				for (FavoriteMatch fm : tempArray) {
					finalMatches.put(createMatchId(fm), fm);
				}
				BusProvider.post(new FavoriteMatchesWrapper(finalMatches));
			} catch (DigitalPlatformClientException e) {
				e.printStackTrace();
				BusProvider.post(new FavoriteMatchesWrapper(finalMatches));
			}

		}
	}

	/**
	 * Replaces finalContents with the stored list, as loadFavoritesSubscriptions does for
	 * subscriptions, and posts on failure as well.
	 */
	private void loadFavoriteContents() {
		if (context.get() != null) {
			try {
				String favorites = SettingsHandler.getFavoriteString(context
						.get());
				ArrayList<FavoriteContent> tempArray = new ArrayList<FavoriteContent>();
				tempArray.addAll(JSONMapper.createAndValidateCollection(
						favorites, FavoriteContent.class));
				finalContents.clear();
				for (FavoriteContent fm : tempArray) {
					finalContents.put(fm.getIdContent(), fm);
				}
				BusProvider.post(new FavoriteContentsWrapper(finalContents));
			} catch (DigitalPlatformClientException e) {
				e.printStackTrace();
				BusProvider.post(new FavoriteContentsWrapper(finalContents));
			}

		}
	}

	/**
	 * Builds the match key by plain string concatenation of the match, competition and season ids,
	 * in that order. For example, ids M1, C2 and S3 give "M1C2S3". Both overloads must build the
	 * same string, because a key made from a CompetitionMatch is looked up in maps keyed from
	 * FavoriteMatch.
	 */
	public String createMatchId(CompetitionMatch match) {
		return match.getIdMatch() + match.getIdCompetition()
				+ match.getIdSeason();
	}

	public String createMatchId(FavoriteMatch match) {
		return match.getIdMatch() + match.getIdCompetition()
				+ match.getIdSeason();
	}

	/**
	 * A single id is looked up in all three maps, together with the changes buffered during a
	 * reload. Match keys are the ones built by createMatchId.
	 */
	public boolean isFavorite(String idContent) {
		// An id counts as a favourite if it was added during a reload, or if it is in a final map
		// and not marked removed. For example, final {A} with removed {A} gives false, and added
		// {B} gives true. The check spans all three kinds.
		return (addedContents.containsKey(idContent)
				|| addedMatches.containsKey(idContent)
				|| addedSubscriptions.containsKey(idContent)
				|| (finalContents.containsKey(idContent) && !removedContents.containsKey(idContent))
				|| (finalMatches.containsKey(idContent) && !removedMatches.containsKey(idContent))
				|| (finalSubscriptions.containsKey(idContent) && !removedSubscriptions.containsKey(idContent)));
	}

	/**
	 * Serializes the final contents to a JSON list and stores it. If serialization fails, the
	 * error is printed and the stored copy stays as it was. The two methods below do the same for
	 * matches and subscriptions.
	 */
	private void saveFavorites() {
		if (context.get() != null) {
			try {
				String favorites = JSONMapper.createJSONStringFromCollection(new ArrayList<FavoriteContent>(finalContents.values()));
				SettingsHandler.setFavoriteString(context.get(), favorites);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			}

		}
	}

	private void saveFavoritesMatches() {
		if (context.get() != null) {
			try {
				String favorites = JSONMapper.createJSONStringFromCollection(new ArrayList<FavoriteMatch>(finalMatches.values()));
				SettingsHandler.setFavoriteMatchString(context.get(), favorites);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			}

		}
	}

	private void saveFavoritesSubscriptions() {
		if (context.get() != null) {
			try {
				String favorites = JSONMapper.createJSONStringFromCollection(new ArrayList<FavoriteSubscription>(finalSubscriptions.values()));
				SettingsHandler.setSubscriptionsString(context.get(), favorites);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Copies the basic subscription fields into a new favourite. A null input gives an empty
	 * favourite with no id, which putFavoriteSubscription then drops.
	 */
	private static FavoriteSubscription convertSubscription(
			SubscriptionConfigurationBasicInfo subscription) {
		FavoriteSubscription favoriteSubscription = new FavoriteSubscription();
		if (subscription != null) {
			favoriteSubscription.setType(subscription.getType());
			favoriteSubscription.setDescription(subscription.getDescription());
			favoriteSubscription.setIdSubscription(subscription
					.getIdSubscription());
			favoriteSubscription.setImage(subscription.getImage());
			favoriteSubscription.setName(subscription.getName());
			favoriteSubscription.setPack(subscription.isPack());
			favoriteSubscription.setPrice(subscription.getPrice());
			favoriteSubscription.setTitle(subscription.getTitle());
			favoriteSubscription.setRelatedChildrenSubscriptions(subscription
					.getRelatedChildrenSubscriptions());
			favoriteSubscription.setRelatedParentsSubscriptions(subscription
					.getRelatedParentsSubscriptions());
			favoriteSubscription.setThumbnailImage(subscription
					.getThumbnailImage());
			favoriteSubscription.setVideosAssociated(subscription
					.getVideosAssociated());
		}
		return favoriteSubscription;
	}

	/**
	 * Copies the ids, teams, badges and penalty goals into a new favourite match. A null input
	 * gives an empty match.
	 */
	private static FavoriteMatch convertCompetitionMatch(CompetitionMatch match) {
		FavoriteMatch favoriteMatch = new FavoriteMatch();
		if (match != null) {
			favoriteMatch.setIdSeason(match.getIdSeason());
			favoriteMatch.setIdMatch(match.getIdMatch());
			favoriteMatch.setIdCompetition(match.getIdCompetition());
			favoriteMatch.setDate(match.getDate());
			favoriteMatch.setCompetitionName(match.getCompetitionName());
			favoriteMatch.setGroup(match.getGroup());
			favoriteMatch.setMatchDay(match.getMatchDay());
			favoriteMatch.setSport(match.getSport());
			favoriteMatch.setStage(match.getStage());
			favoriteMatch.setAwayTeamBadgeThumbnailUrl(match
					.getAwayTeamBadgeThumbnailUrl());
			favoriteMatch.setHomeTeamBadgeThumbnailUrl(match
					.getHomeTeamBadgeThumbnailUrl());
			favoriteMatch.setAwayTeamBadgeUrl(match.getAwayTeamBadgeUrl());
			favoriteMatch.setHomeTeamBadgeUrl(match.getHomeTeamBadgeUrl());
			favoriteMatch.setAwayTeamName(match.getAwayTeamName());
			favoriteMatch.setHomeTeamName(match.getHomeTeamName());
			favoriteMatch.setAwayTeamPenaltyGoals(match
					.getAwayTeamPenaltyGoals());
			favoriteMatch.setHomeTeamPenaltyGoals(match
					.getHomeTeamPenaltyGoals());
			favoriteMatch.setIdAwayTeam(match.getIdAwayTeam());
			favoriteMatch.setIdHomeTeam(match.getIdHomeTeam());
		}
		return favoriteMatch;
	}

	/**
	 * A compact content carries one asset, so it is wrapped in a one-element list. A null asset
	 * still gives a list of size one.
	 */
	private static FavoriteContent convertCompactContent(CompactContent cc) {
		FavoriteContent favoriteContent = new FavoriteContent();
		if (cc != null) {
			List<Asset> list = new ArrayList<Asset>();
			list.add(cc.getAsset());
			favoriteContent.setAssets(list);
			favoriteContent.setDescription(cc.getDescription());
			favoriteContent.setIdContent(cc.getIdContent());
			favoriteContent.setTitle(cc.getTitle());
			favoriteContent.setType(cc.getType());
		}
		return favoriteContent;
	}

	private static FavoriteContent convertContent(Content c) {
		FavoriteContent fc = new FavoriteContent();
		if (c != null) {
			fc.setAssets(c.getAssets());
			fc.setDescription(c.getDescription());
			fc.setIdContent(c.getIdContent());
			fc.setTitle(c.getTitle());
			fc.setType(c.getType());
		}
		return fc;
	}

	/**
	 * Adds one to the server's count when the content is a favourite here, and treats a null
	 * server count as 0. For example, a server count of 10 with a local favourite gives 11, and a
	 * null content gives 0.
	 */
	public int getNumFavs(Content content) {
		int i = 0;
		if (content != null) {
			int serverCount = content.getFavorite() != null ? content.getFavorite()
					.intValue() : 0;
			if (isFavorite(content.getIdContent())) {
				i = 1;
			}
			i += serverCount;
		}
		return i;
	}

	public int getNumFavs(CompactContent content) {
		int i = 0;
		if (content != null) {
			int serverCount = content.getFavorite() != null ? content.getFavorite()
					.intValue() : 0;
			if (isFavorite(content.getIdContent())) {
				i = 1;
			}
			i += serverCount;
		}
		return i;
	}

	/**
	 * Same count for a subscription, looked up by subscription id.
	 */
	public int getNumFavs(SubscriptionConfigurationBasicInfo content) {
		int i = 0;
		if (content != null) {
			int serverCount = content.getFavorite() != null ? content.getFavorite()
					.intValue() : 0;
			if (isFavorite(content.getIdSubscription())) {
				i = 1;
			}
			i += serverCount;
		}
		return i;
	}

	/**
	 * Receives the outcome of a service call. In the toggle methods the boolean is the new
	 * favourite state; in the delete methods it says whether the call succeeded.
	 */
	public interface FavoriteListener {
		void onFav(boolean success, DigitalPlatformClientException error);

	}

	/**
	 * The entry is removed locally before the server answers and is not put back on error. The
	 * stored cache is rewritten at once.
	 */
	public void deleteFavoriteContent(Context context,
			String idcontent, final FavoriteListener listener) {

		// Nothing happens, not even a callback, when the id is null or not in the final map. A
		// content added only during a running reload sits in addedContents and is not found here.
		if (idcontent != null && finalContents.containsKey(idcontent)) {
			deleteFavoriteContent(finalContents.get(idcontent));
			DigitalPlatformClient
					.getInstance()
					.getContentsHandler()
					.deleteFavoriteContent(context, idcontent,
							new ServiceResponseListener<String>() {

								@Override
								public void onResponse(String response) {
									if (listener != null)
										listener.onFav(true, null);

								}

								@Override
								public void onError(
										DigitalPlatformClientException e) {
									if (listener != null)
										listener.onFav(false, e);
								}
							});
		}
	}

	/**
	 * The match is found locally by createMatchId and deleted on the server by its three separate
	 * ids.
	 */
	public void deleteFavoriteMatch(Context context,
			FavoriteMatch match, final FavoriteListener listener) {

		if (match != null && finalMatches.containsKey(createMatchId(match))) {
			deleteFavoriteMatch(match);
			DigitalPlatformClient
					.getInstance()
					.getMatchesHandler()
					.deleteFavoriteMatch(context, match.getIdSeason(),
							match.getIdCompetition(), match.getIdMatch(),
							new ServiceResponseListener<String>() {

								@Override
								public void onResponse(String response) {
									if (listener != null)
										listener.onFav(true, null);

								}

								@Override
								public void onError(
										DigitalPlatformClientException e) {
									if (listener != null)
										listener.onFav(false, e);
								}
							});
		}
	}

	/**
	 * Same pattern for a subscription, found by its id.
	 */
	public void deleteSubscription(Context context,
			FavoriteSubscription subscription, final FavoriteListener listener) {
		if (subscription != null
				&& finalSubscriptions.containsKey(subscription
						.getIdSubscription())) {
			deleteFavoriteSubscription(subscription);
			DigitalPlatformClient
					.getInstance()
					.getSubscriptionsServiceHandler()
					.deleteFavoriteSubscription(context,
							subscription.getIdSubscription(),
							new ServiceResponseListener<String>() {

								@Override
								public void onResponse(String response) {
									if (listener != null)
										listener.onFav(true, null);
								}

								@Override
								public void onError(
										DigitalPlatformClientException e) {
									if (listener != null)
										listener.onFav(false, e);
								}
							});
		}
	}

	/**
	 * Toggles on the server first and changes the local maps only after success. The answer
	 * handler checks isFavorite again and flips the state, then reports the new one: a content
	 * that was a favourite is removed and onFav gets false.
	 */
	public void updateFavoriteContent(Context context,
			final Content content, final FavoriteListener listener) {
		if (context != null && content != null
				&& content.getIdContent() != null)
			updateFavoriteContent(context, content.getIdContent(),
					new ServiceResponseListener<String>() {

						@Override
						public void onResponse(String response) {
							boolean isFav = isFavorite(content.getIdContent());
							if (isFav)
								deleteFavorite(content);
							else
								putFavourite(content);
							if (listener != null)
								listener.onFav(!isFav, null);
						}

						@Override
						public void onError(DigitalPlatformClientException e) {
							if (listener != null)
								listener.onFav(false, e);
						}
					});
	}

	public void updateFavoriteContent(Context context,
			final CompactContent content, final FavoriteListener listener) {
		if (context != null && content != null
				&& content.getIdContent() != null)
			updateFavoriteContent(context, content.getIdContent(),
					new ServiceResponseListener<String>() {
						@Override
						public void onResponse(String response) {
							boolean isFav = isFavorite(content.getIdContent());
							if (isFav)
								deleteFavorite(content);
							else
								putFavourite(content);
							if (listener != null)
								listener.onFav(!isFav, null);
						}

						@Override
						public void onError(DigitalPlatformClientException e) {
							if (listener != null)
								listener.onFav(false, e);
						}
					});
	}

	private void updateFavoriteContent(Context context,
			String id, final ServiceResponseListener<String> listener) {
		// Chooses the request from the current local state. An existing favourite is deleted on
		// the server; otherwise a keys object holding only the id is posted. The answer handlers
		// check isFavorite again, so a change between request and answer decides which way the
		// local flip goes.
		if (isFavorite(id)) {
			DigitalPlatformClient.getInstance().getContentsHandler()
					.deleteFavoriteContent(context, id, listener);
		} else {
			FavoriteContentKeys favoriteContentKeys = new FavoriteContentKeys();
			favoriteContentKeys.setIdContent(id);
			DigitalPlatformClient.getInstance().getContentsHandler()
					.postFavoriteContent(context, favoriteContentKeys, listener);
		}
	}

	/**
	 * Toggles a subscription. If it is not a favourite, the keys are posted and the subscription
	 * is stored locally on success; otherwise it is deleted on the server and removed locally. A
	 * successful removal reports false with a null error, which tells it apart from a failure.
	 */
	public void updateFavoriteSubscription(Context context,
			final SubscriptionConfigurationBasicInfo info,
			final FavoriteListener listener) {
		if (context != null && info != null) {
			if (!isFavorite(info.getIdSubscription())) {
				FavoriteSubscriptionKeys favoriteSubscriptionKeys = new FavoriteSubscriptionKeys();
				favoriteSubscriptionKeys.setIdSubscription(
						info.getIdSubscription());
				DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler()
						.postFavoriteSubscription(context, favoriteSubscriptionKeys,
								new ServiceResponseListener<String>() {

									@Override
									public void onResponse(String response) {
										FavouriteHandler.getInstance().putFavourite(info);
										if (listener != null)
											listener.onFav(true, null);

									}

									@Override
									public void onError(DigitalPlatformClientException e) {
										if (listener != null)
											listener.onFav(false, e);
									}
								});

			} else {
				DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler()
						.deleteFavoriteSubscription(context,
								info.getIdSubscription(),
								new ServiceResponseListener<String>() {

									@Override
									public void onResponse(String response) {
										FavouriteHandler.getInstance().deleteFavorite(info);
										if (listener != null)
											listener.onFav(false, null);

									}

									@Override
									public void onError(DigitalPlatformClientException e) {
										if (listener != null)
											listener.onFav(false, e);
									}
								});
			}
		}
	}

	/**
	 * Same toggle for matches. The local lookup uses the concatenated key from createMatchId,
	 * while the server calls take the three ids separately.
	 */
	public void updateFavoriteMatch(Context context,
			final CompetitionMatch match, final FavoriteListener listener) {
		if (context != null && match != null) {
			if (!isFavorite(getInstance().createMatchId(match))) {
				FavoriteMatchKeys fav = new FavoriteMatchKeys();
				fav.setIdMatch(match.getIdMatch());
				fav.setIdCompetition(match.getIdCompetition());
				fav.setIdSeason(match.getIdSeason());
				DigitalPlatformClient.getInstance().getMatchesHandler()
						.postFavoriteMatch(context, fav,
								new ServiceResponseListener<String>() {

									@Override
									public void onResponse(String response) {
										FavouriteHandler.getInstance().putFavourite(match);
										if (listener != null)
											listener.onFav(true, null);
									}

									@Override
									public void onError(DigitalPlatformClientException e) {
										if (listener != null)
											listener.onFav(false, e);
									}
								});

			} else {
				DigitalPlatformClient.getInstance().getMatchesHandler()
						.deleteFavoriteMatch(context, match.getIdSeason(),
								match.getIdCompetition(), match.getIdMatch(),
								new ServiceResponseListener<String>() {

									@Override
									public void onResponse(String response) {
										FavouriteHandler.getInstance().deleteFavorite(match);
										if (listener != null)
											listener.onFav(false, null);

									}

									@Override
									public void onError(DigitalPlatformClientException e) {
										if (listener != null)
											listener.onFav(false, e);
									}
								});
			}

		}
	}

	/**
	 * Otto calls these producers when a subscriber for the event type registers, so a new
	 * subscriber gets the current final map without waiting for the next post.
	 */
	@Produce
	public FavoriteContentsWrapper produceContents() {
		return new FavoriteContentsWrapper(finalContents);
	}

	@Produce
	public FavoriteMatchesWrapper produceMatches() {
		return new FavoriteMatchesWrapper(finalMatches);
	}

	@Produce
	public FavoriteSubscriptionWrapper produceSubscriptions() {
		return new FavoriteSubscriptionWrapper(finalSubscriptions);
	}

	/**
	 * Empties the three final maps and writes empty strings to the stored settings. It posts no
	 * event, leaves the reload buffers and flags as they are, and does not reset the last update
	 * time.
	 */
	public void clearCache() {
		finalContents.clear();
		finalMatches.clear();
		finalSubscriptions.clear();
		if (context.get() != null) {
			SettingsHandler
					.setFavoriteString(context.get(), "");
			SettingsHandler.setFavoriteMatchString(context.get(), "");
			SettingsHandler.setSubscriptionsString(context.get(), "");
		}

	}
}
