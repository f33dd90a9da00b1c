/*
 * Builds a CDNToken for a Content item's video URL, which Utils.getVideoUrl takes from its assets.
 * When the URL's host is a configured CDN, the token is requested from the video handler and
 * delivered as a CDNToken pairing URL and token. Otherwise a CDNToken with a null token is
 * delivered at once, on the caller's thread, with no network call. A null listener is allowed and
 * simply drops the result. The pending token call is kept in request so destroy can cancel it.
 */
package com.dalnoren.mcclient.MyMadrid.videos.cdntoken;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.videos.GeoTimeBlockingHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ContentCDNTokenProvider implements CDNTokenProvider {
    private Context mContext;
    private Content mContent;
    private Cancelable request;

    public ContentCDNTokenProvider(Context context, Content content) {
        this.mContext = context;
        this.mContent = content;
    }

    @Override
    public void getVideoToken(final VideoTokenListener listener) {
        // Kept final so the callback can pair this same URL with the token it receives.
        final String url = Utils.getVideoUrl(mContent.getAssets());

        if(GeoTimeBlockingHelper.shouldBlockThisUrl(url))
        {
            request = new MdpCancelable(DigitalPlatformClient.getInstance().getVideoHandler()
                    .getVideoToken(url, new ServiceResponseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // An empty token is treated like an error and delivered as null
                            // instead of a CDNToken.
                            if (!response.isEmpty()) {
                                if (listener!=null) {
                                    listener.onVideoToken(new CDNToken(url, response));
                                }
                            } else {
                                if (listener!=null) {
                                    listener.onVideoToken(null);
                                }
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException ex) {
                            if (listener!=null) {
                                listener.onVideoToken(null);
                            }
                        }
                    }));
        }
        else if (listener!=null) {
            // A null token here marks a URL whose host is not in the configured CDN list.
            listener.onVideoToken(new CDNToken(url, null));
        }
    }

    @Override
    public void destroy() {
        // Does nothing when no token request was made, as for URLs outside the configured CDNs.
        if(request!=null)
        {
            request.cancel();
        }
    }
}
