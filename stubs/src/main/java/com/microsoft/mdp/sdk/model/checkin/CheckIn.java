// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.checkin;

public class CheckIn implements java.io.Serializable {
    private java.util.Date checkInDate;
    private String idChekInType;
    private String idUser;
    private com.microsoft.mdp.sdk.model.checkin.Location location;

    public java.util.Date getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(java.util.Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getIdChekInType() {
        return idChekInType;
    }

    public void setIdChekInType(String idChekInType) {
        this.idChekInType = idChekInType;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public com.microsoft.mdp.sdk.model.checkin.Location getLocation() {
        return location;
    }

    public void setLocation(com.microsoft.mdp.sdk.model.checkin.Location location) {
        this.location = location;
    }

}
