/*
 * Caches virtual-good data fetched through DigitalPlatformClient in one shared instance, split
 * into five independent sections: good types per parent type, goods per type, highlighted goods
 * per type, the fan's own goods, and a configuration list with per-good counts. The four paged
 * sections follow one cycle: a public getter answers from cache while its timestamp is fresh.
 * Otherwise it queues the caller, marks the key as fetching, empties the old data and calls a
 * private fetch method that requests page after page recursively, appending into the cache. When
 * the last page arrives the timestamp is set and each queued listener is answered; an error passes
 * the exception to them instead and drops the fetching flag. buyVirtualGoods refreshes the fan
 * goods before reporting success, and the count helpers edit the cached configuration list in
 * place.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.base.NoOpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;
import com.microsoft.mdp.sdk.model.fan.PagedFanVirtualGoods;
import com.microsoft.mdp.sdk.model.fan.PagedVirtualGood;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration;
import com.microsoft.mdp.sdk.model.virtualgood.PagedVirtualGoodType;
import com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * State is held in plain HashMaps and fields with no locking, and every getter and service
 * callback reads and writes them directly.
 */
public class VirtualGoodsHandler {

    public static final int ERROR_CODE_NOT_ENOUGH_COINS = 412;
    /**
     * Good types, keyed by parent type id: the accumulated list, whether a fetch is running, the
     * waiting listeners, the next page number to request, and the time the last complete fetch
     * ended, which is null while none has finished.
     */
    private Map<String, List<VirtualGoodType>>                                     mVirtualGoodTypes                       = new HashMap<String, List<VirtualGoodType>>();
    private Map<String, Boolean>                                                   mTypesFetchingMap                       = new HashMap<String, Boolean>();
    private Map<String, List<ServiceResponseListener<List<VirtualGoodType>>>>      mTypesListeners                         = new HashMap<String, List<ServiceResponseListener<List<VirtualGoodType>>>>();
    private Map<String, Integer>                                                   mVirtualGoodsTypesContinuationTokenMap  = new HashMap<String, Integer>();
    private Map<String, Date> 			                                           mLastUpdateTimeVirtualGoodsTypes        = new HashMap<String, Date>();

    /**
     * Highlighted goods, keyed by getTypeCombined(idParentType, idType); these five maps play the
     * same roles as the good-types group above.
     */
    private HashMap<String, List<VirtualGood>>                                     mHighLightedVirtualGoodsByType          = new HashMap<String, List<VirtualGood>>();
    private Map<String, List<ServiceResponseListener<List<VirtualGood>>>>          mHighLightedVirtualGoodsByTypeListeners = new HashMap<String, List<ServiceResponseListener<List<VirtualGood>>>>();
    private Map<String, Boolean>                                                   mHighLightedVirtualGoodsByTypeFetching  = new HashMap<String, Boolean>();
    private HashMap<String, Integer>                                               mHighLightedVirtualGoodsByTypeContinuationToken = new HashMap<String, Integer>();
    private HashMap<String, Date>                                                  mLastUpdateHighLightedVirtualGoodsByType = new HashMap<String, Date>();

    /**
     * Goods by type, also keyed by the combined key, with the same roles: timestamp, next page,
     * accumulated list, listeners and fetching flag.
     */
    private HashMap<String, Date>                                                  mLastUpdateVirtualGoodsByType           = new HashMap<String, Date>();
    private HashMap<String, Integer>                                               mVirtualGoodsByTypeContinuationToken    = new HashMap<String, Integer>();
    private HashMap<String, List<VirtualGood>>                                     mVirtualGoodsByType                     = new HashMap<String, List<VirtualGood>>();
    private Map<String, List<ServiceResponseListener<List<VirtualGood>>>>          mVirtualGoodsByTypeListeners            = new HashMap<String, List<ServiceResponseListener<List<VirtualGood>>>>();
    private Map<String, Boolean>                                                   mVirtualGoodsByTypeFetching             = new HashMap<String, Boolean>();

