/*
 * Supplies a video model for a Content item by pairing a ContentCDNTokenProvider for the stream
 * URL with a DqnaVideoAdsProvider. Unlike the plain-URL variant, the ad config is passed on
 * without a null check.
 */
package com.dalnoren.mcclient.MyMadrid.videos.videoprovider;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaAdConfig;
import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaVideoAdsProvider;
import com.dalnoren.mcclient.MyMadrid.videos.cdntoken.ContentCDNTokenProvider;
import com.microsoft.mdp.sdk.model.contents.Content;

public class ContentVideoModelProvider extends BaseVideoModelProvider {

    public ContentVideoModelProvider(Context context, Content content, DqnaAdConfig adConfig) {
        super(new ContentCDNTokenProvider(context, content),
                new DqnaVideoAdsProvider(adConfig));
    }
}
