// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.messages;

public class OpenThread implements java.io.Serializable {
    private String friendAlias;
    private String friendAvatarThumbnailUrl;
    private String friendAvatarUrl;
    private String idThread;
    private String idUser;
    private String idUserFriend;
    private java.util.Date lastMessageDate;
    private String lastMessageText;
    private Integer fanType;

    public String getFriendAlias() {
        return friendAlias;
    }

    public void setFriendAlias(String friendAlias) {
        this.friendAlias = friendAlias;
    }

    public String getFriendAvatarThumbnailUrl() {
        return friendAvatarThumbnailUrl;
    }

    public void setFriendAvatarThumbnailUrl(String friendAvatarThumbnailUrl) {
        this.friendAvatarThumbnailUrl = friendAvatarThumbnailUrl;
    }

    public String getFriendAvatarUrl() {
        return friendAvatarUrl;
    }

    public void setFriendAvatarUrl(String friendAvatarUrl) {
        this.friendAvatarUrl = friendAvatarUrl;
    }

    public String getIdThread() {
        return idThread;
    }

    public void setIdThread(String idThread) {
        this.idThread = idThread;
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

    public java.util.Date getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(java.util.Date lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

}
