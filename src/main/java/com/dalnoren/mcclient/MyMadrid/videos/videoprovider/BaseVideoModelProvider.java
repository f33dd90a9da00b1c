/*
 * Builds a VideoModel by requesting a CDN token and video ads at the same time, then hands the
 * result to one listener. getVideoModel starts both requests. onVideoToken and onVideoAds each
 * store their result and set a loaded flag. checkDataLoaded reports only once both flags are set,
 * whichever callback arrives last. A missing token or token URL yields a null model. Ads are
 * optional and attached only when non-null. Subclasses only choose which two providers to pass in.
 */
package com.dalnoren.mcclient.MyMadrid.videos.videoprovider;

import com.dalnoren.mcclient.MyMadrid.videos.ads.VideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.cdntoken.CDNToken;
import com.dalnoren.mcclient.MyMadrid.videos.cdntoken.CDNTokenProvider;
import com.microsoft.rmvideoplayer.VideoModel;

public abstract class BaseVideoModelProvider implements VideoModelProvider, VideoAdsProvider.VideoAdsListener,
        CDNTokenProvider.VideoTokenListener {

    private CDNTokenProvider mVideoTokenProvider;
    private VideoAdsProvider mVideoAdsProvider;

    private VideoModelProviderListener mListener;

    private CDNToken mCdnToken;
    private String mVideoAds;
    private boolean mAdsLoaded = false;
    private boolean mCDNTokenLoaded = false;

    public BaseVideoModelProvider(CDNTokenProvider videoTokenProvider, VideoAdsProvider videoAdsProvider) {
        this.mVideoTokenProvider = videoTokenProvider;
        this.mVideoAdsProvider = videoAdsProvider;
    }

    @Override
    public void getVideoModel(VideoModelProviderListener listener) {
        // The listener is stored before either request starts, because a provider that answers at
        // once would reach checkDataLoaded, which reads mListener.
        this.mListener = listener;
        mVideoTokenProvider.getVideoToken(this);
        mVideoAdsProvider.getVideoAds(this);
    }

    @Override
    public void destroy() {
        mVideoTokenProvider.destroy();
        mVideoAdsProvider.destroy();
    }

    @Override
    public final void onVideoAds(String videoAds) {
        mVideoAds = videoAds;
        mAdsLoaded = true;
        checkDataLoaded();
    }

    @Override
    public final void onVideoToken(CDNToken cdnToken) {
        mCdnToken = cdnToken;
        mCDNTokenLoaded = true;
        checkDataLoaded();
    }

    private void checkDataLoaded() {
        if (mCDNTokenLoaded && mAdsLoaded) {
            if (mCdnToken != null && mCdnToken.getUrl() != null) {
                VideoModel.Builder builder = new VideoModel.Builder(mCdnToken.buildUrl());
                if (mVideoAds != null) {
                    builder.withAds(mVideoAds);
                }
                mListener.onVideoModel(builder.build());
            } else {
                mListener.onVideoModel(null);
            }
        }
    }
}
