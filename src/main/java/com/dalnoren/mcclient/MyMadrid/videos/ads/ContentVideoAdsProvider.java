/*
 * Fetches the VMAP ad playlist for a Content item and hands it to the listener as a string, or
 * null when the request fails. The request carries the content type and the device country from
 * LanguageUtils, and asks for every roll type with progressive assets. The pending call is held in
 * request so destroy can cancel it.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.AssetVideoType;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.model.contents.VideoAdRollType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ContentVideoAdsProvider implements VideoAdsProvider {
    private Context mContext;
    private Content mContent;
    private Cancelable request;

    public ContentVideoAdsProvider(Context context, Content content) {
        this.mContext = context;
        this.mContent = content;
    }

    @Override
    public void getVideoAds(final VideoAdsListener listener) {
        // Each call replaces request, so destroy cancels only the most recent fetch.
        request = new MdpCancelable(DigitalPlatformClient.getInstance().getContentsHandler()
                .getVideoVmap(mContent.getType(), LanguageUtils.getCountry(mContext),
                        VideoAdRollType.ALL, AssetVideoType.PROGRESSIVE,
                        new ServiceResponseListener<String>() {
                            @Override
                            public void onResponse(String response) {
                                listener.onVideoAds(response);
                            }

                            @Override
                            public void onError(DigitalPlatformClientException ex) {
                                // Errors are reported as null, the same value that means no ads,
                                // so the listener cannot tell the two apart.
                                listener.onVideoAds(null);
                            }
                        }));
    }

    @Override
    public void destroy() {
        // Calling destroy before getVideoAds does nothing because no request exists yet.
        if(request!=null)
        {
            request.cancel();
        }
    }
}
