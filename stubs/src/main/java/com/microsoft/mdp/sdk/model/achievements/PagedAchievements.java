// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.achievements;

public class PagedAchievements implements java.io.Serializable {
    private String continuationTokenB64;
    private Boolean hasMoreResults;
    private java.util.List<com.microsoft.mdp.sdk.model.achievements.Achievement> results;

    public String getContinuationTokenB64() {
        return continuationTokenB64;
    }

    public void setContinuationTokenB64(String continuationTokenB64) {
        this.continuationTokenB64 = continuationTokenB64;
    }

    public Boolean getHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.achievements.Achievement> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.achievements.Achievement> results) {
        this.results = results;
    }

}
