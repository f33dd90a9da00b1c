// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.friends;

public class FriendTimeline implements java.io.Serializable {
    private Integer fanType;
    private String idUser;
    private String alias;
    private String avatarUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> timeLine;

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(java.util.List<com.microsoft.mdp.sdk.model.useraction.UserActionHistory> timeLine) {
        this.timeLine = timeLine;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
