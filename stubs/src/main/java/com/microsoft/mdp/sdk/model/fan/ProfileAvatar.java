// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class ProfileAvatar implements java.io.Serializable {
    private java.util.List<ProfileAvatarItem> physicalProperties;
    private String pictureUrl;

    public java.util.List<ProfileAvatarItem> getPhysicalProperties() {
        return physicalProperties;
    }

    public void setPhysicalProperties(java.util.List<ProfileAvatarItem> physicalProperties) {
        this.physicalProperties = physicalProperties;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
