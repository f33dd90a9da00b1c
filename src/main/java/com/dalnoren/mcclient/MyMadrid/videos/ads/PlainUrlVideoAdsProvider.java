package com.dalnoren.mcclient.MyMadrid.videos.ads;

/**
 * Always answers synchronously with null, on the caller's thread.
 */
public class PlainUrlVideoAdsProvider implements VideoAdsProvider {

    @Override
    public void getVideoAds(VideoAdsListener listener) {
        //We don't support ads for URL
        listener.onVideoAds(null);
    }

    @Override
    public void destroy() {

    }
}
