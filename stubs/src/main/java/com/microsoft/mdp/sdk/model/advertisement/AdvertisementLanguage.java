// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.advertisement;

public class AdvertisementLanguage implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdImage> adImages;
    private String adNavigationUrl;
    private String localeCode;

    public java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdImage> getAdImages() {
        return adImages;
    }

    public void setAdImages(java.util.List<com.microsoft.mdp.sdk.model.advertisement.AdImage> adImages) {
        this.adImages = adImages;
    }

    public String getAdNavigationUrl() {
        return adNavigationUrl;
    }

    public void setAdNavigationUrl(String adNavigationUrl) {
        this.adNavigationUrl = adNavigationUrl;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

}
