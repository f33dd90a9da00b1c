/*
 * Resolves the playable HLS address of a video and, when that address is served from one of the
 * configured CDN hosts, asks the matches service for a CDN token and gives the caller the address
 * with the token appended as its query. getGeoBlockedUrl chooses the address, shouldBlockThisUrl
 * decides whether a token is needed, and getUrlForVideo joins both to the asynchronous request.
 * All state is static, so every caller shares the one pending request id.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import android.content.Context;
import android.net.Uri;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class GeoTimeBlockingHandler {

    /**
     * Id of the token request last started by getUrlForVideo; each new call cancels that request
     * first, whichever caller started it.
     */
    private static String mCallId;

    //url before geotimeblocked check
    public static String getGeoBlockedUrl(Video video) {

        // Preference order: the first channel whose sp id equals this configured app id and has an
        // HLS address, then the first channel with any HLS address, then the video's own HLS
        // address; the result can still be null.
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
     * True only for a non-null URL whose host equals, ignoring case, a non-null entry in the
     * configured CDN list; a URL with no host, such as a relative path, is never blocked.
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

    public static void getUrlForVideo(Context context, Video video, CompetitionMatch match, String videoType, final ServiceResponseListener<String> listener) {

        if (mCallId != null) {
            ServiceHandler.cancelTask(mCallId);
        }

        final String geoBlockedUrl = getGeoBlockedUrl(video);

        // An unblocked address is returned at once on the calling thread. Only a blocked one goes
        // to the service, and only then are the match ids read, so match may be null for an
        // unblocked video.
        if (shouldBlockThisUrl(geoBlockedUrl)) {

            mCallId = DigitalPlatformClient.getInstance().getMatchesHandler().getMatchCDNTokenAsync(context
                    , match.getIdSeason()
                    , match.getIdCompetition()
                    , match.getIdMatch()
                    , videoType
                    , geoBlockedUrl
                    , new ServiceResponseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The token is appended after a "?", so an address u and a token k
                            // give u?k.
                            String geoTimeBlockingUrl = geoBlockedUrl.concat("?").concat(response);
                            listener.onResponse(geoTimeBlockingUrl);
                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            listener.onError(e);
                        }
                    });
        } else {
            listener.onResponse(geoBlockedUrl);
        }

    }
}
