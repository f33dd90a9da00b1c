/*
 * Keeps the user's favourite contents, matches and subscriptions in memory, stores each set as
 * JSON in settings and keeps it in step with the platform's favourites services. A singleton made
 * by init reads the stored sets on the main thread, and loadFavorites then fetches every server
 * page of each kind and merges it into the local set. While a fetch of a kind runs, local adds and
 * removes go into buffers rather than the final map, and the merge applies them over the server
 * result. Each change to a final map is written back to storage, merged and cached sets are posted
 * on the event bus, and @Produce methods hand the current sets to new subscribers. Public toggle
 * and delete methods call the server and update the local sets, reporting back through
 * FavoriteListener.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;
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
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton whose state is four maps per favourite kind plus a loading flag per kind; every public
 * read goes through the final maps and the add/remove buffers.
 */
public class FavoritesHandler {
    /**
     * Current favourites of each kind, keyed by content id, composite match id and subscription
     * id; these are what isFavorite reads, what the save methods serialize and what bus events
     * carry.
     */
    private HashMap<String, FavoriteContent> finalContents;
    private HashMap<String, FavoriteMatch> finalMatches;
    private HashMap<String, FavoriteSubscription> finalSubscriptions;

    /**
     * Server pages received during a load pile up here; the merge copies them into the final maps
     * and empties them, and a load error replaces them with the final maps.
     */
    private HashMap<String, FavoriteContent> contents;
    private HashMap<String, FavoriteMatch> matchContents;
    private HashMap<String, FavoriteSubscription> subscriptionsContents;

    /**
     * Keys deleted locally while a load of that kind runs; the merge strips them from the server
     * result, and a put of the same key during the load cancels the entry instead of adding.
     */
    private HashMap<String, FavoriteContent> removedContents;
    private HashMap<String, FavoriteMatch> removedMatches;
    private HashMap<String, FavoriteSubscription> removedSubscriptions;

    /**
     * Keys added locally while a load runs; the merge lays them over the server result, and a
     * delete of the same key during the load drops the entry.
     */
    private HashMap<String, FavoriteContent> addedContents;
    private HashMap<String, FavoriteMatch> addedMatches;
    private HashMap<String, FavoriteSubscription> addedSubscriptions;

    /**
     * Application context taken in the constructor and used for every settings read and write.
     */
    private Context context;
    /**
     * True from the first page request of a kind until its merge; while set, put and delete go to
     * the added/removed buffers instead of the final map.
     */
    private Boolean loadingContents = false;
    private Boolean loadingMatches = false;
    private Boolean loadingSubscriptions = false;


    /**
     * The static instance holds only the application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static FavoritesHandler sInstance;

    /**
     * Builds all twelve maps empty before anything can read them, then registers and queues the
     * cached read.
     */
    private FavoritesHandler(Context ctx) {
        context = ctx.getApplicationContext();
        finalContents = new HashMap<>();
        finalMatches = new HashMap<>();
        finalSubscriptions = new HashMap<>();

        addedContents = new HashMap<>();
        addedMatches = new HashMap<>();
        addedSubscriptions = new HashMap<>();

        removedContents = new HashMap<>();
        removedMatches = new HashMap<>();
        removedSubscriptions = new HashMap<>();

        contents = new HashMap<>();
        matchContents = new HashMap<>();
        subscriptionsContents = new HashMap<>();

        // Registration needs the maps built above, because the bus asks the @Produce methods for
        // their current values when subscribers register.
        BusProvider.register(this);

        loadCacheFavorite();
    }

