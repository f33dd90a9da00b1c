// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videos;

public class Video implements java.io.Serializable {
    private String camera;
    private Integer competitionType;
    private String description;
    private Boolean encrypted;
    private String id;
    private String language;
    private java.util.List<String> mainActors;
    private java.util.List<String> matchEventTypes;
    private java.util.List<com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel> publicationChannels;
    private java.util.Date recordingDate;
    private String season;
    private Integer stars;
    private String thumbnailUrl;
    private String title;
    private String urlHLS;
    private String urlSmoothStreaming;
    private java.util.List<String> videoTypes;
    private String subscriptionId;
    private String matchMinute;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public Integer getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(Integer competitionType) {
        this.competitionType = competitionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(Boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public java.util.List<String> getMainActors() {
        return mainActors;
    }

    public void setMainActors(java.util.List<String> mainActors) {
        this.mainActors = mainActors;
    }

    public java.util.List<String> getMatchEventTypes() {
        return matchEventTypes;
    }

    public void setMatchEventTypes(java.util.List<String> matchEventTypes) {
        this.matchEventTypes = matchEventTypes;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel> getPublicationChannels() {
        return publicationChannels;
    }

    public void setPublicationChannels(java.util.List<com.microsoft.mdp.sdk.model.videos.VideoPublicationChannel> publicationChannels) {
        this.publicationChannels = publicationChannels;
    }

    public java.util.Date getRecordingDate() {
        return recordingDate;
    }

    public void setRecordingDate(java.util.Date recordingDate) {
        this.recordingDate = recordingDate;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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

    public String getUrlSmoothStreaming() {
        return urlSmoothStreaming;
    }

    public void setUrlSmoothStreaming(String urlSmoothStreaming) {
        this.urlSmoothStreaming = urlSmoothStreaming;
    }

    public java.util.List<String> getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(java.util.List<String> videoTypes) {
        this.videoTypes = videoTypes;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getMatchMinute() {
        return matchMinute;
    }

    public void setMatchMinute(String matchMinute) {
        this.matchMinute = matchMinute;
    }

}
