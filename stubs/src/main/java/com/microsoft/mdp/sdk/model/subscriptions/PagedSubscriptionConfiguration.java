// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

public class PagedSubscriptionConfiguration implements java.io.Serializable {
    private Integer currentPage;
    private Boolean hasMoreResults;
    private java.util.List<com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo> results;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Boolean getHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo> results) {
        this.results = results;
    }

}
