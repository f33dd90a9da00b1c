// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.contents;

public class PagedCompactContent implements java.io.Serializable {
    private String asset;
    private Integer currentPage;
    private Boolean hasMoreResults;
    private Boolean hashTag;
    private java.util.List<com.microsoft.mdp.sdk.model.contents.CompactContent> results;

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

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

    public Boolean getHashTag() {
        return hashTag;
    }

    public void setHashTag(Boolean hashTag) {
        this.hashTag = hashTag;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.contents.CompactContent> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.contents.CompactContent> results) {
        this.results = results;
    }

}
