/*
 * Passes the resolved ad tag URI to the listener as a string, or null when the config fails
 * isValid.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

class DqnaVideoAdsProvider(private val config: DqnaAdConfig) :
    VideoAdsProvider {

    override fun destroy() {
    }

    override fun getVideoAds(listener: VideoAdsProvider.VideoAdsListener) {
        listener.onVideoAds(DqnaAdTagUrlResolver.getAdTagUri(this.config)?.toString())
    }

}
