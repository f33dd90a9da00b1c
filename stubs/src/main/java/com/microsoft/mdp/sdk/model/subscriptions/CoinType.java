// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

public enum CoinType {
    Points;

    /** The value the platform sends for this constant. */
    public int intValue() {
        return ordinal();
    }
}
