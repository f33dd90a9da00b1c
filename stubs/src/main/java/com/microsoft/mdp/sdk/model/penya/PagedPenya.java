// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.penya;

public class PagedPenya implements java.io.Serializable {
    private java.util.ArrayList<String> results;

    public java.util.ArrayList<String> getResults() {
        return results;
    }

    public void setResults(java.util.ArrayList<String> results) {
        this.results = results;
    }

    private boolean hasMoreResults;
    private Integer currentPage;

    public boolean isHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
}
