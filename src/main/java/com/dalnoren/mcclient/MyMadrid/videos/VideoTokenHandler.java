/*
 * Turns a video or a raw address into a playable address for one listener, adding an access token
 * when the address is served from a configured CDN host. For a Video, the HLS address is picked
 * from its publication channels. If that host needs a token, a virtual ticket search decides the
 * path: a found ticket gets a match-specific CDN token, while no result or a failed search falls
 * back to a generic video token. Each path ends in an onUrl call when a listener is set, carrying
 * the tokened address, the untouched address or null.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import android.content.Context;
import android.net.Uri;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.match.MatchSubscriptionInformation;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel;
import com.microsoft.mdp.sdk.model.videos.VirtualTicketSearch;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoTokenHandler {

    private VideoTokenListener listener;
    /**
     * Held weakly so the handler does not keep the context alive; every service call checks it
     * first and, once it is gone, the unmodified address is delivered instead of a token.
     */
    private WeakReference<Context> context;
    /**
     * Id of the virtual ticket search, the only request that destroy cancels.
     */
    private String idRequest;

    public VideoTokenHandler(Context context, VideoTokenListener listener) {
        this.context = new WeakReference<>(context);
        this.listener = listener;
    }

    /**
     * Raw-address entry point: it skips the ticket search and, for a CDN host, goes straight to
     * the generic token; a null address is not blocked, so the listener gets null.
     */
    public void getUrlForVideo(String videoUrl) {
        if (shouldBlockThisUrl(videoUrl)) {
            getGenericToken(videoUrl, listener);
        } else {
            if (listener != null) {
                listener.onUrl(videoUrl);
            }
        }
    }

    public void getUrlForVideo(final Video video) {
        if(video == null) {
            if (listener != null) {
                listener.onUrl(null);
            }
            return;
        }
        final String videoUrl = getGeoBlockedUrl(video);
        if (shouldBlockThisUrl(videoUrl)) {
            // Without a live context the search cannot run, so the generic token path is taken;
            // that path then also finds no context and returns the plain address.
            if(context.get() != null) {
                idRequest = checkVideoBelongsToVirtualTicket(context.get(), video, new ServiceResponseListener<ArrayList<MatchSubscriptionInformation>>() {
                    @Override
                    public void onResponse(ArrayList<MatchSubscriptionInformation> response) {
                        // A null or empty search result means the video has no virtual ticket;
                        // otherwise only the first entry is used.
                        if(response == null || response.isEmpty()) {
                            getGenericToken(videoUrl, listener);
                        } else {
                            MatchSubscriptionInformation match = response.get(0);
                            getGeoBlockedToken(videoUrl, match, video ,listener);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        getGenericToken(videoUrl, listener);
                    }
                });
            } else {
                getGenericToken(videoUrl, listener);
            }
        } else {
            if (listener != null) {
                listener.onUrl(videoUrl);
            }
        }
    }

    /**
     * Builds a search for one result from the first position, matching the video's competition
     * type, season and recording date in the app's current language, and returns the service's
     * request id so it can be cancelled.
     */
    private String checkVideoBelongsToVirtualTicket(Context context, Video video, ServiceResponseListener<ArrayList<MatchSubscriptionInformation>> listener) {
        VirtualTicketSearch search = new VirtualTicketSearch();
        search.setCompetitionType(video.getCompetitionType());
        search.setLanguage(LanguageUtils.getLanguage(context));
        search.setSeason(video.getSeason());
        search.setSkip(0);
        search.setTop(1);
        search.setRecordingDate(video.getRecordingDate());
        return DigitalPlatformClient.getInstance().getVideoHandler().getVirtualTicketsBySearchMetadata(context, search, listener);
    }

    private void getGenericToken(final String videoUrl, final VideoTokenListener listener) {

        if(context.get() != null) {
            DigitalPlatformClient.getInstance().getVideoHandler().getVideoToken(context.get(), videoUrl, new ServiceResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    // A null or empty token counts as failure and gives null rather than an
                    // address ending in a bare "?"; getGeoBlockedToken keeps the same rule.
                    if (response != null && !response.isEmpty()) {
                        String geoTimeBlockingUrl = videoUrl.concat("?").concat(response);
                        if (listener != null) {
                            listener.onUrl(geoTimeBlockingUrl);
                        }
                    } else {
                        if (listener != null) {
                            listener.onUrl(null);
                        }
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    if (listener != null) {
                        listener.onUrl(null);
                    }
                }
            });
        } else {
            if(listener != null) {
                listener.onUrl(videoUrl);
            }
        }
    }

    private void getGeoBlockedToken(final String videoUrl, final MatchSubscriptionInformation match, final Video video, final VideoTokenListener listener) {
        if(context.get() != null) {
            DigitalPlatformClient.getInstance().getMatchesHandler().getMatchCDNTokenAsync(context.get()
                    , match.getSeasonId()
                    , match.getCompetitionId()
                    , match.getMatchId()
                    , video.getVideoTypes() != null && !video.getVideoTypes().isEmpty() ? (String) video.getVideoTypes().get(0) : null
                    , videoUrl
                    , new ServiceResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && !response.isEmpty()) {
                        String geoTimeBlockingUrl = videoUrl.concat("?").concat(response);
                        if (listener != null) {
                            listener.onUrl(geoTimeBlockingUrl);
                        }
                    } else {
                        if (listener != null) {
                            listener.onUrl(null);
                        }
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    if (listener != null) {
                        listener.onUrl(null);
                    }
                }
            });
        } else {
            if(listener != null) {
                listener.onUrl(videoUrl);
            }
        }
    }

    /**
     * Cancels only the ticket search; token requests already sent still call back into the
     * listener.
     */
    public void destroy() {
        if(idRequest != null) {
            ServiceHandler.cancelTask(idRequest);
        }
    }

    /**
     * The host is compared, ignoring case, with each non-null configured CDN; a null or host-less
     * address returns false.
     */
    private static boolean shouldBlockThisUrl(String url) {
        if (url != null) {
            Uri parsed = Uri.parse(url);
            if (parsed.getHost() != null) {
                for (String cdn : AppConfigurationHandler.getInstance().getCDNs()) {
                    if (cdn != null) {
                        if (cdn.equalsIgnoreCase(parsed.getHost())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //url before geotimeblocked check
    private String getGeoBlockedUrl(Video video) {

        // Same preference order as GeoTimeBlockingHandler.getGeoBlockedUrl: the channel for this
        // app id, then any channel with an HLS address, then the video's own address.
        String spid = AppConfigurationHandler.getInstance().getPublicationChannelAppId();

        String urlHls = null;
        if (video.getPublicationChannels() != null) {
            for (VideoPublicationChannel videoPublicationChannel : video.getPublicationChannels()) {
                if (videoPublicationChannel.getSpId().equals(spid)) {
                    if (videoPublicationChannel.getUrlHLS() != null) {
                        urlHls = videoPublicationChannel.getUrlHLS();
                        break;
                    }
                }
            }
            if (urlHls == null) {
                for (VideoPublicationChannel videoPublicationChannel : video.getPublicationChannels()) {
                    if (videoPublicationChannel.getUrlHLS() != null) {
                        urlHls = videoPublicationChannel.getUrlHLS();
                        break;
                    }
                }
            }
        }

        if (urlHls == null) {
            urlHls = video.getUrlHLS();
        }

        return urlHls;
    }

    /**
     * Receives the final address, or null when the video is null or a token could not be obtained.
     */
    public interface VideoTokenListener {
        void onUrl(String url);
    }
}
