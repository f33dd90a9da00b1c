// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's ContentsHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class ContentsHandler {

    public Cancelable deleteFavoriteContent(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String deleteFavoriteContent(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public Cancelable getAllContentItemsByType(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public Cancelable getAllHighlightContentItemsByType(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public Cancelable getAllHighlightContentItemsByType(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4});
    }

    public Cancelable getContentItem(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getContentItem(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getContentItemFromCache(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getContentItemsByType(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public String getContentItemsByType(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public String getHighlightContentItemsByType(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public Cancelable getPagedFavoriteContent(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getPagedFavoriteContent(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getVideoVmap(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4});
    }

    public Cancelable getVideoVmap(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public Cancelable postFavoriteContent(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String postFavoriteContent(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

}
