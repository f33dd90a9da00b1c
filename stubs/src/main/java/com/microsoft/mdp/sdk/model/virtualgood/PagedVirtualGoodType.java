// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.virtualgood;

public class PagedVirtualGoodType implements java.io.Serializable {
    private Integer currentPage;
    private Integer pageCount;
    private java.util.List<com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType> results;
    private boolean hasMoreResults;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType> results) {
        this.results = results;
    }

    public boolean isHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

}
