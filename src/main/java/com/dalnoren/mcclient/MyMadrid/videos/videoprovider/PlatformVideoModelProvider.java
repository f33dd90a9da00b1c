/*
 * Supplies a video model for a platform Video through PlatformVideoCDNTokenProvider. The two
 * constructors differ only in where ads come from.
 */
package com.dalnoren.mcclient.MyMadrid.videos.videoprovider;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaAdConfig;
import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaVideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.ads.NoOpVideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.cdntoken.PlatformVideoCDNTokenProvider;
import com.microsoft.mdp.sdk.model.videos.Video;

public class PlatformVideoModelProvider extends BaseVideoModelProvider {

    /**
     * Ads are fetched with the given config, and nothing here checks it for null.
     */
    public PlatformVideoModelProvider(Context context, Video video, DqnaAdConfig adConfig) {
        super(new PlatformVideoCDNTokenProvider(context, video),
                new DqnaVideoAdsProvider(adConfig));
    }

    /**
     * Without a config, NoOpVideoAdsProvider is used, so playback needs no ad setup.
     */
    public PlatformVideoModelProvider(Context context, Video video) {
        super(new PlatformVideoCDNTokenProvider(context, video),
                new NoOpVideoAdsProvider());
    }
}
