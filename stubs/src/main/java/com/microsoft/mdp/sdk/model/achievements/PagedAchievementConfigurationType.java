// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.achievements;

public class PagedAchievementConfigurationType implements java.io.Serializable {
    private Boolean hasMoreResults;
    private java.util.List<com.microsoft.mdp.sdk.model.achievements.AchievementConfigurationType> results;

    public Boolean getHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.achievements.AchievementConfigurationType> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.achievements.AchievementConfigurationType> results) {
        this.results = results;
    }

}
