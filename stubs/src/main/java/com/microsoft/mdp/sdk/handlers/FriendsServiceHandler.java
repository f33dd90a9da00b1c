// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's FriendsServiceHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class FriendsServiceHandler {

    public Cancelable deleteFriendship(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getFriends(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getFriendsTimeline(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public Cancelable getInvitations(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public Cancelable getUserFriendsIdentifiers(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public Cancelable postFriend(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable postGift(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable searchFriends(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

}
