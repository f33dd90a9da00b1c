/*
 * Ad provider that always reports no ads by passing null to the listener.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

class NoOpVideoAdsProvider : VideoAdsProvider {
    override fun destroy() {}

    override fun getVideoAds(listener: VideoAdsProvider.VideoAdsListener) {
        listener.onVideoAds(null)
    }

}
