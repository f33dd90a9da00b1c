// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class VirtualGood implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String pictureUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> price;
    private String thumbnailUrl;
    private String idVirtualGood;
    private Boolean canBeUsedInAvatar;
    private String idType;
    private String idSubType;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> getPrice() {
        return price;
    }

    public void setPrice(java.util.List<com.microsoft.mdp.sdk.model.subscriptions.ProductPrice> price) {
        this.price = price;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getIdVirtualGood() {
        return idVirtualGood;
    }

    public void setIdVirtualGood(String idVirtualGood) {
        this.idVirtualGood = idVirtualGood;
    }

    public Boolean getCanBeUsedInAvatar() {
        return canBeUsedInAvatar;
    }

    public void setCanBeUsedInAvatar(Boolean canBeUsedInAvatar) {
        this.canBeUsedInAvatar = canBeUsedInAvatar;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdSubType() {
        return idSubType;
    }

    public void setIdSubType(String idSubType) {
        this.idSubType = idSubType;
    }

}
