/*
 * Contract for fetching an ad VMAP string through a listener, where null means no ads; destroy
 * cancels pending work.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads;

import com.dalnoren.mcclient.MyMadrid.videos.Destroyable;

public interface VideoAdsProvider extends Destroyable {
    interface VideoAdsListener {
        void onVideoAds(String vmap);
    }

    void getVideoAds(VideoAdsListener listener);
}
