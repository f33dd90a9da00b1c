// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videos;

public class VideoPackSearch implements java.io.Serializable {
    private Integer competitionType;
    private Boolean isExactVideoMetadata;
    private String language;
    private java.util.List<String> mainActors;
    private java.util.List<String> matchEventTypes;
    private String season;
    private Integer skip;
    private Integer top;
    private java.util.List<String> videoTypes;

    public Integer getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(Integer competitionType) {
        this.competitionType = competitionType;
    }

    public Boolean getIsExactVideoMetadata() {
        return isExactVideoMetadata;
    }

    public void setIsExactVideoMetadata(Boolean isExactVideoMetadata) {
        this.isExactVideoMetadata = isExactVideoMetadata;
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

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public Integer getSkip() {
        return skip;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public java.util.List<String> getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(java.util.List<String> videoTypes) {
        this.videoTypes = videoTypes;
    }

}
