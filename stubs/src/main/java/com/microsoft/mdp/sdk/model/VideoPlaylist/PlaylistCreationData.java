// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.VideoPlaylist;

public class PlaylistCreationData implements java.io.Serializable {
    private String name;
    private java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlayListVideoCreationItem> videos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlayListVideoCreationItem> getVideos() {
        return videos;
    }

    public void setVideos(java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlayListVideoCreationItem> videos) {
        this.videos = videos;
    }

}