    /**
     * Returns null until init has run; each init call swaps in a new instance, so a reference kept
     * from before no longer sees later changes.
     */
    public static FavoritesHandler getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance = new FavoritesHandler(context);
    }

    /*
    ****************************************************
                ADD TO FAVORITES (LOCALLY)
    ****************************************************
     */
    private void putFavorite(Object favorite) {
        // Converts any supported SDK model to its favourite form and routes it to the matching
        // kind; each instanceof test runs on its own, and an object matching none of the types is
        // ignored.
        if (favorite instanceof Content) {
            putFavoriteContent(convertContent((Content) favorite));
        }
        if (favorite instanceof CompactContent) {
            putFavoriteContent(convertCompactContent((CompactContent) favorite));
        }
        if (favorite instanceof FavoriteContent) {
            putFavoriteContent((FavoriteContent) favorite);
        }
        if (favorite instanceof CompetitionMatch) {
            putFavoriteMatch(convertCompetitionMatch((CompetitionMatch) favorite));
        }
        if (favorite instanceof FavoriteMatch) {
            putFavoriteMatch((FavoriteMatch) favorite);
        }
        if (favorite instanceof SubscriptionConfigurationBasicInfo) {
            putFavoriteSubscription(convertSubscription((SubscriptionConfigurationBasicInfo) favorite));
        }
    }

    /**
     * Subscriptions with no id are ignored. During a load, a key pending removal has that removal
     * cancelled instead of being buffered as an add; outside a load the final map changes
     * directly.
     */
    private void putFavoriteSubscription(FavoriteSubscription favorite) {
        if (favorite != null && favorite.getIdSubscription() != null) {
            if (loadingSubscriptions) {
                if (!removedSubscriptions.containsKey(favorite.getIdSubscription())) {
                    addedSubscriptions.put(favorite.getIdSubscription(), favorite);
                } else {
                    removedSubscriptions.remove(favorite.getIdSubscription());
                }
            } else {
                finalSubscriptions.put(favorite.getIdSubscription(), favorite);
            }
            // While loading, this writes the unchanged final map; the buffered change reaches
            // storage when the merge saves.
            saveFavoritesSubscriptions();
        }
    }

    /**
     * Same rules as for subscriptions, keyed by content id; a content converted from a null source
     * has no id and is dropped here.
     */
    private void putFavoriteContent(FavoriteContent favoriteContent) {
        if (favoriteContent != null && favoriteContent.getIdContent() != null) {
            if (loadingContents) {
                if (!removedContents.containsKey(favoriteContent.getIdContent())) {
                    addedContents.put(favoriteContent.getIdContent(), favoriteContent);
                } else {
                    removedContents.remove(favoriteContent.getIdContent());
                }
            } else {
                finalContents.put(favoriteContent.getIdContent(), favoriteContent);
            }
            saveFavorites();
        }

    }

    /**
     * Add locally to Favorites and persist them
     */
    private void putFavoriteMatch(FavoriteMatch favoriteMatch) {
        // Unlike the content and subscription versions there is no id check: the key is whatever
        // createMatchId builds from the match's ids.
        if (favoriteMatch != null) {
            if (loadingMatches) {
                // Example during a load: deleting key K puts K in removedMatches; putting K again
                // only clears that entry, so the merge keeps whatever the server returned for K.
                if (!removedMatches.containsKey(createMatchId(favoriteMatch))) {
                    addedMatches.put(createMatchId(favoriteMatch), favoriteMatch);
                } else {
                    removedMatches.remove(createMatchId(favoriteMatch));
                }
            } else {
                finalMatches.put(createMatchId(favoriteMatch), favoriteMatch);
            }
            saveFavoritesMatches();
        }
    }

    /*
    ****************************************************
                DELETE FAVORITES (LOCALLY)
    ****************************************************
     */

    private void deleteFavorite(Object favorite) {
        // Mirrors putFavorite: SDK models are converted first, so removal goes by the id the
        // converted object carries.
        if (favorite instanceof Content) {
            deleteFavoriteContent(convertContent((com.microsoft.mdp.sdk.model.contents.Content) favorite));
        }
        if (favorite instanceof CompactContent) {
            deleteFavoriteContent(convertCompactContent((CompactContent) favorite));
        }
        if (favorite instanceof CompetitionMatch) {
            deleteFavoriteMatch(convertCompetitionMatch((CompetitionMatch) favorite));
        }
        if (favorite instanceof FavoriteContent) {
            deleteFavoriteContent((FavoriteContent) favorite);
        }
        if (favorite instanceof FavoriteMatch) {
            deleteFavoriteMatch((FavoriteMatch) favorite);
        }
        if (favorite instanceof SubscriptionConfigurationBasicInfo) {
            deleteFavoriteSubscription(convertSubscription((SubscriptionConfigurationBasicInfo) favorite));
        }
    }

    /**
     * Expects a non-null favourite. During a load, cancelling a buffered add comes first;
     * otherwise the key is marked removed so the merge drops it from the server result.
     */
    private void deleteFavoriteSubscription(FavoriteSubscription favorite) {
        if (loadingSubscriptions) {
            if (addedSubscriptions.containsKey(favorite.getIdSubscription())) {
                addedSubscriptions.remove(favorite.getIdSubscription());
            } else {
                removedSubscriptions.put(favorite.getIdSubscription(), favorite);
            }
        } else {
            finalSubscriptions.remove(favorite.getIdSubscription());
        }
        saveFavoritesSubscriptions();
    }

    /**
     * The key comes from createMatchId, so a match converted from a CompetitionMatch finds one
     * read from the server when their three ids agree.
     */
    private void deleteFavoriteMatch(FavoriteMatch content) {
        if (loadingMatches) {
            if (addedMatches.containsKey(createMatchId(content))) {
                addedMatches.remove(createMatchId(content));
            } else {
                removedMatches.put(createMatchId(content), content);
            }
        } else {
            finalMatches.remove(createMatchId(content));
        }
        saveFavoritesMatches();
    }

    /**
     * Outside a load the final entry is removed and storage rewritten at once.
     */
    private void deleteFavoriteContent(FavoriteContent content) {
        if (loadingContents) {
            if (addedContents.containsKey(content.getIdContent())) {
                addedContents.remove(content.getIdContent());
            } else {
                removedContents.put(content.getIdContent(), content);
            }
        } else {
            finalContents.remove(content.getIdContent());
        }
        saveFavorites();
    }

    /*
    ****************************************************
                LOAD FAVORITES
    ****************************************************
     */
    public void loadFavorites(Activity context, boolean forceUpdate) {
        // The configured cache value is treated as seconds and scaled to milliseconds: 300 becomes
        // 300000, so a last update 200 seconds ago skips the fetch unless forceUpdate is true.
        long cacheTime = AppConfigurationHandler.getInstance().getFavoriteCache() * 1000L;
        Date lastUpdateTime = SettingsHandler.getLastFavoriteUpdateTime(context);

        // The three loads run side by side, each from its first page (null token); the last-update
        // time is written only when the subscription pages finish.
        if (forceUpdate || System.currentTimeMillis() - lastUpdateTime.getTime() > cacheTime) {
            loadSubscriptions(context, null);
            loadMatchFavorites(context, null);
            loadFavoritesContents(context, null);
        }
    }

    /**
     * Requests 50 subscriptions per page in the app language; each response asks for the next page
     * with its continuation token until the server reports no more, then merges. A null response
     * ends the chain with no merge, so loadingSubscriptions stays set.
     */
    private void loadSubscriptions(final Activity context, String ct) {
        loadingSubscriptions = true;
        DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getPagedFavoriteSubscription(context, 50, LanguageUtils.getLanguage(context), ct, new ServiceResponseListener<PagedFavoriteSubscription>() {
            @Override
            public void onResponse(PagedFavoriteSubscription response) {
                if (response != null) {
                    for (FavoriteSubscription fc : response.getResults()) {
                        // Entries with no id are skipped so they never become a null key.
                        if (fc.getIdSubscription() != null) {
                            subscriptionsContents.put(fc.getIdSubscription(), fc);
                        }
                    }
                    if (response.getHasMoreResults()) {
                        loadSubscriptions(context, response.getContinuationTokenB64());
                    } else {
                        // Recorded only after the last page, so a partial or failed fetch does not
                        // restart the cache window.
                        SettingsHandler.setLastFavoriteUpdateTime(context, System.currentTimeMillis());
                        putAllFavoritesSubscriptions();
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // The pages fetched so far are dropped; the merge runs on the favourites already held.
                subscriptionsContents.clear();
                subscriptionsContents.putAll(finalSubscriptions);
                putAllFavoritesSubscriptions();
            }
        });
    }

    /**
     * Same paging as subscriptions, 50 per page, without a language argument and without touching
     * the last-update time.
     */
    private void loadFavoritesContents(final Activity context, String ct) {
        loadingContents = true;
        DigitalPlatformClient.getInstance().getContentsHandler().getPagedFavoriteContent(context, 50, ct, new ServiceResponseListener<PagedFavoriteContent>() {
            @Override
            public void onResponse(PagedFavoriteContent response) {
                if (response != null) {
                    for (FavoriteContent fc : response.getResults()) {
                        if (fc.getIdContent() != null) {
                            contents.put(fc.getIdContent(), fc);
                        }
                    }

                    if (response.getHasMoreResults()) {
                        // Each page request sets loadingContents again, which keeps buffering on
                        // until the final page merges.
                        loadFavoritesContents(context, response.getContinuationTokenB64());
                    } else {
                        putAllContentFavorites();
                    }
                }

            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // The pages fetched so far are dropped; the merge runs on the favourites already held.
                contents.clear();
                contents.putAll(finalContents);
                putAllContentFavorites();
            }
        });
    }

    /**
     * Pages of 50 in the app language; matches are keyed by createMatchId and, unlike the other
     * kinds, go in without a null-id check.
     */
    private void loadMatchFavorites(final Activity context, String ct) {
        loadingMatches = true;
        DigitalPlatformClient.getInstance().getMatchesHandler().getPagedFavoriteMatch(context, 50, LanguageUtils.getLanguage(context), ct, new ServiceResponseListener<PagedFavoriteMatch>() {

            @Override
            public void onResponse(PagedFavoriteMatch response) {
                if (response != null) {
                    for (FavoriteMatch fc : response.getResults()) {
                        matchContents.put(createMatchId(fc), fc);
                    }
                    if (response.getHasMoreResults()) {
                        loadMatchFavorites(context, response.getContinuationTokenB64());
                    } else {
                        putAllMatchesFavorites();
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // The pages fetched so far are dropped; the merge runs on the favourites already held.
                matchContents.clear();
                matchContents.putAll(finalMatches);
                putAllMatchesFavorites();
            }
        });
    }

    /**
     * Rebuilds the final map as server result, then local adds, then local removals. Example:
     * server returns A and B, the user added C and removed B during the load, so the result is A
     * and C. The flag is cleared first so later changes go straight to the final map.
     */
    private void putAllContentFavorites() {
        loadingContents = false;
        finalContents.clear();
        finalContents.putAll(contents);
        // Adds are put after the server entries, so a local add replaces a server entry with the
        // same key.
        finalContents.putAll(addedContents);
        for (String s : removedContents.keySet()) {
            finalContents.remove(s);
        }
        // Emptying the buffers matters: a key left in removedContents would strip that favourite
        // from the next load's result.
        removedContents.clear();
        contents.clear();
        addedContents.clear();
        // The new set is posted before it is saved, so subscribers see it even if serializing
        // fails.
        BusProvider.post(new FavoriteContentsWrapper(finalContents));
        saveFavorites();
    }

    /**
     * Same merge for matches, keyed by createMatchId.
     */
    private void putAllMatchesFavorites() {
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
     * Same merge for subscriptions, ending with a post of the new set and a save.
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
     * Reads the stored favourites in a task posted to the main thread, so the maps fill and the
     * bus events are posted after the constructor returns.
     */
    private void loadCacheFavorite() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                // Each reader posts its own event, so subscribers get contents, then matches, then
                // subscriptions.
                loadFavoriteContents();
                loadFavoriteMatches();
                loadFavoritesSubscriptions();
            }
        });
    }

    /**
     * Replaces the final subscriptions with the stored JSON list, keyed by subscription id, and
     * posts the set.
     */
    private void loadFavoritesSubscriptions() {
        String favorites = SettingsHandler.getFavoriteSubscriptionsString(context);
        List<FavoriteSubscription> tempArray = new ArrayList<>();
        tempArray.addAll(JsonMapper.INSTANCE.collectionFromJson(favorites, FavoriteSubscription.class));

        finalSubscriptions.clear();

        for (FavoriteSubscription fm : tempArray) {
            finalSubscriptions.put(fm.getIdSubscription(), fm);
        }
        BusProvider.post(new FavoriteSubscriptionWrapper(finalSubscriptions));
    }

    /**
     * Unlike the other two readers, the map is not cleared first: stored matches are added to
     * whatever is present and replace entries with the same key.
     */
    private void loadFavoriteMatches() {
        String favorites = SettingsHandler.getFavoriteMatchesString(context);
        List<FavoriteMatch> tempArray = new ArrayList<>();
        tempArray.addAll(JsonMapper.INSTANCE.collectionFromJson(favorites, FavoriteMatch.class));
        for (FavoriteMatch fm : tempArray) {
            finalMatches.put(createMatchId(fm), fm);
        }
        BusProvider.post(new FavoriteMatchesWrapper(finalMatches));
    }

    /**
     * Replaces the final contents with the stored JSON list, keyed by content id, and posts the
     * set.
     */
    private void loadFavoriteContents() {
        String favorites = SettingsHandler.getFavoriteString(context);
        List<FavoriteContent> tempArray = new ArrayList<>();
        tempArray.addAll(JsonMapper.INSTANCE.collectionFromJson(favorites, FavoriteContent.class));

        finalContents.clear();

        for (FavoriteContent fm : tempArray) {
            finalContents.put(fm.getIdContent(), fm);
        }
        BusProvider.post(new FavoriteContentsWrapper(finalContents));
    }

    /**
     * Built from the match, competition and season ids with the + operator and no separator; every
     * map of matches is keyed by this value.
     */
    public String createMatchId(CompetitionMatch match) {
        return match.getIdMatch() + match.getIdCompetition() + match.getIdSeason();
    }

    /**
     * Gives the same key as the CompetitionMatch overload for equal ids, so a match favourited
     * from the calendar is found among server favourites.
     */
    public String createMatchId(FavoriteMatch match) {
        return match.getIdMatch() + match.getIdCompetition() + match.getIdSeason();
    }

    /**
     * One id is looked up in all three maps, together with the changes buffered during a load. For
     * a match the caller must pass the composite key from createMatchId.
     */
    public boolean isFavorite(String idContent) {
        // Example: a content id in finalContents that is also in removedContents during a load
        // reads as not favourite, while one only in addedContents reads as favourite before the
        // merge.
        return addedContents.containsKey(idContent) || addedMatches.containsKey(idContent) || addedSubscriptions.containsKey(idContent)
                || (finalContents.containsKey(idContent) && !removedContents.containsKey(idContent))
                || (finalMatches.containsKey(idContent) && !removedMatches.containsKey(idContent))
                || (finalSubscriptions.containsKey(idContent) && !removedSubscriptions.containsKey(idContent));
    }

    /*

     ****************************************************
                SUPPORT METHODS
     ****************************************************
     */
    private void saveFavorites() {
        // Serializes the current values as a JSON list; any exception is printed and swallowed, so
        // storage keeps its previous string.
        try {
            String favorites = JsonMapper.INSTANCE.toJson(finalContents.values());
            SettingsHandler.setFavoriteString(context, favorites);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveFavorites for the match map and its own settings key.
     */
    private void saveFavoritesMatches() {
        try {
            String favorites = JsonMapper.INSTANCE.toJson(finalMatches.values());
            SettingsHandler.setFavoriteMatchString(context, favorites);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveFavorites for the subscription map and its own settings key.
     */
    private void saveFavoritesSubscriptions() {
        try {
            String favorites = JsonMapper.INSTANCE.toJson(finalSubscriptions.values());
            SettingsHandler.setSubscriptionsString(context, favorites);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    ****************************************************
                CONVERSION METHODS
    ****************************************************
     */

    private static FavoriteSubscription convertSubscription(SubscriptionConfigurationBasicInfo subscription) {
        // A null source gives an empty FavoriteSubscription with no id, which
        // putFavoriteSubscription then ignores.
        FavoriteSubscription favoriteSubscription = new FavoriteSubscription();
        if (subscription != null) {
            favoriteSubscription.setType(subscription.getType());
            favoriteSubscription.setDescription(subscription.getDescription());
            favoriteSubscription.setIdSubscription(subscription.getIdSubscription());
            favoriteSubscription.setImage(subscription.getImage());
            favoriteSubscription.setName(subscription.getName());
            favoriteSubscription.setPack(subscription.isPack());
            favoriteSubscription.setPrice(subscription.getPrice());
            favoriteSubscription.setTitle(subscription.getTitle());
            favoriteSubscription.setRelatedChildrenSubscriptions(subscription.getRelatedChildrenSubscriptions());
            favoriteSubscription.setRelatedParentsSubscriptions(subscription.getRelatedParentsSubscriptions());
            favoriteSubscription.setThumbnailImage(subscription.getThumbnailImage());
            favoriteSubscription.setVideosAssociated(subscription.getVideosAssociated());
        }
        return favoriteSubscription;
    }

    private static FavoriteMatch convertCompetitionMatch(CompetitionMatch match) {
        // Copies the three ids that createMatchId uses plus display fields; a null source gives an
        // empty match.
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
            favoriteMatch.setAwayTeamBadgeThumbnailUrl(match.getAwayTeamBadgeThumbnailUrl());
            favoriteMatch.setHomeTeamBadgeThumbnailUrl(match.getHomeTeamBadgeThumbnailUrl());
            favoriteMatch.setAwayTeamBadgeUrl(match.getAwayTeamBadgeUrl());
            favoriteMatch.setHomeTeamBadgeUrl(match.getHomeTeamBadgeUrl());
            favoriteMatch.setAwayTeamName(match.getAwayTeamName());
            favoriteMatch.setHomeTeamName(match.getHomeTeamName());
            favoriteMatch.setAwayTeamPenaltyGoals(match.getAwayTeamPenaltyGoals());
            favoriteMatch.setHomeTeamPenaltyGoals(match.getHomeTeamPenaltyGoals());
            favoriteMatch.setIdAwayTeam(match.getIdAwayTeam());
            favoriteMatch.setIdHomeTeam(match.getIdHomeTeam());
        }
        return favoriteMatch;
    }


    private static FavoriteContent convertCompactContent(CompactContent cc) {
        // The single asset is wrapped in a one-element list to fit FavoriteContent's asset list; a
        // null asset still gives a list of size one.
        FavoriteContent favoriteContent = new FavoriteContent();
        if (cc != null) {
            List<Asset> list = new ArrayList<>();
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
        // Copies id, title, type, description and the asset list; a null source gives a content
        // with no id.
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
    /*
     ****************************************************
                ADD / DELETE METHODS
    *************************************************
     */

    public int getNumFavs(Content content) {
        // Adds one to the server's favourite count when the id is a local favourite: count 12 and
        // favourited gives 13; a null count and not favourited gives 0; a null content gives 0.
        int count = 0;
        if (content != null) {
            int favoriteCount = content.getFavorite() != null ? content.getFavorite() : 0;
            boolean isFav = isFavorite(content.getIdContent());
            count = (isFav ? 1 : 0) + favoriteCount;
        }
        return count;
    }

    /**
     * Same count for a CompactContent, by its content id.
     */
    public int getNumFavs(CompactContent content) {
        int count = 0;
        if (content != null) {
            int favoriteCount = content.getFavorite() != null ? content.getFavorite() : 0;
            boolean isFav = isFavorite(content.getIdContent());
            count = (isFav ? 1 : 0) + favoriteCount;
        }
        return count;
    }

    /**
     * Same count for a subscription, by its subscription id.
     */
    public int getNumFavs(SubscriptionConfigurationBasicInfo content) {
        int count = 0;
        if (content != null) {
            int favoriteCount = content.getFavorite() != null ? content.getFavorite() : 0;
            boolean isFav = isFavorite(content.getIdSubscription());
            count = (isFav ? 1 : 0) + favoriteCount;
        }
        return count;
    }

    /**
     * Removes locally before the server call, and the local removal stays when the server call
     * fails; the listener then gets false with the exception. An id that is null or not in
     * finalContents does nothing and the listener is never called.
     */
    public void deleteFavoriteContent(final Context context, final String idcontent, final FavoriteListener listener) {
        if (idcontent != null && finalContents.containsKey(idcontent)) {
            deleteFavoriteContent(finalContents.get(idcontent));

            DigitalPlatformClient.getInstance().getContentsHandler().deleteFavoriteContent(context, idcontent, new ServiceResponseListener<String>() {

                @Override
                public void onResponse(String response) {
                    if (listener != null) {
                        listener.onFav(true, null);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (listener != null) {
                        listener.onFav(false, exception);
                    }
                }
            });
        }
    }

    /**
     * The check uses the composite key, so the match must carry the ids it was stored with; true
     * in the listener reports that the server call succeeded, not that the match is a favourite.
     */
    public void deleteFavoriteMatch(final Context context, final FavoriteMatch match, final FavoriteListener listener) {
        if (match != null && finalMatches.containsKey(createMatchId(match))) {
            deleteFavoriteMatch(match);

            // The server delete takes the three ids separately, in season, competition, match
            // order.
            DigitalPlatformClient.getInstance().getMatchesHandler().deleteFavoriteMatch(context, match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), new ServiceResponseListener<String>() {

                @Override
                public void onResponse(String response) {
                    if (listener != null) {
                        listener.onFav(true, null);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (listener != null) {
                        listener.onFav(false, exception);
                    }
                }
            });
        }
    }

    /**
     * Same delete-first flow for a subscription, gated on its id being in finalSubscriptions.
     */
    public void deleteSubscription(final Context context, final FavoriteSubscription subscription, final FavoriteListener listener) {
        if (subscription != null && finalSubscriptions.containsKey(subscription.getIdSubscription())) {
            deleteFavoriteSubscription(subscription);

            DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().deleteFavoriteSubscription(context, subscription.getIdSubscription(), new ServiceResponseListener<String>() {

                @Override
                public void onResponse(String response) {
                    if (listener != null) {
                        listener.onFav(true, null);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (listener != null) {
                        listener.onFav(false, exception);
                    }
                }
            });
        }
    }

    /**
     * Toggles: the private overload picks delete or add on the server from the current state, and
     * only after the server answers is the local set flipped, rechecking isFavorite at that
     * moment. The listener gets the new state, so true means now favourited.
     */
    public void updateFavoriteContent(final Context context, final Content content, final FavoriteListener listener) {
        if (context != null && content != null && content.getIdContent() != null) {
            updateFavoriteContent(context, content.getIdContent(), new ServiceResponseListener<String>() {
                @Override
                public void onResponse(String s) {
                    boolean isFav = isFavorite(content.getIdContent());
                    if (isFav) {
                        deleteFavorite(content);
                    } else {
                        // putFavorite converts the Content, keeping its full asset list.
                        putFavorite(content);
                    }
                    if (listener != null) {
                        listener.onFav(!isFav, null);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (listener != null) {
                        listener.onFav(false, exception);
                    }
                }
            });
        }
    }

    /**
     * Same toggle for a CompactContent, which is stored with its single asset.
     */
    public void updateFavoriteContent(final Context context, final CompactContent content, final FavoriteListener listener) {
        if (context != null && content != null && content.getIdContent() != null) {
            updateFavoriteContent(context, content.getIdContent(), new ServiceResponseListener<String>() {
                @Override
                public void onResponse(String s) {
                    boolean isFav = isFavorite(content.getIdContent());
                    if (isFav) {
                        deleteFavorite(content);
                    } else {
                        putFavorite(content);
                    }
                    if (listener != null) {
                        listener.onFav(!isFav, null);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (listener != null) {
                        listener.onFav(false, exception);
                    }
                }
            });
        }
    }

    /**
     * Picks the server call from isFavorite(id): delete by id when favourited, otherwise post a
     * FavoriteContentKeys carrying only the id. The caller's listener gets the raw server answer.
     */
    private void updateFavoriteContent(final Context context, String id, ServiceResponseListener<String> listener) {
        boolean isFav = isFavorite(id);

        if (isFav) {
            DigitalPlatformClient.getInstance().getContentsHandler().deleteFavoriteContent(context, id, listener);
        } else {
            FavoriteContentKeys favoriteContentKeys = new FavoriteContentKeys();
            favoriteContentKeys.setIdContent(id);

            DigitalPlatformClient.getInstance().getContentsHandler().postFavoriteContent(context, favoriteContentKeys, listener);
        }
    }

    /**
     * The choice is made inline and the local set changes only after server success. The listener
     * gets true after an add and false after a removal or on error, so callers tell a removal from
     * a failure by the exception being null.
     */
    public void updateFavoriteSubscription(final Context context, final SubscriptionConfigurationBasicInfo info, final FavoriteListener listener) {
        if (context != null && info != null) {
            if (!isFavorite(info.getIdSubscription())) {
                FavoriteSubscriptionKeys favoriteSubscriptionKeys = new FavoriteSubscriptionKeys();
                favoriteSubscriptionKeys.setIdSubscription(info.getIdSubscription());
                DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().postFavoriteSubscription(context, favoriteSubscriptionKeys, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        FavoritesHandler.getInstance().putFavorite(info);
                        if (listener != null) {
                            listener.onFav(true, null);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        if (listener != null) {
                            listener.onFav(false, exception);
                        }
                    }
                });
            } else {
                DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().deleteFavoriteSubscription(context, info.getIdSubscription(), new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        FavoritesHandler.getInstance().deleteFavorite(info);
                        if (listener != null) {
                            listener.onFav(false, null);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        if (listener != null) {
                            listener.onFav(false, exception);
                        }
                    }
                });
            }
        }
    }

    /**
     * The favourite check uses the composite key from createMatchId, and the keys sent to the
     * server carry the same three ids.
     */
    public void updateFavoriteMatch(final Context context, final CompetitionMatch match, final FavoriteListener listener) {
        if (context != null && match != null) {
            if (!isFavorite(getInstance().createMatchId(match))) {
                FavoriteMatchKeys fav = new FavoriteMatchKeys();
                fav.setIdMatch(match.getIdMatch());
                fav.setIdCompetition(match.getIdCompetition());
                fav.setIdSeason(match.getIdSeason());
                DigitalPlatformClient.getInstance().getMatchesHandler().postFavoriteMatch(context, fav, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // putFavorite converts the CompetitionMatch to a FavoriteMatch before
                        // storing it.
                        FavoritesHandler.getInstance().putFavorite(match);
                        if (listener != null) {
                            listener.onFav(true, null);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        if (listener != null) {
                            listener.onFav(false, exception);
                        }
                    }
                });
            } else {
                DigitalPlatformClient.getInstance().getMatchesHandler().deleteFavoriteMatch(context, match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        getInstance().deleteFavorite(match);
                        if (listener != null) {
                            listener.onFav(false, null);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        if (listener != null) {
                            listener.onFav(false, exception);
                        }
                    }
                });
            }
        }
    }


    /*
     ****************************************************
                    OTTO CALLBACKS
     ****************************************************
      */

    @Produce
    public FavoriteContentsWrapper produceContents() {
        // Otto calls these producers when a subscriber registers for the event type, so late
        // subscribers get the current set without waiting for the next load.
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
     * favorite is the resulting state for toggles and the success flag for deletes; exception is
     * null unless the server call failed.
     */
    public interface FavoriteListener {
        void onFav(boolean favorite, DigitalPlatformClientException exception);
    }

    /**
     * Empties the final maps and the three stored strings; buffers, page maps and loading flags
     * are left as they are and no bus event is posted, so subscribers keep their last set until
     * the next post.
     */
    public void clearCache() {
        Logger.getInstance().i("Clearing Favorites cache");
        finalContents.clear();
        finalMatches.clear();
        finalSubscriptions.clear();
        SettingsHandler.setFavoriteString(context, "");
        SettingsHandler.setFavoriteMatchString(context, "");
        SettingsHandler.setSubscriptionsString(context, "");
    }
}
