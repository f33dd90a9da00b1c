// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videos;

public class PagedVideos implements java.io.Serializable {
    private java.util.ArrayList<com.microsoft.mdp.sdk.model.videos.Video> items;
    private Integer totalCount;

    public java.util.ArrayList<com.microsoft.mdp.sdk.model.videos.Video> getItems() {
        return items;
    }

    public void setItems(java.util.ArrayList<com.microsoft.mdp.sdk.model.videos.Video> items) {
        this.items = items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
