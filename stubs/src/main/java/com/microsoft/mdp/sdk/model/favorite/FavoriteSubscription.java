// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.favorite;

public class FavoriteSubscription implements java.io.Serializable {
    private java.util.Date creationDate;
    private String idSubscription;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> image;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> title;
    private Integer videosAssociated;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String name;
    private Boolean pack;
    private java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> price;
    private java.util.List<String> relatedChildrenSubscriptions;
    private java.util.List<String> relatedParentsSubscriptions;
    private String thumbnailImage;
    private Integer type;

    public java.util.Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getIdSubscription() {
        return idSubscription;
    }

    public void setIdSubscription(String idSubscription) {
        this.idSubscription = idSubscription;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getImage() {
        return image;
    }

    public void setImage(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> image) {
        this.image = image;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getTitle() {
        return title;
    }

    public void setTitle(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> title) {
        this.title = title;
    }

    public Integer getVideosAssociated() {
        return videosAssociated;
    }

    public void setVideosAssociated(Integer videosAssociated) {
        this.videosAssociated = videosAssociated;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getPack() {
        return pack;
    }

    public void setPack(Boolean pack) {
        this.pack = pack;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> getPrice() {
        return price;
    }

    public void setPrice(java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> price) {
        this.price = price;
    }

    public java.util.List<String> getRelatedChildrenSubscriptions() {
        return relatedChildrenSubscriptions;
    }

    public void setRelatedChildrenSubscriptions(java.util.List<String> relatedChildrenSubscriptions) {
        this.relatedChildrenSubscriptions = relatedChildrenSubscriptions;
    }

    public java.util.List<String> getRelatedParentsSubscriptions() {
        return relatedParentsSubscriptions;
    }

    public void setRelatedParentsSubscriptions(java.util.List<String> relatedParentsSubscriptions) {
        this.relatedParentsSubscriptions = relatedParentsSubscriptions;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
