// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's FanHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class FanHandler {

    public String clearFanCache() {
        return DigitalPlatformCall.unavailable(new Object[]{}).getId();
    }

    public Cancelable getAchievements(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getAchievements(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getApp(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getFan(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public Cancelable getGamificationStatus(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getGamificationStatus(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String getGamificationStatus(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public String getGamingScoreHistory(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getNotificationStatus(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getOfferDetails(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String getOffers(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public Cancelable getPoints(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getPoints(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getProfileAvatar(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public String getProfileAvatar(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1}).getId();
    }

    public Cancelable getUserById(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getUserById(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String getUserFriends(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getUserProfileAvatar(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getUserPublicGamificationStatus(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getVirtualGoods(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getVirtualGoods(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable postApp(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable postApps(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public Cancelable postEmailVerification(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public Cancelable postFanLanguage(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable putApp(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable putAvatar(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String putAvatar(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String putFan(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public String putFan(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable registerExternalProviderId(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable searchUser(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable updateFanCache(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

}
