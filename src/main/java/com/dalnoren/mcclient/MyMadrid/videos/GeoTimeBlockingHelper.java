/*
 * Chooses which streaming URL to play for a platform Video and decides whether a URL needs a CDN
 * token. getGeoBlockedUrl tries three sources in order: a publication channel whose spId equals
 * the configured publication-channel app id, then any channel, then the URL stored on the video
 * itself. At each step it takes the Smooth Streaming URL for encrypted videos and the HLS URL
 * otherwise. shouldBlockThisUrl matches the URL's host against the configured CDN list. The token
 * providers use that answer to choose between requesting a token and passing the URL on without
 * one.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import android.net.Uri;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel;

public class GeoTimeBlockingHelper {

    public static String getGeoBlockedUrl(Video video)
    {
        String publicationId = AppConfigurationHandler.getInstance().getPublicationChannelAppId();
        // A null encrypted flag counts as false, so such videos get the HLS URL.
        boolean isEncrypted = video.getEncrypted()!=null && video.getEncrypted().booleanValue();

        String result = null;
        if( video.getPublicationChannels()!=null )
        {
            for(VideoPublicationChannel vc : video.getPublicationChannels())
            {
                if(vc.getSpId().equals(publicationId))
                {
                    // A channel with a matching spId but no URL of the chosen kind is skipped and
                    // the search goes on, so a later matching channel can still win.
                    String url = isEncrypted ? vc.getUrlSmoothStreaming() : vc.getUrlHLS();
                    if(url!=null)
                    {
                        result = url;
                        break;
                    }
                }
            }

            //If there is no publication channel for this apikey, we look
            //for the first available publication channel, ignoring its spid
            if(result==null)
            {
                for(VideoPublicationChannel vc : video.getPublicationChannels())
                {
                    String url = isEncrypted ? vc.getUrlSmoothStreaming() : vc.getUrlHLS();
                    if(url!=null)
                    {
                        result = url;
                        break;
                    }
                }
            }
        }

        // Reached when there are no channels or none carries a URL of the chosen kind; the result
        // is still null if the video has no such URL either.
        if(result==null)
        {
            //We get nonPublicationChannel URL
            result = isEncrypted ? video.getUrlSmoothStreaming() : video.getUrlHLS();
        }
        return result;
    }

    public static boolean shouldBlockThisUrl(String url)
    {
        boolean result = false;
        // The comparison uses only the parsed host, ignoring scheme, port and path, and ignores
        // case, so a host "Cdn1" matches a configured entry "cdn1". Null input, a URL without a
        // host, or null CDN entries all give false.
        if(url!=null)
        {
            Uri uri = Uri.parse(url);
            if(uri.getHost()!=null)
            {
                for(String cdn : AppConfigurationHandler.getInstance().getCDNs())
                {
                    if(cdn!=null && cdn.equalsIgnoreCase(uri.getHost()))
                    {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
