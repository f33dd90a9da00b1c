/*
 * Finds ads for a platform Video in two chained requests. The first is a virtual ticket search
 * built from the video's competition type, season and recording date plus the device language. If
 * that finds a match, the second fetches the match's VMAP XML for the device country, with all
 * roll types and progressive assets. The listener receives the VMAP string, or null when the
 * search finds nothing or either request fails. request holds the call currently in flight, so
 * destroy cancels whichever stage is pending.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.AssetVideoType;
import com.microsoft.mdp.sdk.model.contents.VideoAdRollType;
import com.microsoft.mdp.sdk.model.match.MatchSubscriptionInformation;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VirtualTicketSearch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class PlatformVideoAdsProvider implements VideoAdsProvider {
    private Context mContext;
    private Video mVideo;
    private Cancelable request;

    public PlatformVideoAdsProvider(Context context, Video video) {
        this.mContext = context;
        this.mVideo = video;
    }

    @Override
    public void getVideoAds(final VideoAdsListener listener) {
        // This search mirrors the one in PlatformVideoCDNTokenProvider; skip 0 with top 1 asks
        // only for the first matching ticket.
        VirtualTicketSearch search = new VirtualTicketSearch();
        search.setCompetitionType(mVideo.getCompetitionType());
        // The search uses the device language, while the VMAP request below uses the device
        // country.
        search.setLanguage(LanguageUtils.getLanguage(mContext));
        search.setSeason(mVideo.getSeason());
        search.setSkip(0);
        search.setTop(1);
        search.setRecordingDate(mVideo.getRecordingDate());

        request = new MdpCancelable(DigitalPlatformClient.getInstance().getVideoHandler()
                .getVirtualTicketsBySearchMetadata(search,
                        new ServiceResponseListener<List<MatchSubscriptionInformation>>() {
                            @Override
                            public void onResponse(List<MatchSubscriptionInformation> response) {
                                // An empty list means no virtual ticket match was found for the
                                // video, which is treated as having no ads.
                                if(!response.isEmpty())
                                {
                                    MatchSubscriptionInformation info = response.get(0);
                                    // Overwriting request here moves cancellation onto the VMAP
                                    // call once the search has completed.
                                    request = new MdpCancelable(DigitalPlatformClient.getInstance().getMatchesHandler()
                                            .getMatchVideoAdsVmapXml(info.getSeasonId(), info.getCompetitionId(), info.getMatchId(),
                                                    LanguageUtils.getCountry(mContext), VideoAdRollType.ALL, AssetVideoType.PROGRESSIVE,
                                                    new ServiceResponseListener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            listener.onVideoAds(response);
                                                        }

                                                        @Override
                                                        public void onError(DigitalPlatformClientException ex) {
                                                            // A failed VMAP fetch is reported as null, the same
                                                            // as a missing match.
                                                            listener.onVideoAds(null);
                                                        }
                                                    }));
                                }
                                else
                                {
                                    listener.onVideoAds(null);
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException ex) {
                                // A failed search also yields null rather than an error.
                                listener.onVideoAds(null);
                            }
                        }));
    }

    @Override
    public void destroy() {
        if(request!=null)
        {
            request.cancel();
        }
    }
}
