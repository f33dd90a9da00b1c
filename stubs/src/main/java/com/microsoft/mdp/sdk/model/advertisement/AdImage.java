// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.advertisement;

public class AdImage implements java.io.Serializable {
    private String adImageUrl;
    private Integer width;

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
