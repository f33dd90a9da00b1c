// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's TeamsHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class TeamsHandler {

    public String getTeamPlayers(android.content.Context a0, String a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2}).getId();
    }

    public Cancelable getTeamPlayers(String a0, String a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getTeamTweets(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public Cancelable searchSeasonRivalTeamsByName(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6});
    }

    public String searchSeasonRivalTeamsByName(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

}
