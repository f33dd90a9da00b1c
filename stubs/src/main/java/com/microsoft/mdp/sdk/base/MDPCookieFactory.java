// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

import java.util.UUID;

/** Session id and user id the platform calls carry. */
public final class MDPCookieFactory {
    private static String sessionID = UUID.randomUUID().toString();
    private static String userId;
    private static boolean inBackground;

    private MDPCookieFactory() {
    }

    public static synchronized String getSessionID() {
        return sessionID;
    }

    public static synchronized void renewSession() {
        sessionID = UUID.randomUUID().toString();
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized void userWentToBackground() {
        inBackground = true;
    }

    public static synchronized void userCameFromBackground() {
        inBackground = false;
    }
}
