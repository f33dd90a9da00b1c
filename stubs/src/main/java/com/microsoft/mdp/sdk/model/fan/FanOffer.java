// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class FanOffer implements java.io.Serializable {
    private Boolean consumed;
    private Boolean enabled;
    private java.util.Date expirationDate;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> imageUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> title;
    private String idOffer;

    public Boolean getConsumed() {
        return consumed;
    }

    public void setConsumed(Boolean consumed) {
        this.consumed = consumed;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public java.util.Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getTitle() {
        return title;
    }

    public void setTitle(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> title) {
        this.title = title;
    }

    public String getIdOffer() {
        return idOffer;
    }

    public void setIdOffer(String idOffer) {
        this.idOffer = idOffer;
    }

    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> body;
    private byte[] imageQrCode;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getBody() {
        return body;
    }

    public void setBody(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> body) {
        this.body = body;
    }

    public byte[] getImageQrCode() {
        return imageQrCode;
    }

    public void setImageQrCode(byte[] imageQrCode) {
        this.imageQrCode = imageQrCode;
    }

}
