// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.favorite;

public class FavoriteContent implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> assets;
    private java.util.Date creationDate;
    private String idContent;
    private String idSubscription;
    private String title;
    private Integer type;
    private String description;

    public java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> getAssets() {
        return assets;
    }

    public void setAssets(java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> assets) {
        this.assets = assets;
    }

    public java.util.Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getIdContent() {
        return idContent;
    }

    public void setIdContent(String idContent) {
        this.idContent = idContent;
    }

    public String getIdSubscription() {
        return idSubscription;
    }

    public void setIdSubscription(String idSubscription) {
        this.idSubscription = idSubscription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
