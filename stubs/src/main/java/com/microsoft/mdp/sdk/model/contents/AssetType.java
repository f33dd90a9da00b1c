// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.contents;

/** The values the platform sends, as boxed ints. */
public final class AssetType {
    public static final Integer CONTENT_TITLE_IMAGE = 1;
    public static final Integer PHOTO = 2;
    public static final Integer VIDEO = 3;

    private AssetType() {
    }
}
