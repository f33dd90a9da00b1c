// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

public class SubscriptionConfigurationBasicInfo {
    private String description;
    private String idSubscription;
    private String image;
    private Integer price;
    private Boolean purchaseNotNeeded;
    private java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> relatedChildrenSubscriptions;
    private java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> relatedParentsSubscriptions;
    private String title;
    private String videosAssociated;
    private boolean pack;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdSubscription() {
        return idSubscription;
    }

    public void setIdSubscription(String idSubscription) {
        this.idSubscription = idSubscription;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Boolean getPurchaseNotNeeded() {
        return purchaseNotNeeded;
    }

    public void setPurchaseNotNeeded(Boolean purchaseNotNeeded) {
        this.purchaseNotNeeded = purchaseNotNeeded;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> getRelatedChildrenSubscriptions() {
        return relatedChildrenSubscriptions;
    }

    public void setRelatedChildrenSubscriptions(java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> relatedChildrenSubscriptions) {
        this.relatedChildrenSubscriptions = relatedChildrenSubscriptions;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> getRelatedParentsSubscriptions() {
        return relatedParentsSubscriptions;
    }

    public void setRelatedParentsSubscriptions(java.util.List<com.microsoft.mdp.sdk.model.subscriptions.Subscription> relatedParentsSubscriptions) {
        this.relatedParentsSubscriptions = relatedParentsSubscriptions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideosAssociated() {
        return videosAssociated;
    }

    public void setVideosAssociated(String videosAssociated) {
        this.videosAssociated = videosAssociated;
    }

    public boolean isPack() {
        return pack;
    }

    public void setPack(boolean pack) {
        this.pack = pack;
    }

}
