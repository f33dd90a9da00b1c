// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.contents;

public class Content implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> assets;
    private String description;
    private String idContent;
    private java.util.Date lastUpdate;
    private java.util.Date lastUpdateDate;
    private String linkId;
    private java.util.Date publishedDate;
    private java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> relatedNews;
    private String title;
    private Integer type;
    private java.util.List<com.microsoft.mdp.sdk.model.contents.ContentParagraph> body;
    private java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> links;
    private String localeId;
    private Integer favorite;

    public java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> getAssets() {
        return assets;
    }

    public void setAssets(java.util.List<com.microsoft.mdp.sdk.model.contents.Asset> assets) {
        this.assets = assets;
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

    public java.util.Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(java.util.Date lastUpdate) {
        this.lastUpdate = lastUpdate;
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

    public java.util.Date getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(java.util.Date publishedDate) {
        this.publishedDate = publishedDate;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> getRelatedNews() {
        return relatedNews;
    }

    public void setRelatedNews(java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> relatedNews) {
        this.relatedNews = relatedNews;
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

    public java.util.List<com.microsoft.mdp.sdk.model.contents.ContentParagraph> getBody() {
        return body;
    }

    public void setBody(java.util.List<com.microsoft.mdp.sdk.model.contents.ContentParagraph> body) {
        this.body = body;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> getLinks() {
        return links;
    }

    public void setLinks(java.util.List<com.microsoft.mdp.sdk.model.contents.ContentLink> links) {
        this.links = links;
    }

    public String getLocaleId() {
        return localeId;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

}
