// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

/** The values the platform sends, as boxed ints. */
public final class PreferredSport {
    public static final Integer BASKETBALL = 1;
    public static final Integer BOTH = 2;
    public static final Integer FOOTBALL = 3;

    private PreferredSport() {
    }
}
