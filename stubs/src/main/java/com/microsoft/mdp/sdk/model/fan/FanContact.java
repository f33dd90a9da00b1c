// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class FanContact implements java.io.Serializable {
    private String alias;
    private String avatarThumbnailName;
    private ContactExtended contactExtended;
    private Integer fanType;
    private Boolean isFriend;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatarThumbnailName() {
        return avatarThumbnailName;
    }

    public void setAvatarThumbnailName(String avatarThumbnailName) {
        this.avatarThumbnailName = avatarThumbnailName;
    }

    public ContactExtended getContactExtended() {
        return contactExtended;
    }

    public void setContactExtended(ContactExtended contactExtended) {
        this.contactExtended = contactExtended;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

}
