// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videoeventhub;

public class VideoEvent implements java.io.Serializable {

    private String idVideo;
    private String idUser;
    private String ticks;

    /** The play of a video by a user, at the given ticks. */
    public static VideoEvent newInstanceFromVideo(com.microsoft.mdp.sdk.model.videos.Video video, String idUser, String ticks) {
        VideoEvent event = new VideoEvent();
        event.idVideo = video != null ? video.getId() : null;
        event.idUser = idUser;
        event.ticks = ticks;
        return event;
    }
}
