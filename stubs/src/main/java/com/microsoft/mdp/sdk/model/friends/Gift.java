// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.friends;

public class Gift implements java.io.Serializable {
    private String idReceiverUser;
    private String idVirtualGood;
    private Integer type;

    public String getIdReceiverUser() {
        return idReceiverUser;
    }

    public void setIdReceiverUser(String idReceiverUser) {
        this.idReceiverUser = idReceiverUser;
    }

    public String getIdVirtualGood() {
        return idVirtualGood;
    }

    public void setIdVirtualGood(String idVirtualGood) {
        this.idVirtualGood = idVirtualGood;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
