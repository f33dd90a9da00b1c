// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class FanVirtualGood implements java.io.Serializable {
    private java.util.Date adquisitionDate;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String pictureUrl;
    private String thumbnailUrl;
    private String idVirtualGood;

    public java.util.Date getAdquisitionDate() {
        return adquisitionDate;
    }

    public void setAdquisitionDate(java.util.Date adquisitionDate) {
        this.adquisitionDate = adquisitionDate;
    }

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

}
