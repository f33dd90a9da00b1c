// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.apps;

public enum SportType {
    FOOTBALL(1), BASKET(2);

    public final int intValue;

    SportType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public int intValue() {
        return intValue;
    }
}
