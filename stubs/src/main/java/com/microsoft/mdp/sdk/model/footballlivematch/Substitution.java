// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class Substitution implements java.io.Serializable {
    private String idPlayerOff;
    private String idPlayerOn;
    private Integer minute;
    private String playerOnName;
    private String playerOffName;
    private String pictureUrlOn;
    private String pictureUrlOff;
    private Integer shirtNumberOn;
    private Integer shirtNumberOff;

    public String getIdPlayerOff() {
        return idPlayerOff;
    }

    public void setIdPlayerOff(String idPlayerOff) {
        this.idPlayerOff = idPlayerOff;
    }

    public String getIdPlayerOn() {
        return idPlayerOn;
    }

    public void setIdPlayerOn(String idPlayerOn) {
        this.idPlayerOn = idPlayerOn;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public String getPlayerOnName() {
        return playerOnName;
    }

    public void setPlayerOnName(String playerOnName) {
        this.playerOnName = playerOnName;
    }

    public String getPlayerOffName() {
        return playerOffName;
    }

    public void setPlayerOffName(String playerOffName) {
        this.playerOffName = playerOffName;
    }

    public String getPictureUrlOn() {
        return pictureUrlOn;
    }

    public void setPictureUrlOn(String pictureUrlOn) {
        this.pictureUrlOn = pictureUrlOn;
    }

    public String getPictureUrlOff() {
        return pictureUrlOff;
    }

    public void setPictureUrlOff(String pictureUrlOff) {
        this.pictureUrlOff = pictureUrlOff;
    }

    public Integer getShirtNumberOn() {
        return shirtNumberOn;
    }

    public void setShirtNumberOn(Integer shirtNumberOn) {
        this.shirtNumberOn = shirtNumberOn;
    }

    public Integer getShirtNumberOff() {
        return shirtNumberOff;
    }

    public void setShirtNumberOff(Integer shirtNumberOff) {
        this.shirtNumberOff = shirtNumberOff;
    }

}
