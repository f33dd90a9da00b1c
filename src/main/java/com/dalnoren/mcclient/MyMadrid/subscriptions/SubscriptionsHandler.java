/*
 * Caches subscription data fetched through the digital platform SDK: configuration types,
 * highlighted types, highlighted and regular video configurations for each type id, and the
 * signed-in fan's own subscriptions. Each public getter either answers from a cached list that is
 * still inside the configured expiration window, or starts a background load. While a load is
 * running, further callers are queued on it, so one request chain serves all of them. Paged loads
 * re-issue themselves page by page until the server reports no more results, then stamp the update
 * time and notify every queued listener. Purchase and membership checks are built on the fan
 * subscription list.
 */
package com.dalnoren.mcclient.MyMadrid.subscriptions;

import android.content.Context;
import android.os.AsyncTask;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.ObservableCancelAsyncTask;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.PagedSubscriptionConfiguration;
import com.microsoft.mdp.sdk.model.subscriptions.PagedSubscriptionConfigurationType;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationType;
import com.microsoft.mdp.sdk.network.SubscriptionsNetworkHandler;
import com.microsoft.mdp.sdk.service.JSONMapper;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in the single instance. Each cached list has the same group of fields: the data,
 * a page token, the waiting listeners, the last update time and an in-progress flag.
 */
public class SubscriptionsHandler {

    /**
     * Created lazily by getInstance; the private constructor means every caller shares this one
     * cache.
     */
    private static SubscriptionsHandler mInstance;

    /**
     * The same list object is handed to listeners and is cleared in place when a new load starts,
     * so a list a caller received earlier empties and then refills during the next refresh.
     */
    private List<SubscriptionConfigurationType> mTypes = new ArrayList<>();
    /**
     * Page number sent with the next types request, starting at 1. The background task reads it
     * when it runs, so it must be set before that page's task is launched.
     */
    private int mTypesContinuationToken = 1;
    /**
     * Callers waiting on the current types load. The list is replaced by the single caller that
     * starts the next load.
     */
    private List<ServiceResponseListener<List<SubscriptionConfigurationType>>> mTypesListeners = new ArrayList<>();
    /**
     * Null means never loaded, or a load is running or has failed; in each of those cases the next
     * getTypes call fetches again.
     */
    private Date mTypesLastUpdate = null;
    /**
     * True from the start of a types load until it finishes, fails or is cancelled; it decides
     * whether a caller joins a running load or starts a new one.
     */
    private boolean mTypesFetching = false;

    /**
     * Mirrors the types fields above, but is filled from the highlight types endpoint.
     */
    private List<SubscriptionConfigurationType> mHighLightedTypes = new ArrayList<>();
    private int mHighLightedTypesContinuationToken = 1;
    private List<ServiceResponseListener<List<SubscriptionConfigurationType>>> mHighlightedTypesListeners = new ArrayList<>();
    private Date mHighLightedTypesLastUpdate = null;
    private boolean mHighLightedTypesFetching = false;

    /**
     * Maps keyed by the idType passed to getHighLightedVideos. Each id has its own list, token,
     * listeners, timestamp and flag, so loads for different ids run independently.
     */
    private Map<String, List<SubscriptionConfigurationBasicInfo>> mHighLightedVideos = new HashMap<>();
    private Map<String, Integer> mHighLightedVideosContinuationToken = new HashMap<>();
    private Map<String, List<ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>>> mHighLightedVideosListeners = new HashMap<>();
    private Map<String, Date> mHighLightedVideosLastUpdate = new HashMap<>();
    private Map<String, Boolean> mHighLightedVideosFetching = new HashMap<>();

    /**
     * Same per-id layout as the highlighted video maps, filled from the by-type endpoint and
     * expiring separately from them.
     */
    private Map<String, List<SubscriptionConfigurationBasicInfo>> mVideosByType = new HashMap<>();
    private Map<String, Integer> mVideosByTypeContinuationToken = new HashMap<>();
    private Map<String, List<ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>>> mVideosByTypeListeners = new HashMap<>();
    private Map<String, Boolean> mVideosByTypeFetching = new HashMap<>();
    private Map<String, Date> mVideosByTypeLastUpdate = new HashMap<>();