    /**
     * Fan goods form one unkeyed section; the continuation token is a string taken from each page
     * and is null for the first request, and the map groups entries by getIdVirtualGood().
     */
    private String                                                                 mFanVirtualGoodsContinuationToken       = null;
    private Map<String, List<FanVirtualGood>>                                      mFanVirtualGoods                        = new HashMap<String, List<FanVirtualGood>>();
    private Date                                                                   mLastUpdateFanVirtualGoods;
    private boolean                                                                mFanFetching                            = false;
    private List<ServiceResponseListener<Map<String, List<FanVirtualGood>>>>       mFanListeners                           = new ArrayList<ServiceResponseListener<Map<String, List<FanVirtualGood>>>>();

    /**
     * Configuration list with counts, fetched in a single request without paging.
     */
    private List<FanVirtualGoodConfiguration>                                      mVirtualGoodsWithFanCount               = new ArrayList<FanVirtualGoodConfiguration>();
    private boolean                                                                mVirtualGoodsWithFanCountFetching       = false;
    private List<ServiceResponseListener<List<FanVirtualGoodConfiguration>>>       mVirtualGoodsWithFanCountListeners      = new ArrayList<ServiceResponseListener<List<FanVirtualGoodConfiguration>>>();
    /**
     * Starts at construction time, but the cache test also requires a non-empty list, so the first
     * call still fetches.
     */
    private long                                                                   mVirtualGoodsWithFanCountLastUpdate     = System.currentTimeMillis();

    private static VirtualGoodsHandler mInstance;

    /**
     * Created on the first call; later calls return the same instance, so all cached data is
     * shared through the static field.
     */
    public static VirtualGoodsHandler getInstance() {
        if (mInstance == null) {
            mInstance = new VirtualGoodsHandler();
        }

        return mInstance;
    }

    private VirtualGoodsHandler() {

    }

    /**
     * Answers from cache when the parent type's timestamp is fresh. Otherwise, if a fetch for that
     * key is running, the listener is only queued, once, as checked by contains; else the queue is
     * reset to this listener, the page number set to 1, the timestamp nulled and the list emptied
     * before paging starts.
     */
    public void getVirtualGoodTypes(final Context context, final String idParentType, final ServiceResponseListener<List<VirtualGoodType>> listener) {

        if (!hasExpired(idParentType)) {
            listener.onResponse(mVirtualGoodTypes.get(idParentType));
        } else {

            if (!mTypesListeners.containsKey(idParentType)) {
                mTypesListeners.put(idParentType, new ArrayList<ServiceResponseListener<List<VirtualGoodType>>>());
            }

            // A missing flag counts as not fetching; the null check avoids unboxing a null
            // Boolean.
            if (mTypesFetchingMap.get(idParentType) != null && mTypesFetchingMap.get(idParentType)) {
                if (!mTypesListeners.get(idParentType).contains(listener)) {
                    mTypesListeners.get(idParentType).add(listener);
                }
            } else {

                // Clearing drops the listeners of the previous finished fetch, which stay in the
                // list after being answered.
                mTypesListeners.get(idParentType).clear();
                mTypesListeners.get(idParentType).add(listener);
                mTypesFetchingMap.put(idParentType, true);
                mVirtualGoodsTypesContinuationTokenMap.put(idParentType, 1);

                // Nulling the timestamp makes hasExpired true, so callers arriving mid-fetch take
                // the queuing branch instead of reading a half-filled list.
                mLastUpdateTimeVirtualGoodsTypes.put(idParentType, null);
                mVirtualGoodTypes.put(idParentType, new ArrayList<VirtualGoodType>());

                fetchVirtualGoodTypes(context, idParentType);

            }

        }

    }

