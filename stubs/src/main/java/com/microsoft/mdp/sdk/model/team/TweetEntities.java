// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.team;

/** What a tweet carries besides its text. */
public class TweetEntities implements java.io.Serializable {
    private java.util.List<TweetMedia> media;

    public java.util.List<TweetMedia> getMedia() {
        return media;
    }

    public void setMedia(java.util.List<TweetMedia> media) {
        this.media = media;
    }

}
