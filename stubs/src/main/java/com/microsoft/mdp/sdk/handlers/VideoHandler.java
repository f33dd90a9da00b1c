// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's VideoHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class VideoHandler {

    public String autoComplete(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public String getHighlightedVideos(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public String getMoreLikeThis(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public String getMostPlayedVideos(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getMostSearchedVideos(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getMostValuedVideos(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getRecommendedVideos(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public Cancelable getRmtvToken(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public Cancelable getVideoToken(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getVideoToken(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getVideosById(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String getVideosBySeasonCompetitionAndMatch(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getVideosBySeasonCompetitionAndMatch(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public Cancelable getVirtualTicketsBySearchMetadata(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getVirtualTicketsBySearchMetadata(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String searchVideoPackByMetadata(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String searchVideosByCriteria(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

}
