/*
 * Supplies a video model for a bare URL string through PlainUrlCDNTokenProvider.
 */
package com.dalnoren.mcclient.MyMadrid.videos.videoprovider;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaAdConfig;
import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaVideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.ads.NoOpVideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.cdntoken.PlainUrlCDNTokenProvider;

public class PlainUrlVideoModelProvider extends BaseVideoModelProvider {

    public PlainUrlVideoModelProvider(Context context, String plainUrl, DqnaAdConfig dqnaAdConfig) {
        // A null ad config selects NoOpVideoAdsProvider, so a plain URL can be played without ads
        // instead of passing null into DqnaVideoAdsProvider.
        super(new PlainUrlCDNTokenProvider(context, plainUrl), dqnaAdConfig != null ? new DqnaVideoAdsProvider(dqnaAdConfig) : new NoOpVideoAdsProvider());
    }
}
