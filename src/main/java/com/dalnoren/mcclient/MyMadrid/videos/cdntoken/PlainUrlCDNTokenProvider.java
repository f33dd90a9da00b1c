/*
 * Builds a CDNToken for a fixed URL given to the constructor, using the same rule as the content
 * provider. A URL whose host is a configured CDN gets a token from the video handler. Any other
 * URL is returned at once in a CDNToken with a null token. The token request is kept in request so
 * destroy can cancel it, and a null listener just discards the result.
 */
package com.dalnoren.mcclient.MyMadrid.videos.cdntoken;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.videos.GeoTimeBlockingHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class PlainUrlCDNTokenProvider implements CDNTokenProvider {
    private final Context mContext;
    private final String mUrl;
    private Cancelable request;

    public PlainUrlCDNTokenProvider(Context context, String urlStr) {
        this.mContext = context;
        this.mUrl = urlStr;
    }

    @Override
    public void getVideoToken(final VideoTokenListener listener) {
        // A null URL fails this check and is passed straight through in a CDNToken with a null
        // token.
        if(GeoTimeBlockingHelper.shouldBlockThisUrl(mUrl))
        {
            request = new MdpCancelable(DigitalPlatformClient.getInstance().getVideoHandler()
                    .getVideoToken(mUrl, new ServiceResponseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Both an empty token and a service error end in null, so the listener
                            // gets no CDNToken at all when a token was needed but not obtained.
                            if (!response.isEmpty()) {
                                if (listener!=null) {
                                    listener.onVideoToken(new CDNToken(mUrl, response));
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
            listener.onVideoToken(new CDNToken(mUrl, null));
        }
    }

    @Override
    public void destroy() {
        // Without a token request, for example for a non-CDN URL, there is nothing to cancel.
        if(request!=null)
        {
            request.cancel();
        }
    }
}