    /**
     * Requests one page, appends it, and calls itself for the next page until the end test passes,
     * so pages are fetched one after another and never in parallel.
     */
    private void fetchVirtualGoodTypes(final Context context, final String idParentType) {

        // Null only if the map was never seeded for this key; the request then falls back to page
        // 1.
        Integer continuationToken = mVirtualGoodsTypesContinuationTokenMap.get(idParentType);

        DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getVirtualGoodTypes(continuationToken != null ? continuationToken : 1, LanguageUtils.getLanguage(context), idParentType, new ServiceResponseListener<PagedVirtualGoodType>() {

            @Override
            public void onResponse(final PagedVirtualGoodType page) {
                
                if (page.getResults() != null) {
                	for (VirtualGoodType virtualGoodType : page.getResults()) {
                		
          
                		// Entries with a null or empty type id are dropped and never reach
                		// listeners.
                		if (virtualGoodType != null && virtualGoodType.getIdType() != null && !virtualGoodType.getIdType().isEmpty()) {
                			mVirtualGoodTypes.get(idParentType).add(virtualGoodType);
                		}
                	}
                }

                // Ends on either signal: with pageCount 3, a page reporting currentPage 3 gives 4
                // > 3 and stops even if the more-results flag is still true.
                if (!page.isHasMoreResults() || page.getCurrentPage() + 1 > page.getPageCount()) {
                	
                	mLastUpdateTimeVirtualGoodsTypes.put(idParentType, new Date());
                    onResponseVirtualGoodTypes(idParentType);
                    return;
                }

                // The next request asks for currentPage + 1, so page 2 follows page 1.
                mVirtualGoodsTypesContinuationTokenMap.put(idParentType, page.getCurrentPage() + 1);
                fetchVirtualGoodTypes(context, idParentType);

            }

            @Override
            public void onError(final DigitalPlatformClientException e) {
                // On error the partial list stays in the map but the timestamp stays null, so the
                // next call starts over from page 1.
                onErrorVirtualGoodTypes(idParentType, e);
            }
        });

    }

    /**
     * Listeners get the live cached list, not a copy; the queue is kept until the next fetch
     * clears it, and the flag drops only after every listener has been called.
     */
    private void onResponseVirtualGoodTypes(final String idParentType) {

        for (final ServiceResponseListener<List<VirtualGoodType>> listener : mTypesListeners.get(idParentType)) {
            if (listener != null) {
                listener.onResponse(mVirtualGoodTypes.get(idParentType));
            }
        }

        mTypesFetchingMap.put(idParentType, false);
    }

    private void onErrorVirtualGoodTypes(final String idParentType, final DigitalPlatformClientException exception) {

        // Same fan-out as the response path, passing the exception to each queued listener.
        for (final ServiceResponseListener<List<VirtualGoodType>> listener : mTypesListeners.get(idParentType)) {
            if (listener != null) {
                listener.onError(exception);
            }
        }

        mTypesFetchingMap.put(idParentType, false);
    }
    
    // Fan Virtual Goods

    public void getFanVirtualGoods(final Context context, final boolean useCache, final ServiceResponseListener<Map<String, List<FanVirtualGood>>> listener) {

        //cached
        if (useCache && !hasExpiredFan()) {

            // Hands over the live map; a later refetch clears and refills this same instance.
            listener.onResponse(mFanVirtualGoods);
            return;
        }

        //Is fetching
        if (mFanFetching) {

            // Joining happens even when useCache is false, so a forced refresh during a running
            // fetch gets that running fetch's result.
            if (!mFanListeners.contains(listener)) {
                mFanListeners.add(listener);
            }

        } else {
            mFanListeners.clear();
            mFanListeners.add(listener);
            mFanFetching = true;
            // A null token asks for the first page, and clearing the map in place empties it for
            // anyone already holding a reference.
            mFanVirtualGoodsContinuationToken = null;

            mLastUpdateFanVirtualGoods = null;
            mFanVirtualGoods.clear();

            fetchFanVirtualGoods(context);

        }

    }

