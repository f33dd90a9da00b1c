// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.match;

/** The values the platform sends, as boxed ints. */
public final class MatchStatusType {
    public static final Integer DURINGGAME = 1;
    public static final Integer PREGAME = 2;

    private MatchStatusType() {
    }
}
