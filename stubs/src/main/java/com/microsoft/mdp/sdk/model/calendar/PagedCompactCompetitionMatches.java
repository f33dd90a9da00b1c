// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.calendar;

public class PagedCompactCompetitionMatches implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch> items;
    private Integer totalCount;

    public java.util.List<com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch> getItems() {
        return items;
    }

    public void setItems(java.util.List<com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch> items) {
        this.items = items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
