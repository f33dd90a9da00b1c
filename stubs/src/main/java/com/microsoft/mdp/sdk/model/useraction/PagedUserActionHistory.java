// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.useraction;

public class PagedUserActionHistory implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> results;

    public java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> getResults() {
        return results;
    }

    public void setResults(java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> results) {
        this.results = results;
    }

}