    /**
     * The fan subscription list comes from one unpaged request, so it has no continuation token.
     */
    private List<Subscription> mFanVideos = new ArrayList<>();
    private List<ServiceResponseListener<List<Subscription>>> mFanVideosListeners = new ArrayList<>();
    private Date mFanVideosLastUpdate = null;
    private boolean mFanVideosFetching = false;

    public static SubscriptionsHandler getInstance() {
        if (mInstance == null) {
            mInstance = new SubscriptionsHandler();
        }

        return mInstance;
    }

    private SubscriptionsHandler() {
    }

    /**
     * When the cache is fresh, the listener is called before this method returns. Otherwise the
     * caller either joins the running load or becomes the first listener of a new one.
     */
    public void getTypes(final Context context, final ServiceResponseListener<List<SubscriptionConfigurationType>> listener) {

        if (!haveTypesExpired()) {
            listener.onResponse(mTypes);
        } else {
            // The in-progress flag, not the timestamp, decides between joining and starting.
            // List.contains uses equals, so a listener passed twice during one load is still
            // called only once.
            if (mTypesFetching) {
                // Ya se está cargando pero se encola el listener
                if (!(mTypesListeners.contains(listener))) {
                    mTypesListeners.add(listener);
                }
            } else {

                // No se está cargando... Inicia la carga
                mTypesListeners.clear();
                mTypesListeners.add(listener);
                mTypesFetching = true;
                // Restarting from page 1 with an empty list keeps items left by an earlier, failed
                // or cancelled load out of the new result. A null timestamp keeps the cache
                // expired until the last page arrives.
                mTypesContinuationToken = 1;
                mTypesLastUpdate = null;
                mTypes.clear();

                fetchTypes(context);
            }
        }

    }

