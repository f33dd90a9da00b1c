// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.advertisement;

public class Advertisement implements java.io.Serializable {
    private String idAdvertisement;
    private java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage> languages;

    public String getIdAdvertisement() {
        return idAdvertisement;
    }

    public void setIdAdvertisement(String idAdvertisement) {
        this.idAdvertisement = idAdvertisement;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage> languages) {
        this.languages = languages;
    }

}
