// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.friends;

public class Friend implements java.io.Serializable {
    private String alias;
    private String avatarThumbnailUrl;
    private String avatarUrl;
    private Integer fanType;
    private java.util.Date friendShipDate;
    private Integer gamingScore;
    private String idUser;
    private String idUserFriend;
    private String messagesThreadId;
    private String name;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

    public java.util.Date getFriendShipDate() {
        return friendShipDate;
    }

    public void setFriendShipDate(java.util.Date friendShipDate) {
        this.friendShipDate = friendShipDate;
    }

    public Integer getGamingScore() {
        return gamingScore;
    }

    public void setGamingScore(Integer gamingScore) {
        this.gamingScore = gamingScore;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getIdUserFriend() {
        return idUserFriend;
    }

    public void setIdUserFriend(String idUserFriend) {
        this.idUserFriend = idUserFriend;
    }

    public String getMessagesThreadId() {
        return messagesThreadId;
    }

    public void setMessagesThreadId(String messagesThreadId) {
        this.messagesThreadId = messagesThreadId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
