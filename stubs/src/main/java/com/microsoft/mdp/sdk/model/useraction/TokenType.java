// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.useraction;

public enum TokenType {
    achievement, action, checkIn, content, country, externalApp, externalIdentity, favorite, fixed, link, offer, player, storeProduct, subscription, user, virtualGood;

    /** The value the platform sends for this constant. */
    public int intValue() {
        return ordinal();
    }
}
