// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

/** The values the platform sends, as boxed ints. */
public final class CoinType {
    public static final Integer Points = 1;

    private CoinType() {
    }
}