    /**
     * Launches one background request for the page held in mTypesContinuationToken. The response
     * handler appends that page, then either advances the token and calls fetchTypes again, or
     * stamps the time and notifies listeners. For three pages, requests for pages 1, 2 and 3 go
     * out one after another, never in parallel.
     */
    private void fetchTypes(final Context context) {

        ObservableCancelAsyncTask<PagedSubscriptionConfigurationType> task =
                new ObservableCancelAsyncTask<PagedSubscriptionConfigurationType>(context,
                        new ObservableCancelAsyncTask.ObservableCancelAsyncTaskServiceResponseListener<PagedSubscriptionConfigurationType>() {

                            @Override
                            public void onCancelled() {
                                // Cancelling only clears the flag. Queued listeners get no
                                // callback and stay in the list until the next call starts a fresh
                                // load and clears them.
                                mTypesFetching = false;
                            }

                            @Override
                            public void onResponse(PagedSubscriptionConfigurationType response) {
                                // Pages accumulate in order, so mTypes is complete only once
                                // getHasMoreResults is false.
                                mTypes.addAll(response.getResults());

                                if (response.getHasMoreResults()) {
                                    // The token is advanced locally by one rather than taken from
                                    // the response. This must happen before the recursive call,
                                    // because the new task reads the field when it runs.
                                    mTypesContinuationToken += 1;
                                    fetchTypes(context);
                                } else {
                                    // The timestamp is set only after the final page, so a partial
                                    // list is never served as a fresh cache.
                                    mTypesLastUpdate = new Date();
                                    onResponseTypes();
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                // An error on any page ends the chain. Pages already appended stay
                                // in mTypes, but the timestamp stays null, so the next getTypes
                                // clears the list and restarts from page 1.
                                onErrorTypes(exception);
                            }
                        }) {
                    @Override
                    protected Object doInBackground(Void... params) {
                        // Returns either the parsed page or a DigitalPlatformClientException as a
                        // plain Object, which becomes the task's result. Getting the token, the
                        // request and JSON parsing all happen inside this background step.
                        Object result;
                        try {
                            String bearer = DigitalPlatformClient.getInstance().getAuthHandler().getTokenSync();
                            String apiResult = SubscriptionsNetworkHandler.getSubscriptionConfigurationTypes(bearer, mTypesContinuationToken, LanguageUtils.getLanguage(context));
                            result = JSONMapper.createAndValidateObject(apiResult, PagedSubscriptionConfigurationType.class);
                        } catch (DigitalPlatformClientException ex) {
                            result = ex;
                        } catch (Exception ex) {
                            // Any other exception is wrapped with code 0 and a message made of the
                            // class name and the original message. For example, an IOException
                            // with message "timeout" becomes "java.io.IOException - timeout", so
                            // listeners only ever see one error type.
                            result = new DigitalPlatformClientException(0, ex.getClass().getName() + " - " + ex.getMessage());
                        }
                        return result;
                    }
                };
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting on
        // the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Hands the shared list to each queued listener and clears the flag afterwards. Because the
     * timestamp is already set, a listener that calls getTypes from its callback is answered from
     * the cache.
     */
    private void onResponseTypes() {
        for (ServiceResponseListener<List<SubscriptionConfigurationType>> listener : mTypesListeners) {
            if (listener != null) {
                listener.onResponse(mTypes);
            }
        }
        mTypesFetching = false;
    }

    /**
     * Passes the failure to each queued listener. The listeners stay in the list until the next
     * load clears them.
     */
    private void onErrorTypes(DigitalPlatformClientException exception) {
        for (ServiceResponseListener<List<SubscriptionConfigurationType>> listener : mTypesListeners) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
        mTypesFetching = false;
    }

    /**
     * Same caching and queueing as getTypes, applied to the highlighted types list and its own
     * fields.
     */
    public void getHighLightedTypes(final Context context, final ServiceResponseListener<List<SubscriptionConfigurationType>> listener) {

        if (!haveHighLightedTypesExpired()) {
            listener.onResponse(mHighLightedTypes);
        } else {
            if (mHighLightedTypesFetching) {
                // Ya se está cargando pero se encola el listener
                if (!(mHighlightedTypesListeners.contains(listener))) {
                    mHighlightedTypesListeners.add(listener);
                }
            } else {

                // No se está cargando... Inicia la carga
                mHighlightedTypesListeners.clear();
                mHighlightedTypesListeners.add(listener);
                mHighLightedTypesFetching = true;
                mHighLightedTypesContinuationToken = 1;
                mHighLightedTypesLastUpdate = null;
                mHighLightedTypes.clear();

                fetchHighLightedTypes(context);
            }
        }

    }

    /**
     * Pages through the highlight types endpoint like fetchTypes, advancing the token locally by
     * one per page and recursing until getHasMoreResults is false.
     */
    private void fetchHighLightedTypes(final Context context) {

        ObservableCancelAsyncTask<PagedSubscriptionConfigurationType> task =
                new ObservableCancelAsyncTask<PagedSubscriptionConfigurationType>(context,
                        new ObservableCancelAsyncTask.ObservableCancelAsyncTaskServiceResponseListener<PagedSubscriptionConfigurationType>() {

                            @Override
                            public void onCancelled() {
                                // Only the flag is reset; any waiting highlighted-types listeners
                                // receive nothing.
                                mHighLightedTypesFetching = false;
                            }

                            @Override
                            public void onResponse(PagedSubscriptionConfigurationType response) {
                                mHighLightedTypes.addAll(response.getResults());

                                if (response.getHasMoreResults()) {
                                    mHighLightedTypesContinuationToken += 1;
                                    fetchHighLightedTypes(context);
                                } else {
                                    // Stamped only after the last page, so a failed chain leaves
                                    // the highlighted types expired.
                                    mHighLightedTypesLastUpdate = new Date();
                                    onResponseHighLightedTypes();
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                onErrorHighLightedTypes(exception);
                            }
                        }) {
                    @Override
                    protected Object doInBackground(Void... params) {
                        Object result;
                        try {
                            String bearer = DigitalPlatformClient.getInstance().getAuthHandler().getTokenSync();
                            String apiResult = SubscriptionsNetworkHandler.getHighlightTypes(bearer, mHighLightedTypesContinuationToken, LanguageUtils.getLanguage(context));
                            result = JSONMapper.createAndValidateObject(apiResult, PagedSubscriptionConfigurationType.class);
                        } catch (DigitalPlatformClientException ex) {
                            result = ex;
                        } catch (Exception ex) {
                            result = new DigitalPlatformClientException(0, ex.getClass().getName() + " - " + ex.getMessage());
                        }
                        return result;
                    }
                };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Delivers the failure to each queued highlighted-types listener, then clears the flag so the
     * next call starts a new load.
     */
    private void onErrorHighLightedTypes(DigitalPlatformClientException exception) {
        for (ServiceResponseListener<List<SubscriptionConfigurationType>> listener : mHighlightedTypesListeners) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
        mHighLightedTypesFetching = false;
    }

    /**
     * Same delivery as onResponseTypes, passing the shared mHighLightedTypes list.
     */
    private void onResponseHighLightedTypes() {
        for (ServiceResponseListener<List<SubscriptionConfigurationType>> listener : mHighlightedTypesListeners) {
            if (listener != null) {
                listener.onResponse(mHighLightedTypes);
            }
        }
        mHighLightedTypesFetching = false;
    }

    /**
     * Per-id version of the same pattern. A fresh cache returns the list stored for idType. The
     * listener list for an id is created on the first request for it and reused afterwards.
     */
    public void getHighLightedVideos(final Context context, final String idType, final ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener) {

        if (!haveHighLightedVideosExpired(idType)) {
            listener.onResponse(mHighLightedVideos.get(idType));
        } else {
            if (!mHighLightedVideosListeners.containsKey(idType)) {
                mHighLightedVideosListeners.put(idType, new ArrayList<ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>>());
            }

            // No fetching entry exists before the first load for this id, so null counts as not
            // loading. The null check also avoids unboxing a missing Boolean.
            if (mHighLightedVideosFetching.get(idType) != null && mHighLightedVideosFetching.get(idType)) {
                // Ya se está cargando pero se encola el listener
                if (!(mHighLightedVideosListeners.get(idType).contains(listener))) {
                    mHighLightedVideosListeners.get(idType).add(listener);
                }
            } else {

                // No se está cargando... Inicia la carga
                mHighLightedVideosListeners.get(idType).clear();
                mHighLightedVideosListeners.get(idType).add(listener);
                mHighLightedVideosFetching.put(idType, true);
                mHighLightedVideosContinuationToken.put(idType, 1);
                // Storing null, rather than removing the entry, still makes
                // haveHighLightedVideosExpired report this id as expired while its pages load.
                mHighLightedVideosLastUpdate.put(idType, null);
                // Each load gets a new list instead of clearing the old one, so a list already
                // delivered to callers is left unchanged by the refresh.
                mHighLightedVideos.put(idType, new ArrayList<SubscriptionConfigurationBasicInfo>());

                fetchHighLightedVideos(context, idType);
            }
        }

    }

    /**
     * Loads one page of highlighted video configurations for idType. The response handler appends
     * that page, then either requests the next page or stamps the time and notifies the id's
     * listeners.
     */
    private void fetchHighLightedVideos(final Context c, final String idType) {

        ObservableCancelAsyncTask<PagedSubscriptionConfiguration> task =
                new ObservableCancelAsyncTask<PagedSubscriptionConfiguration>(c,
                        new ObservableCancelAsyncTask.ObservableCancelAsyncTaskServiceResponseListener<PagedSubscriptionConfiguration>() {

                            @Override
                            public void onCancelled() {
                                mHighLightedVideosFetching.put(idType, false);
                            }

                            @Override
                            public void onResponse(PagedSubscriptionConfiguration response) {
                                for (SubscriptionConfigurationBasicInfo sub : response.getResults()) {
                                    // The list is looked up by id on every page; it exists because
                                    // getHighLightedVideos stores it before the first fetch.
                                    mHighLightedVideos.get(idType).add(sub);
                                }

                                if (response.getHasMoreResults()) {
                                    // The next page number comes from the server: a response for
                                    // page 2 that has more results sets the token to 3, which the
                                    // recursive task then sends.
                                    mHighLightedVideosContinuationToken.put(idType, response.getCurrentPage() + 1);
                                    fetchHighLightedVideos(c, idType);
                                } else {
                                    mHighLightedVideosLastUpdate.put(idType, new Date());
                                    onResponseHighLightedVideos(idType);
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                // Pages already appended stay in this id's list, but its timestamp
                                // stays null, so the next request for the id starts over with a
                                // new list.
                                onErrorHighLightedVideos(idType, exception);

                            }
                        }) {
                    @Override
                    protected Object doInBackground(Void... params) {
                        Object result;
                        try {
                            String bearer = DigitalPlatformClient.getInstance().getAuthHandler().getTokenSync();
                            // Along with the page and type id, the request carries the country and
                            // language from LanguageUtils.
                            String apiResult = SubscriptionsNetworkHandler.getSubscriptionConfigurationsHighlightByType(bearer, mHighLightedVideosContinuationToken.get(idType), LanguageUtils.getCountry(c), idType, LanguageUtils.getLanguage(c));
                            result = JSONMapper.createAndValidateObject(apiResult, PagedSubscriptionConfiguration.class);
                        } catch (DigitalPlatformClientException ex) {
                            result = ex;
                        } catch (Exception ex) {
                            result = new DigitalPlatformClientException(0, ex.getClass().getName() + " - " + ex.getMessage());
                        }
                        return result;
                    }
                };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The listener list for idType always exists here, because getHighLightedVideos creates it
     * before any fetch for that id starts.
     */
    private void onErrorHighLightedVideos(String idType, DigitalPlatformClientException exception) {
        for (ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener : mHighLightedVideosListeners.get(idType)) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
        mHighLightedVideosFetching.put(idType, false);
    }

    /**
     * Each queued listener for the id gets that id's list; then the flag is cleared so later
     * callers start a new load instead of queueing.
     */
    private void onResponseHighLightedVideos(String idType) {
        for (ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener : mHighLightedVideosListeners.get(idType)) {
            if (listener != null) {
                listener.onResponse(mHighLightedVideos.get(idType));
            }
        }
        mHighLightedVideosFetching.put(idType, false);
    }

    /**
     * Same per-id caching and queueing as getHighLightedVideos, using separate maps. The
     * highlighted and regular lists for the same id therefore load and expire independently.
     */
    public void getVideosByType(final Context context, final String idType, final ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener) {

        if (!haveVideosByTypeExpired(idType)) {
            listener.onResponse(mVideosByType.get(idType));
        } else {
            if (!mVideosByTypeListeners.containsKey(idType)) {
                mVideosByTypeListeners.put(idType, new ArrayList<ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>>());
            }

            if (mVideosByTypeFetching.get(idType) != null && mVideosByTypeFetching.get(idType)) {
                // Ya se está cargando pero se encola el listener
                if (!(mVideosByTypeListeners.get(idType).contains(listener))) {
                    mVideosByTypeListeners.get(idType).add(listener);
                }
            } else {

                // No se está cargando... Inicia la carga
                mVideosByTypeListeners.get(idType).clear();
                mVideosByTypeListeners.get(idType).add(listener);
                mVideosByTypeFetching.put(idType, true);
                mVideosByTypeContinuationToken.put(idType, 1);
                mVideosByTypeLastUpdate.put(idType, null);
                // A new list per load means a list handed out earlier for this id is not changed
                // by later pages.
                mVideosByType.put(idType, new ArrayList<SubscriptionConfigurationBasicInfo>());

                fetchVideosByType(context, idType);
            }
        }

    }

    /**
     * Pages through the by-type endpoint for idType, taking each next page number from the
     * response, as fetchHighLightedVideos does.
     */
    private void fetchVideosByType(final Context c, final String idType) {

        ObservableCancelAsyncTask<PagedSubscriptionConfiguration> task =
                new ObservableCancelAsyncTask<PagedSubscriptionConfiguration>(c,
                        new ObservableCancelAsyncTask.ObservableCancelAsyncTaskServiceResponseListener<PagedSubscriptionConfiguration>() {

                            @Override
                            public void onCancelled() {
                                // Only the flag is reset; the id's waiting listeners are not
                                // called.
                                mVideosByTypeFetching.put(idType, false);
                            }

                            @Override
                            public void onResponse(PagedSubscriptionConfiguration response) {
                                for (SubscriptionConfigurationBasicInfo sub : response.getResults()) {
                                    mVideosByType.get(idType).add(sub);
                                }

                                if (response.getHasMoreResults()) {
                                    // For example, a response with getCurrentPage 1 and more
                                    // results sets the token to 2 before the next task reads it.
                                    mVideosByTypeContinuationToken.put(idType, response.getCurrentPage() + 1);
                                    fetchVideosByType(c, idType);
                                } else {
                                    mVideosByTypeLastUpdate.put(idType, new Date());
                                    onResponseVideosByType(idType);
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                onErrorVideosByType(idType, exception);
                            }
                        }) {
                    @Override
                    protected Object doInBackground(Void... params) {
                        Object result;
                        try {
                            String bearer = DigitalPlatformClient.getInstance().getAuthHandler().getTokenSync();
                            // Sends the page token, country, type id and language, just like the
                            // highlighted request but against the by-type endpoint.
                            String apiResult = SubscriptionsNetworkHandler.getSubscriptionConfigurationsByType(bearer, mVideosByTypeContinuationToken.get(idType), LanguageUtils.getCountry(c), idType, LanguageUtils.getLanguage(c));
                            result = JSONMapper.createAndValidateObject(apiResult, PagedSubscriptionConfiguration.class);
                        } catch (DigitalPlatformClientException ex) {
                            result = ex;
                        } catch (Exception ex) {
                            result = new DigitalPlatformClientException(0, ex.getClass().getName() + " - " + ex.getMessage());
                        }
                        return result;
                    }
                };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Delivers this id's full list to each queued listener, then clears its flag.
     */
    private void onResponseVideosByType(String idType) {
        for (ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener : mVideosByTypeListeners.get(idType)) {
            if (listener != null) {
                listener.onResponse(mVideosByType.get(idType));
            }
        }
        mVideosByTypeFetching.put(idType, false);
    }

    /**
     * Passes the failure to every listener queued for this id; the partial list stays in the map,
     * but its timestamp stays null.
     */
    private void onErrorVideosByType(String idType, DigitalPlatformClientException exception) {
        for (ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>> listener : mVideosByTypeListeners.get(idType)) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
        mVideosByTypeFetching.put(idType, false);
    }

    /**
     * With useCache false, the expiry check is skipped and a load is forced, unless one is already
     * running; in that case the caller joins it and gets that load's result.
     */
    public void getFanVideos(final Context context, boolean useCache, final ServiceResponseListener<List<Subscription>> listener) {
        if (useCache && !haveFanVideosExpired()) {
            listener.onResponse(mFanVideos);
        } else {
            if (mFanVideosFetching) {
                // Ya se está cargando pero se encola el listener
                if (!(mFanVideosListeners.contains(listener))) {
                    mFanVideosListeners.add(listener);
                }
            } else {

                // No se está cargando... Inicia la carga
                mFanVideosListeners.clear();
                mFanVideosListeners.add(listener);
                mFanVideosFetching = true;
                mFanVideosLastUpdate = null;
                mFanVideos.clear();

                fetchFanVideos(context);
            }
        }

    }

    /**
     * Makes a single unpaged request, parsed as a collection. The result is appended to the
     * emptied list, stamped and delivered to all queued listeners.
     */
    private void fetchFanVideos(final Context context) {

        ObservableCancelAsyncTask<List<Subscription>> task =
                new ObservableCancelAsyncTask<List<Subscription>>(context,
                        new ObservableCancelAsyncTask.ObservableCancelAsyncTaskServiceResponseListener<List<Subscription>>() {

                            @Override
                            public void onCancelled() {
                                mFanVideosFetching = false;
                            }

                            @Override
                            public void onResponse(List<Subscription> response) {

                                // getFanVideos empties mFanVideos before each load and the request
                                // is not paged, so the list holds exactly one response's items.
                                mFanVideos.addAll(response);
                                mFanVideosLastUpdate = new Date();
                                onResponseFanVideos();
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                onErrorFanVideos(exception);
                            }
                        }) {
                    @Override
                    protected Object doInBackground(Void... params) {
                        Object result;
                        try {
                            String bearer = DigitalPlatformClient.getInstance().getAuthHandler().getTokenSync();
                            String apiResult = SubscriptionsNetworkHandler.getFanSubscriptions(bearer);
                            // Parses the body straight into a list of Subscription, not a paged
                            // wrapper.
                            result = JSONMapper.createAndValidateCollection(apiResult, Subscription.class);
                        } catch (DigitalPlatformClientException ex) {
                            result = ex;
                        } catch (Exception ex) {
                            result = new DigitalPlatformClientException(0, ex.getClass().getName() + " - " + ex.getMessage());
                        }
                        return result;
                    }
                };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the failure to each queued fan listener and clears the flag; mFanVideosLastUpdate
     * stays null, so the next call fetches again.
     */
    private void onErrorFanVideos(DigitalPlatformClientException exception) {
        for (ServiceResponseListener<List<Subscription>> listener : mFanVideosListeners) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
        mFanVideosFetching = false;
    }

    /**
     * Gives each queued listener the shared mFanVideos list, which the next forced refresh will
     * clear in place.
     */
    private void onResponseFanVideos() {
        for (ServiceResponseListener<List<Subscription>> listener : mFanVideosListeners) {
            if (listener != null) {
                listener.onResponse(mFanVideos);
            }
        }
        mFanVideosFetching = false;
    }

    /**
     * Redeems the subscription through the SDK purchases handler, then refreshes the fan list
     * while bypassing the cache, so later checkFanSubscription calls see the new subscription. The
     * listener gets true only after that refresh succeeds. A failure in either step is passed on,
     * and the string returned by the redemption is not used.
     */
    public void buySubscription(final Context context, final String subscriptionId, final ServiceResponseListener<Boolean> listener) {
        DigitalPlatformClient.getInstance().getPurchasesServiceHandler().redeemSubscription(context, subscriptionId, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                getFanVideos(context, false, new ServiceResponseListener<List<Subscription>>() {
                    @Override
                    public void onResponse(List<Subscription> response) {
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
                listener.onError(exception);
            }
        });

    }

    /**
     * Uses the cached fan list when it is fresh, otherwise loads it. Then it scans for an entry
     * whose id equals idSubscription. For subscriptions with ids "a" and "b" and idSubscription
     * "b", the scan stops at the second entry and reports true; an empty list reports false.
     */
    public void checkFanSubscription(Context context, final String idSubscription, final ServiceResponseListener<Boolean> listener) {
        getFanVideos(context, true, new ServiceResponseListener<List<Subscription>>() {
            @Override
            public void onResponse(List<Subscription> response) {

                boolean isSubscribed = false;
                for (Subscription sub : response) {
                    if (sub.getIdSubscription().equals(idSubscription)) {
                        isSubscribed = true;
                        break;
                    }
                }
                listener.onResponse(isSubscribed);
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Expired when never stamped, or when the age in milliseconds from Date.getTime exceeds the
     * configured expiration time. For example, with a setting of 600000, an age of exactly 600000
     * is still fresh because the comparison is strict, while an age of 600001 triggers a refetch.
     */
    private boolean haveTypesExpired() {
        return (mTypesLastUpdate == null || (mTypesLastUpdate != null && (new Date().getTime() - mTypesLastUpdate.getTime()) > AppConfigurationHandler.getInstance().getSubscriptionsHandlerCacheExpirationTime()));
    }

    /**
     * Same rule as haveTypesExpired, applied to the highlighted types timestamp.
     */
    private boolean haveHighLightedTypesExpired() {
        return (mHighLightedTypesLastUpdate == null || (mHighLightedTypesLastUpdate != null && (new Date().getTime() - mHighLightedTypesLastUpdate.getTime()) > AppConfigurationHandler.getInstance().getSubscriptionsHandlerCacheExpirationTime()));
    }

    /**
     * An id that has never been requested has no entry, so get returns null and the id counts as
     * expired.
     */
    private boolean haveHighLightedVideosExpired(String idType) {
        return (mHighLightedVideosLastUpdate.get(idType) == null || (mHighLightedVideosLastUpdate.get(idType) != null && (new Date().getTime() - mHighLightedVideosLastUpdate.get(idType).getTime()) > AppConfigurationHandler.getInstance().getSubscriptionsHandlerCacheExpirationTime()));
    }

    /**
     * Same per-id rule for the by-type video timestamps, which are separate from the highlighted
     * ones.
     */
    private boolean haveVideosByTypeExpired(String idType) {
        return (mVideosByTypeLastUpdate.get(idType) == null || (mVideosByTypeLastUpdate.get(idType) != null && (new Date().getTime() - mVideosByTypeLastUpdate.get(idType).getTime()) > AppConfigurationHandler.getInstance().getSubscriptionsHandlerCacheExpirationTime()));
    }

    /**
     * Only consulted when getFanVideos is called with useCache true; forced refreshes ignore it.
     */
    private boolean haveFanVideosExpired() {
        return (mFanVideosLastUpdate == null || (mFanVideosLastUpdate != null && (new Date().getTime() - mFanVideosLastUpdate.getTime()) > AppConfigurationHandler.getInstance().getSubscriptionsHandlerCacheExpirationTime()));
    }

}
