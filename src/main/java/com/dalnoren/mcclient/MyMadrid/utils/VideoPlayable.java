/*
 * Serializable snapshot of six properties of a video, built from either a regular Video or a
 * SubscriptionVideo so that both can be handled as one type and stored with
 * Bundle.putSerializable.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionVideo;
import com.microsoft.mdp.sdk.model.videos.Video;

import java.io.Serializable;
import java.util.List;

public class VideoPlayable implements Serializable {

    String id;

    String title;

    List<String> videoTypes;

    String urlHLS;

    String camera;

    List< String> mainActors;

    /**
     * Both constructors read the same six getters; a null argument throws NullPointerException.
     */
    public VideoPlayable(Video video){
        this.id = video.getId();
        this.title = video.getTitle();
        // The lists are the same references the source returns, so they must be serializable for
        // this object to serialize.
        this.videoTypes = video.getVideoTypes();
        this.urlHLS = video.getUrlHLS();
        this.camera = video.getCamera();
        this.mainActors = video.getMainActors();
    }

    public VideoPlayable(SubscriptionVideo video){
        this.id = video.getId();
        this.title = video.getTitle();
        this.videoTypes = video.getVideoTypes();
        this.urlHLS = video.getUrlHLS();
        this.camera = video.getCamera();
        this.mainActors = video.getMainActors();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getVideoTypes() {
        return videoTypes;
    }

    public String getUrlHLS() {
        return urlHLS;
    }

    public String getCamera() {
        return camera;
    }

    public List<String> getMainActors() {
        return mainActors;
    }
}
