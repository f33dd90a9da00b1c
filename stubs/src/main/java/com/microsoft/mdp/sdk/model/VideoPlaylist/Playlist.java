// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.VideoPlaylist;

public class Playlist implements java.io.Serializable {
    private java.util.Date creationDate;
    private String id;
    private String name;
    private java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideo> videos;
    private Integer videosCount;

    public java.util.Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideo> getVideos() {
        return videos;
    }

    public void setVideos(java.util.List<com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideo> videos) {
        this.videos = videos;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(Integer videosCount) {
        this.videosCount = videosCount;
    }

}
