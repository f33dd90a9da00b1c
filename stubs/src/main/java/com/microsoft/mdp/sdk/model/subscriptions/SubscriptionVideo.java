// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

public class SubscriptionVideo implements java.io.Serializable {
    private String camera;
    private String id;
    private java.util.List<String> mainActors;
    private String title;
    private String urlHLS;
    private java.util.List<String> videoTypes;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.List<String> getMainActors() {
        return mainActors;
    }

    public void setMainActors(java.util.List<String> mainActors) {
        this.mainActors = mainActors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlHLS() {
        return urlHLS;
    }

    public void setUrlHLS(String urlHLS) {
        this.urlHLS = urlHLS;
    }

    public java.util.List<String> getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(java.util.List<String> videoTypes) {
        this.videoTypes = videoTypes;
    }

}
