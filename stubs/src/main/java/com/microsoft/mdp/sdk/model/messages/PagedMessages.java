// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.messages;

public class PagedMessages implements java.io.Serializable {
    private String continuationTokenB64;
    private java.util.List<com.microsoft.mdp.sdk.model.messages.Message> results;
    private boolean hasMoreResults;

    public String getContinuationTokenB64() {
        return continuationTokenB64;
    }

    public void setContinuationTokenB64(String continuationTokenB64) {
        this.continuationTokenB64 = continuationTokenB64;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.messages.Message> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.messages.Message> results) {
        this.results = results;
    }

    public boolean isHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

}
