/*
 * Looks up the ad String for a piece of media and hands it to a VideoAdsRequestListener, with null
 * meaning no ad. A String input answers null at once. Content takes one DigitalPlatformClient call
 * keyed by content type and country. Video first searches for one virtual ticket matching its
 * competition type, season and recording date, then requests the match's ad VMAP with that
 * ticket's season, competition and match IDs. Both service calls return to this object's
 * onResponse or onError, and the context and listener are held weakly.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.AssetVideoType;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.model.contents.VideoAdRollType;
import com.microsoft.mdp.sdk.model.match.MatchSubscriptionInformation;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VirtualTicketSearch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoAdsHandler implements ServiceResponseListener<String> {
    public VideoAdsHandler(Context context, VideoAdsRequestListener videoAdsRequestListener) {
        // Weak references let the context and listener be collected while a request is pending;
        // results then go nowhere.
        this.context = new WeakReference<>(context);
        this.listener = new WeakReference<>(videoAdsRequestListener);
    }

    private WeakReference<Context> context;

    private WeakReference<VideoAdsRequestListener> listener;

    public void getAds(Object videoObject) {

        // If the object is null or of another type, or the context is gone, nothing is requested
        // and the listener is never called.
        if (videoObject != null && context.get() != null) {
            if (videoObject instanceof String) {
                if (listener.get() != null) {
                    listener.get().onVideoAd(null);
                }
            } else if (videoObject instanceof Content) {
                Content content = (Content) videoObject;
                DigitalPlatformClient
                        .getInstance()
                        .getContentsHandler()
                        .getVideoVmap(
                                context.get(),
                                content.getType(),
                                LanguageUtils.getCountry(context.get()),
                                VideoAdRollType.ALL,
                                AssetVideoType.PROGRESSIVE,
                                this);
            } else if (videoObject instanceof Video) {
                Video video = (Video) videoObject;
                // Skip 0 and top 1 ask for just the first matching ticket; the search takes the
                // language, not the country.
                final VirtualTicketSearch virtualTicketSearch = new VirtualTicketSearch();
                virtualTicketSearch.setCompetitionType(video.getCompetitionType());
                virtualTicketSearch.setLanguage(LanguageUtils.getLanguage(context.get()));
                virtualTicketSearch.setSeason(video.getSeason());
                virtualTicketSearch.setSkip(0);
                virtualTicketSearch.setTop(1);
                virtualTicketSearch.setRecordingDate(video.getRecordingDate());

                DigitalPlatformClient
                        .getInstance()
                        .getVideoHandler()
                        .getVirtualTicketsBySearchMetadata(context.get(), virtualTicketSearch, new ServiceResponseListener<ArrayList<MatchSubscriptionInformation>>() {
                            @Override
                            public void onResponse(ArrayList<MatchSubscriptionInformation> matchSubscriptionInformations) {
                                // A null or empty result, or a context collected meanwhile, ends
                                // the chain with null rather than silence.
                                if (matchSubscriptionInformations == null || matchSubscriptionInformations.isEmpty() || context.get() == null) {
                                    if (listener.get() != null) {
                                        listener.get().onVideoAd(null);
                                    }
                                } else {
                                    // Only the first ticket is used; its IDs pick the match whose
                                    // ad VMAP is requested.
                                    MatchSubscriptionInformation matchSubscriptionInformation = matchSubscriptionInformations.get(0);
                                    // VideoAdsHandler.this sends the second call's result to the
                                    // outer onResponse and onError, the same endpoints that
                                    // Content uses.
                                    DigitalPlatformClient
                                            .getInstance()
                                            .getMatchesHandler()
                                            .getMatchVideoAdsVmapXml(
                                                    context.get(),
                                                    matchSubscriptionInformation.getSeasonId(),
                                                    matchSubscriptionInformation.getCompetitionId(),
                                                    matchSubscriptionInformation.getMatchId(),
                                                    LanguageUtils.getCountry(context.get()),
                                                    VideoAdRollType.ALL,
                                                    AssetVideoType.PROGRESSIVE,
                                                    VideoAdsHandler.this);
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException e) {
                                // A failed ticket search reports null, the same as no ad.
                                if (listener.get() != null) {
                                    listener.get().onVideoAd(null);
                                }
                            }
                        });
            }
        }

    }

    @Override
    public void onResponse(String adUrl) {
        // The service's String is passed on unchanged; if the listener was collected, the result
        // is dropped.
        if (listener.get() != null) {
            listener.get().onVideoAd(adUrl);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Errors are reported as null, so the listener can't tell a failure from having no ad.
        if (listener.get() != null) {
            listener.get().onVideoAd(null);
        }
    }

    /**
     * Receives one answer per String input or per request that reaches a service; null means no
     * ad.
     */
    public interface VideoAdsRequestListener {
        void onVideoAd(String adUrl);
    }
}
