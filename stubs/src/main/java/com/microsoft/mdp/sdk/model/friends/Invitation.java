// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.friends;

public class Invitation implements java.io.Serializable {
    private com.microsoft.mdp.sdk.model.fan.IndexedFan hostUser;
    private String idInvitation;
    private Integer fanType;

    public com.microsoft.mdp.sdk.model.fan.IndexedFan getHostUser() {
        return hostUser;
    }

    public void setHostUser(com.microsoft.mdp.sdk.model.fan.IndexedFan hostUser) {
        this.hostUser = hostUser;
    }

    public String getIdInvitation() {
        return idInvitation;
    }

    public void setIdInvitation(String idInvitation) {
        this.idInvitation = idInvitation;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

}
