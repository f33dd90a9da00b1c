/*
 * Obtains a CDNToken for a platform Video, trying a match-specific token before a generic one. The
 * URL comes from GeoTimeBlockingHelper.getGeoBlockedUrl; if its host is not a configured CDN, the
 * listener gets a CDNToken with a null token straight away. Otherwise a virtual ticket search
 * decides the path. When it finds a match, getGeoBlockedToken asks the matches handler for that
 * match's token; when it finds none or fails, getGenericToken asks the video handler for a token
 * for the URL alone. Either way, an empty response or an error reaches the listener as null.
 */
package com.dalnoren.mcclient.MyMadrid.videos.cdntoken;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.videos.GeoTimeBlockingHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.match.MatchSubscriptionInformation;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VirtualTicketSearch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class PlatformVideoCDNTokenProvider implements CDNTokenProvider {
    private Context mContext;
    private Video mVideo;
    private Cancelable request;

    public PlatformVideoCDNTokenProvider(Context context, Video video) {
        this.mContext = context;
        this.mVideo = video;
    }

    @Override
    public void getVideoToken(final VideoTokenListener listener) {
        // A missing video gives null at once, before any URL is resolved or any request is made.
        if(mVideo == null)
        {
            if (listener!=null) {
                listener.onVideoToken(null);
            }
            return;
        }

        // Final so the callbacks pass this same URL to whichever token request they start.
        final String videoUrl = GeoTimeBlockingHelper.getGeoBlockedUrl(mVideo);
        if(GeoTimeBlockingHelper.shouldBlockThisUrl(videoUrl))
        {
            // The ticket lookup is stored, and the token call started from its callback replaces
            // it, so destroy cancels whichever request is pending.
            request = checkVideoBelongsToVirtualTicket(mContext, mVideo, new ServiceResponseListener<List<MatchSubscriptionInformation>>() {
                @Override
                public void onResponse(List<MatchSubscriptionInformation> response) {
                    // Only the first result is used; the search already asks for just one.
                    if(!response.isEmpty())
                    {
                        MatchSubscriptionInformation match = response.get(0);
                        getGeoBlockedToken(videoUrl, match, mVideo, listener);
                    }
                    else
                    {
                        // With no matching ticket, a token not bound to any match is requested for
                        // the URL.
                        getGenericToken(videoUrl, listener);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException ex) {
                    // A failed lookup falls back to the generic token rather than reporting null.
                    getGenericToken(videoUrl, listener);
                }
            });
        }
        else if (listener!=null) {
            // Non-CDN URLs skip both lookups; a null listener here just drops the result.
            listener.onVideoToken(new CDNToken(videoUrl, null));
        }
    }

    @Override
    public void destroy() {
        if(request!=null)
        {
            request.cancel();
        }
    }

    /**
     * Builds the same one-result search as the ad provider, from the video's competition type,
     * season and recording date and the device language. It returns the wrapped call instead of
     * storing it, and the caller assigns it to request.
     */
    private Cancelable checkVideoBelongsToVirtualTicket(Context context, Video video, ServiceResponseListener<List<MatchSubscriptionInformation>> listener){

        VirtualTicketSearch search = new VirtualTicketSearch();
        search.setCompetitionType(video.getCompetitionType());
        search.setLanguage(LanguageUtils.getLanguage(context));
        search.setSeason(video.getSeason());
        search.setSkip(0);
        search.setTop(1);
        search.setRecordingDate(video.getRecordingDate());

        return new MdpCancelable(DigitalPlatformClient.getInstance().getVideoHandler()
                .getVirtualTicketsBySearchMetadata(search,listener));
    }

    /**
     * Requests a token for the URL alone from the video handler; used when the video cannot be
     * linked to a match.
     */
    private void getGenericToken(final String url, final VideoTokenListener listener)
    {
        request = new MdpCancelable(DigitalPlatformClient.getInstance().getVideoHandler()
                .getVideoToken(url, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty token counts as failure and is delivered as null.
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
    /**
     * Requests a token bound to the match's season, competition and match ids and the URL, and
     * replaces request so destroy cancels this call. The video-type argument is the first entry of
     * the video's type list cast to String, or an empty string when that list is null or empty.
     */
    private void getGeoBlockedToken(final String url, MatchSubscriptionInformation match, Video video, final VideoTokenListener listener)
    {
        request = new MdpCancelable(DigitalPlatformClient.getInstance().getMatchesHandler()
                .getMatchCDNTokenAsync(match.getSeasonId(), match.getCompetitionId(), match.getMatchId(),
                        video.getVideoTypes()!=null && !video.getVideoTypes().isEmpty() ? (String) video.getVideoTypes().get(0) : "", url,
                        new ServiceResponseListener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Unlike the ticket lookup, an empty or failed match token does
                                // not fall back to the generic token; the listener gets null.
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

}
