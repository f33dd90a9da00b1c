// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.team;

/** Values of MediaContent.getType(); the card photo is type 0, as the player cards read it. */
public final class MediaContentType {
    public static final int CardPhoto = 0;

    private MediaContentType() {
    }
}
