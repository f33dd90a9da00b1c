// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.contents;

public class CompactContent implements java.io.Serializable {
    private Asset asset;
    private String description;
    private String idContent;
    private java.util.Date lastUpdateDate;
    private String linkId;
    private java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> links;
    private Integer orderInDay;
    private String orderInHighLight;
    private String title;
    private Integer type;
    private java.util.Date lastUpdate;
    private java.util.Date publishedDate;
    private Integer favorite;
    private String hashTag;
    private String resourceId;
    private Boolean visible;

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdContent() {
        return idContent;
    }

    public void setIdContent(String idContent) {
        this.idContent = idContent;
    }

    public java.util.Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(java.util.Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> getLinks() {
        return links;
    }

    public void setLinks(java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> links) {
        this.links = links;
    }

    public Integer getOrderInDay() {
        return orderInDay;
    }

    public void setOrderInDay(Integer orderInDay) {
        this.orderInDay = orderInDay;
    }

    public String getOrderInHighLight() {
        return orderInHighLight;
    }

    public void setOrderInHighLight(String orderInHighLight) {
        this.orderInHighLight = orderInHighLight;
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

    public java.util.Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(java.util.Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public java.util.Date getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(java.util.Date publishedDate) {
        this.publishedDate = publishedDate;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
