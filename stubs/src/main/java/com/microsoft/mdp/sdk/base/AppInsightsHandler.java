// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

import java.util.UUID;

/** Telemetry of the platform. There is no telemetry service here: nothing is sent and no client exists. */
public final class AppInsightsHandler {
    private static int eventSequence;

    private AppInsightsHandler() {
    }

    public static com.microsoft.applicationinsights.library.TelemetryClient getClient() {
        return null;
    }

    public static synchronized String getEventSequence() {
        return String.valueOf(++eventSequence);
    }

    public static synchronized void resetEventSequence() {
        eventSequence = 0;
    }

    public static String getSessionID() {
        return MDPCookieFactory.getSessionID();
    }

    public static String getUserID() {
        return MDPCookieFactory.getUserId();
    }

    public static void renewSession() {
        MDPCookieFactory.renewSession();
    }

    public static void sendPendingData(Object... args) {
    }

    public static void trackBusinessEvent(Object... args) {
    }

    public static void trackTechnicalEvent(Object... args) {
    }

    public static void trackTechnicalErrorEvent(Object... args) {
    }

    public static void trackTechnicalInfoEvent(Object... args) {
    }
}
