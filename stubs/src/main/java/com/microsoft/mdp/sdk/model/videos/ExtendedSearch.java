// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videos;

public class ExtendedSearch implements java.io.Serializable {
    private String competition;
    private String language;
    private java.util.List<String> mainActors;
    private java.util.List<String> matchEventTypes;
    private Boolean searchModeAll;
    private String searchText;
    private String season;
    private Integer skip;
    private Integer top;

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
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

    public Boolean getSearchModeAll() {
        return searchModeAll;
    }

    public void setSearchModeAll(Boolean searchModeAll) {
        this.searchModeAll = searchModeAll;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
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

}