    /**
     * Same paging loop as fetchVirtualGoodTypes, but it pages by the service's string token
     * instead of a page number.
     */
    private void fetchFanVirtualGoods(final Context context) {


        DigitalPlatformClient.getInstance().getFanHandler().getVirtualGoods(mFanVirtualGoodsContinuationToken, LanguageUtils.getLanguage(context), new ServiceResponseListener<PagedFanVirtualGoods>() {

            @Override
            public void onResponse(final PagedFanVirtualGoods pagedGoods) {
            	
                // Entries sharing an idVirtualGood are collected into one list; two entries for
                // good "A" give a single map entry "A" with two items.
                for (FanVirtualGood fanVirtualGood : pagedGoods.getResults()) {
                    if (mFanVirtualGoods.containsKey(fanVirtualGood.getIdVirtualGood())) {
                        mFanVirtualGoods.get(fanVirtualGood.getIdVirtualGood()).add(fanVirtualGood);
                    } else {
                        List<FanVirtualGood> list = new ArrayList<FanVirtualGood>();
                        list.add(fanVirtualGood);
                        mFanVirtualGoods.put(fanVirtualGood.getIdVirtualGood(), list);
                    }
                }

                // Only the more-results flag ends this loop; there is no page-count check.
                if (!pagedGoods.getHasMoreResults()) {
                    mLastUpdateFanVirtualGoods = new Date();
                    onResponseFanVirtualGoods();

                    return;
                }

                // Storing this page's token makes the recursive call request the following page.
                mFanVirtualGoodsContinuationToken = pagedGoods.getContinuationTokenB64();
                fetchFanVirtualGoods(context);
            }

            @Override
            public void onError(final DigitalPlatformClientException exception) {
                onErrorFanVirtualGoods(exception);
            }
        });
    }

    /**
     * The flag drops after all listeners have been called; the list itself is cleared only when
     * the next fetch starts.
     */
    private void onResponseFanVirtualGoods() {

        for (final ServiceResponseListener<Map<String, List<FanVirtualGood>>> listener : mFanListeners) {
            if (listener != null) {
                listener.onResponse(mFanVirtualGoods);
            }
        }

        mFanFetching = false;
    }

    /**
     * The timestamp stays null and the map partly filled, so the next call with or without cache
     * refetches from the first page.
     */
    private void onErrorFanVirtualGoods(final DigitalPlatformClientException exception) {

        for (final ServiceResponseListener<Map<String, List<FanVirtualGood>>> listener : mFanListeners) {
            if (listener != null) {
                listener.onError(exception);
            }
        }

        mFanFetching = false;

    }

