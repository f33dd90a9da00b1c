// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's CalendarHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class CalendarHandler {

    public Cancelable getCalendar(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public String getCalendar(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public String getCompetition(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

    public Cancelable getCompetitionCalendar(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7});
    }

    public String getCompetitionCalendarByRound(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public Cancelable getCompetitionsByTeam(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public String getCompetitionsByTeam(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public Cancelable getHeadToHeadMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6});
    }

    public String getHeadToHeadMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public Cancelable getLastPlayedMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6});
    }

    public String getLastPlayedMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public Cancelable getMatch(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4});
    }

    public Cancelable getMatchesByDateRange(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6});
    }

    public String getMatchesByDateRange(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public Cancelable getNextMatch(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public String getNextMatch(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public Cancelable getNextMatchStatus(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public String getNextMatchStatus(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4}).getId();
    }

    public Cancelable getPreviousAndNextMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6});
    }

    public String getPreviousAndNextMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public String getPreviousMatch(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public Cancelable getStages(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public String getStages(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public Cancelable getStanding(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public String getStanding(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6}).getId();
    }

    public String getStanding(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7}).getId();
    }

    public String searchMatches(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5, a6, a7, a8}).getId();
    }

}
