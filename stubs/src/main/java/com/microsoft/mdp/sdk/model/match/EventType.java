// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.match;

/** Type codes of a match event, as Event.getType() gives them. */
public final class EventType {
    public static final int BANNER = 0;
    public static final int CHALLENGE = 1;
    public static final int TEXT = 2;

    private EventType() {
    }
}
