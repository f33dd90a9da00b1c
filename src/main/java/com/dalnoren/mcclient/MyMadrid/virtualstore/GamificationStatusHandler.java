/*
 * Caches the fan's gamification status in one shared instance and merges concurrent requests.
 * fetchData answers at once from the cache while it is fresh; otherwise it queues the caller and
 * starts a single request, whose result or error goes to every queued listener. The coin methods
 * change the cached status in place, so later cache hits see the new points.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GamificationStatusHandler {

    /**
     * Set only by init, so getInstance returns null until init has run.
     */
    private static GamificationStatusHandler mInstance;

    private GamificationStatus mStatus;
    /**
     * True while a request is in flight; later callers only join mListeners.
     */
    private boolean mIsFetching = false;
    private Date lastUpdateTime;
    /**
     * Listeners waiting on the in-flight request, emptied on each response or error.
     */
    private List<ServiceResponseListener<GamificationStatus>> mListeners = new ArrayList<>();

    private GamificationStatusHandler() {}

    public static GamificationStatusHandler getInstance() {
        return mInstance;
    }

    public static void init() {
        mInstance = new GamificationStatusHandler();
    }

    public void fetchData(Context context, ServiceResponseListener<GamificationStatus> listener) {
        fetchData(context, false, listener);
    }

    public void fetchData(Context context, boolean forceFetch, ServiceResponseListener<GamificationStatus> listener) {

        // Cache hit: the listener is called synchronously, before fetchData returns.
        if (!forceFetch && mStatus != null && !hasExpired()) {
            if (listener != null) listener.onResponse(mStatus);
            return;
        }

        mListeners.add(listener);

        if (mIsFetching) return;

        mIsFetching = true;

        DigitalPlatformClient.getInstance().getFanHandler().getGamificationStatus(LanguageUtils.getLanguage(context),
                new ServiceResponseListener<GamificationStatus>() {
                    @Override
                    public void onResponse(GamificationStatus gamificationStatus) {

                        lastUpdateTime = new Date();
                        mStatus = gamificationStatus;
                        mIsFetching = false;

                        // Copied and cleared before dispatch, so a listener that calls fetchData
                        // again does not change the list being iterated.
                        List<ServiceResponseListener<GamificationStatus>> listeners = new ArrayList<>(mListeners);
                        mListeners.clear();

                        for (ServiceResponseListener<GamificationStatus> listener : listeners) {
                            if (listener != null) listener.onResponse(gamificationStatus);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {

                        // mStatus and lastUpdateTime are left as they were on failure.
                        mIsFetching = false;

                        List<ServiceResponseListener<GamificationStatus>> listeners = new ArrayList<>(mListeners);
                        mListeners.clear();

                        for (ServiceResponseListener<GamificationStatus> listener : listeners) {
                            if (listener != null) listener.onError(e);
                        }
                    }
                });
    }

    public void updateCoins(int newCoins) {
        if (mStatus != null) mStatus.setPoints(newCoins);
    }

    /**
     * Adds a signed change to the cached points, e.g. 120 plus -30 gives 90; does nothing when no
     * status is cached.
     */
    public void addCoinsTransaction(int coins) {

        if (mStatus != null) {
            int curCoins = mStatus.getPoints();
            mStatus.setPoints(curCoins + coins);
        }

    }

    /**
     * Compares age in milliseconds with the configured limit: fetched 40000 ms ago with a limit of
     * 60000 is still fresh. No fetch yet counts as expired.
     */
    private boolean hasExpired() {
        return lastUpdateTime == null
                || (new Date().getTime() - lastUpdateTime.getTime() > AppConfigurationHandler.getInstance().getCoinsHandlerCacheExpirationTime());
    }

}
