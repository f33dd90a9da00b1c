// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.platformnotifications;

public class BodyPlatformNotification implements java.io.Serializable {
    private String imageUrl;
    private com.microsoft.mdp.sdk.model.team.LocaleDescription text;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public com.microsoft.mdp.sdk.model.team.LocaleDescription getText() {
        return text;
    }

    public void setText(com.microsoft.mdp.sdk.model.team.LocaleDescription text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