    // Virtual Goods by type
    public void getVirtualGoodsByType(final Context context, final String idParentType, final String idType, final ServiceResponseListener<List<VirtualGood>> listener) {

        // Unlike the good-types getter, a cache hit here also needs a non-null list under the
        // combined key.
        if (!hasExpiredType(getTypeCombined(idParentType, idType)) && mVirtualGoodsByType.get(getTypeCombined(idParentType, idType)) != null ) {
            listener.onResponse(mVirtualGoodsByType.get(getTypeCombined(idParentType, idType)));
        } else {

            if (!mVirtualGoodsByTypeListeners.containsKey(getTypeCombined(idParentType, idType))) {
                mVirtualGoodsByTypeListeners.put(getTypeCombined(idParentType, idType), new ArrayList<ServiceResponseListener<List<VirtualGood>>>());
            }

            // The null check avoids unboxing a missing Boolean; absence means no fetch is running.
            if (mVirtualGoodsByTypeFetching.get(getTypeCombined(idParentType, idType)) != null && mVirtualGoodsByTypeFetching.get(getTypeCombined(idParentType, idType))) {
                if (!mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType)).contains(listener)) {
                    mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType)).add(listener);
                }
            } else {

                mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType)).clear();
                mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType)).add(listener);
                mVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType, idType), true);
                // Pages here are numbered from 1, matching the fallback used in the fetch method.
                mVirtualGoodsByTypeContinuationToken.put(getTypeCombined(idParentType, idType), 1);

                mLastUpdateVirtualGoodsByType.put(getTypeCombined(idParentType, idType), null);
                mVirtualGoodsByType.put(getTypeCombined(idParentType, idType), new ArrayList<VirtualGood>());

                fetchVirtualGoodByType(context, idParentType, idType);

            }
        }

    }

    /**
     * Builds the cache key from the parent type prefixed with its length, followed by the type. For
     * example "10" and "5" give "2:105". A null parent type gives "-", and a null idType is treated as "".
     */
    private String getTypeCombined(String idParentType, String idType) {
        // The length prefix keeps keys distinct where plain concatenation would collide: parent
        // "1" with type "23" gives "1:123", while parent "12" with type "3" gives "2:123".
        return ((idParentType == null) ? "-" : idParentType.length() + ":" + idParentType).concat(idType == null ? "" : idType);
    }

    /**
     * Passes false as the fifth service argument where the highlight fetch passes true; the paging
     * loop is otherwise the same.
     */
    private void fetchVirtualGoodByType(final Context context, final String idParentType, final String idType) {

        Integer continuationToken = mVirtualGoodsByTypeContinuationToken.get(getTypeCombined(idParentType, idType));

        DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getVirtualGoodsByType(idParentType, continuationToken != null ? continuationToken : 1, LanguageUtils.getLanguage(context), idType, false, new ServiceResponseListener<PagedVirtualGood>() {

            @Override
            public void onResponse(final PagedVirtualGood page) {

                for (VirtualGood virtualGood : page.getResults()) {
                    mVirtualGoodsByType.get(getTypeCombined(idParentType, idType)).add(virtualGood);
                }


                // Only the more-results flag ends the loop; the timestamp is set before listeners
                // are answered.
                if (!page.getHasMoreResults()) {
                    mLastUpdateVirtualGoodsByType.put(getTypeCombined(idParentType, idType), new Date());
                    onResponseVirtualGoodByType(idParentType, idType);
                    return;
                }

                // The next request asks for currentPage + 1 under the same combined key.
                mVirtualGoodsByTypeContinuationToken.put(getTypeCombined(idParentType, idType),page.getCurrentPage() + 1);
                fetchVirtualGoodByType(context, idParentType, idType);

            }

            @Override
            public void onError(final DigitalPlatformClientException e) {
                onErrorVirtualGoodByType(idParentType, idType, e);
            }
        });

    }

    private void onResponseVirtualGoodByType(final String idParentType, final String idType) {

        // Listeners get the live list stored under the combined key; the queue is kept until the
        // next fetch for that key clears it.
        for (final ServiceResponseListener<List<VirtualGood>> listener : mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType))) {
            if (listener != null) {
                listener.onResponse(mVirtualGoodsByType.get(getTypeCombined(idParentType, idType)));
            }
        }

        mVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType, idType), false);
    }

    private void onErrorVirtualGoodByType(final String idParentType, final String idType, final DigitalPlatformClientException exception) {

        // Same fan-out with the exception; the timestamp stays null, so the next call refetches
        // from page 1.
        for (final ServiceResponseListener<List<VirtualGood>> listener : mVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType))) {
            if (listener != null) {
                listener.onError(exception);
            }
        }

        mVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType,idType), false);
    }




    // Virtual Goods buy

    public void buyVirtualGoods(final Context context, final ServiceResponseListener<Boolean> listener, final String... virtualGoods) {

        // Copies the varargs into a list for the request; a call with no ids sends an empty list.
        List<String> virtualGoodsList = new ArrayList<String>();
        virtualGoodsList.addAll(Arrays.asList(virtualGoods));


        DigitalPlatformClient.getInstance().getPurchasesServiceHandler().postRedeemVirtualGoods(virtualGoodsList, new ServiceResponseListener<EmptyResponse>() {
            @Override
            public void onResponse(EmptyResponse object) {

                // After a successful redeem, fan goods are refetched with useCache false so the
                // caller sees the new holdings; success is reported only once that refresh
                // completes, and a refresh error goes to onError even though the redeem itself
                // succeeded.
                getFanVirtualGoods(context, false, new ServiceResponseListener<Map<String, List<FanVirtualGood>>>() {
                    @Override
                    public void onResponse(Map<String, List<FanVirtualGood>> object) {
                        listener.onResponse(true);
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        listener.onError(exception);

                    }
                });
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // A redeem failure goes straight to the caller and no refresh is attempted.
                listener.onError(exception);
            }
        });

    }

    public void getHighLightedVirtualGoods(final Context context, final String idParentType, final String idType, final ServiceResponseListener<List<VirtualGood>> listener) {

        // No null-list test is needed here: the timestamp is set only after a fetch that first
        // stored a list for this key has finished.
        if (!hasExpiredHighLights(getTypeCombined(idParentType, idType))) {
            listener.onResponse(mHighLightedVirtualGoodsByType.get(getTypeCombined(idParentType, idType)));
        } else {

            if (!mHighLightedVirtualGoodsByTypeListeners.containsKey(getTypeCombined(idParentType, idType))) {
                mHighLightedVirtualGoodsByTypeListeners.put(getTypeCombined(idParentType, idType), new ArrayList<ServiceResponseListener<List<VirtualGood>>>());
            }

            // The null check avoids unboxing a missing Boolean; absence means no highlight fetch
            // is running for this key.
            if (mHighLightedVirtualGoodsByTypeFetching.get(getTypeCombined(idParentType,idType)) != null && mHighLightedVirtualGoodsByTypeFetching.get(getTypeCombined(idParentType,idType))) {
                if (!mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType,idType)).contains(listener)) {
                    mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType,idType)).add(listener);
                }
            } else {

                mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType,idType)).clear();
                mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType,idType)).add(listener);
                mHighLightedVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType, idType), true);
                mHighLightedVirtualGoodsByTypeContinuationToken.put(getTypeCombined(idParentType, idType), 1);
                
                mLastUpdateHighLightedVirtualGoodsByType.put(getTypeCombined(idParentType, idType), null);

                mHighLightedVirtualGoodsByType.put(getTypeCombined(idParentType, idType), new ArrayList<VirtualGood>());
                fetchHighLightedVirtualGoodsByType(context, idParentType, idType);
            }

        }
    }

    /**
     * Same paging loop as the by-type fetch, with its own token, list and listener maps keyed by
     * the combined key.
     */
    private void fetchHighLightedVirtualGoodsByType(final Context context, final String idParentType, final String idType) {
 	   Integer continuationToken = mHighLightedVirtualGoodsByTypeContinuationToken.get(getTypeCombined(idParentType, idType));

        DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getVirtualGoodsHighLightByType(continuationToken != null ? continuationToken : 1,
        		idParentType, idType, LanguageUtils.getLanguage(context), true, new ServiceResponseListener<PagedVirtualGood>() {

            @Override
            public void onResponse(final PagedVirtualGood page) {

                for( VirtualGood virtualGood : page.getResults() ){
                	 mHighLightedVirtualGoodsByType.get(getTypeCombined(idParentType, idType)).add(virtualGood);
                }

                // Only the more-results flag ends this loop.
                if (!page.getHasMoreResults()) {
                    mLastUpdateHighLightedVirtualGoodsByType.put(getTypeCombined(idParentType, idType), new Date());
                    onResponseHighLightedVirtualGoodByType(idParentType, idType);
                    return;
                }

                // The next request asks for currentPage + 1.
                mHighLightedVirtualGoodsByTypeContinuationToken.put(getTypeCombined(idParentType, idType),page.getCurrentPage() + 1);
                fetchHighLightedVirtualGoodsByType(context, idParentType, idType);

            }

            @Override
            public void onError(final DigitalPlatformClientException e) {
                onErrorHighLightedVirtualGoodByType(idParentType, idType, e);
            }
        });
    }
    
    private void onResponseHighLightedVirtualGoodByType(final String idParentType, final String idType) {

        // Listeners get the live highlighted list; the flag drops only after all of them are
        // called.
        for (final ServiceResponseListener<List<VirtualGood>> listener : mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType))) {
            if (listener != null) {
                listener.onResponse(mHighLightedVirtualGoodsByType.get(getTypeCombined(idParentType, idType)));
            }
        }

        mHighLightedVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType, idType), false);
    }

    private void onErrorHighLightedVirtualGoodByType(final String idParentType, final String idType, final DigitalPlatformClientException exception) {

        // Same fan-out with the exception; the timestamp stays null, so the next call restarts
        // from page 1.
        for (final ServiceResponseListener<List<VirtualGood>> listener : mHighLightedVirtualGoodsByTypeListeners.get(getTypeCombined(idParentType, idType))) {
            if (listener != null) {
                listener.onError(exception);
            }
        }

        mHighLightedVirtualGoodsByTypeFetching.put(getTypeCombined(idParentType,idType), false);
    }

    // Virtual Goods Configuration
    public Cancelable getVirtualGoodsWithFanCount(final Context context, final ServiceResponseListener<List<FanVirtualGoodConfiguration>> listener) {

        // A cache hit needs a non-empty list, so an empty response is never served from cache and
        // each later call refetches.
        if (!mVirtualGoodsWithFanCount.isEmpty() && !hasExpiredVirtualGoodsWithFanCount()) {
            if (listener != null) {
                listener.onResponse(mVirtualGoodsWithFanCount);
            }
            return new NoOpCancelable();
        }

        // A null listener is allowed and is simply not queued; a non-null one is queued even while
        // a fetch is running.
        if (listener != null) {
            if (!mVirtualGoodsWithFanCountListeners.contains(listener)) {
                mVirtualGoodsWithFanCountListeners.add(listener);
            }
        }

        // Only the call that starts the request gets an MdpCancelable wrapping it; callers joining
        // a running fetch get a NoOpCancelable.
        if (!mVirtualGoodsWithFanCountFetching) {
            mVirtualGoodsWithFanCountFetching = true;
            return new MdpCancelable(DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getFanVirtualGoods(null, LanguageUtils.getLanguage(context), null, false, new ServiceResponseListener<List<FanVirtualGoodConfiguration>>() {
                @Override
                public void onResponse(List<FanVirtualGoodConfiguration> response) {
                    // The flag is reset and the listener list is cleared before listeners are
                    // called. Unlike the other sections, each listener is answered
                    // once and then forgotten.
                    mVirtualGoodsWithFanCountFetching = false;
                    // Replaces the list reference, so lists handed out earlier keep their old
                    // contents.
                    mVirtualGoodsWithFanCount = response;
                    mVirtualGoodsWithFanCountLastUpdate = System.currentTimeMillis();

                    // Iterating a copy lets a listener call getVirtualGoodsWithFanCount again
                    // without changing the list being looped over.
                    List<ServiceResponseListener<List<FanVirtualGoodConfiguration>>> listeners = new ArrayList<ServiceResponseListener<List<FanVirtualGoodConfiguration>>>(mVirtualGoodsWithFanCountListeners);
                    mVirtualGoodsWithFanCountListeners.clear();
                    for (ServiceResponseListener<List<FanVirtualGoodConfiguration>> listener : listeners) {
                        listener.onResponse( mVirtualGoodsWithFanCount);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    mVirtualGoodsWithFanCountFetching = false;
                    List<ServiceResponseListener<List<FanVirtualGoodConfiguration>>> listeners = new ArrayList<ServiceResponseListener<List<FanVirtualGoodConfiguration>>>(mVirtualGoodsWithFanCountListeners);
                    mVirtualGoodsWithFanCountListeners.clear();
                    for (ServiceResponseListener<List<FanVirtualGoodConfiguration>> listener : listeners) {
                        listener.onError(exception);
                    }

                }
            }));
        }

        return new NoOpCancelable();
    }

    /**
     * Decrements the first entry matching the id that has a non-null count: 2 becomes 1 and 1
     * becomes 0, but 0 would become -1, so that entry is removed instead, which still returns
     * true. Returns false when no matching entry has a count.
     */
    public boolean subtractVirtualGood(String idVirtualGood) {

        Iterator<FanVirtualGoodConfiguration> iterator = mVirtualGoodsWithFanCount.iterator();

        while (iterator.hasNext()) {
            FanVirtualGoodConfiguration fanVirtualGood = iterator.next();
            // Entries with a null count are skipped, so a later entry with the same id can still
            // match.
            if (fanVirtualGood.getIdVirtualGood().equals(idVirtualGood) && fanVirtualGood.getCount() != null) {
                int newGoodCount = fanVirtualGood.getCount() - 1;
                if (newGoodCount >= 0) {
                    fanVirtualGood.setCount(newGoodCount);

                } else {
                    iterator.remove();
                }

                return true;
            }
        }

        return false;
    }
    
    /**
     * Increments the first entry matching the id, treating a null count as 0, so null becomes 1
     * and 4 becomes 5. Returns false when the id is not in the cached list; no entry is created.
     */
    public boolean addVirtualGood(String idVirtualGood) {

        Iterator<FanVirtualGoodConfiguration> iterator = mVirtualGoodsWithFanCount.iterator();

        while (iterator.hasNext()) {
            FanVirtualGoodConfiguration fanVirtualGood = iterator.next();
            if (fanVirtualGood.getIdVirtualGood().equals(idVirtualGood)) {
                int newGoodCount = (fanVirtualGood.getCount() != null ? fanVirtualGood.getCount() : 0) + 1;
                
                fanVirtualGood.setCount(newGoodCount);
                return true;
            }
        }

        return false;
    }

    // Get Expire Cache Status
    private boolean hasExpired(final String idParentType) {
        // Expired when no complete fetch has finished or the age in milliseconds exceeds the
        // configured time; the strict > means an age equal to the limit still counts as fresh, so
        // limit 60000 with age 60000 is a hit.
        return mLastUpdateTimeVirtualGoodsTypes.get(idParentType) == null || (new Date().getTime() - mLastUpdateTimeVirtualGoodsTypes.get(idParentType).getTime() > AppConfigurationHandler.getInstance().getVirtualGoodsHandlerCacheExpirationTime() );
    }

    private boolean hasExpiredType(final String idType) {
        // The parameter is the combined key from getTypeCombined, which is what its callers pass.
        return mLastUpdateVirtualGoodsByType.get(idType) == null || (new Date().getTime() - mLastUpdateVirtualGoodsByType.get(idType).getTime() > AppConfigurationHandler.getInstance().getVirtualGoodsHandlerCacheExpirationTime() );
    }

    private boolean hasExpiredFan() {
        // Reads the shared timestamp, which is null from the start of any fetch until that fetch
        // completes.
        return mLastUpdateFanVirtualGoods == null || (new Date().getTime() - mLastUpdateFanVirtualGoods.getTime() > AppConfigurationHandler.getInstance().getVirtualGoodsHandlerCacheExpirationTime() );
    }
    
    private boolean hasExpiredHighLights(final String idType) {
        // Takes the combined key, like hasExpiredType, but reads the highlight timestamps.
        return mLastUpdateHighLightedVirtualGoodsByType.get(idType) == null || (new Date().getTime() - mLastUpdateHighLightedVirtualGoodsByType.get(idType).getTime() > AppConfigurationHandler.getInstance().getVirtualGoodsHandlerCacheExpirationTime() );
    }

    private boolean hasExpiredVirtualGoodsWithFanCount() {
        // Compares raw milliseconds and has no null state, so freshness alone can't show whether a
        // fetch ever completed; the getter also tests for an empty list.
        return (System.currentTimeMillis() - mVirtualGoodsWithFanCountLastUpdate > AppConfigurationHandler.getInstance().getVirtualGoodsHandlerCacheExpirationTime() );
    }
    
}
