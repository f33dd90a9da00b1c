// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's FootballLiveMatchHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class FootballLiveMatchHandler {

    public String getFootballLiveMatchPlayerStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public String getFootballLiveMatchSeasonCompetitionStatistics(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public String getFootballLiveMatchSeasonCompetitionTeamPlayersStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public String getFootballLiveMatchSeasonCompetitionTeamStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public String getFootballLiveMatchSeasonPlayerStatistics(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getFootballLiveMatchStatistics(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4});
    }

    public String getFootballLiveMatchStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5}).getId();
    }

    public Cancelable getFootballLiveMatchTeamStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public String getFootballLiveMatchTeamStatistics(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

}
