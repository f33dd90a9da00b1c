// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

public enum Environment {
    DEVELOPMENT("dev"), PRE_PRODUCTION("pre"), PRODUCTION("prod");

    private final String value;

    Environment(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The environment named by value, or null for an unknown name. */
    public static Environment forValue(String value) {
        for (Environment e : values()) {
            if (e.value.equalsIgnoreCase(value)) {
                return e;
            }
        }
        return null;
    }
}
