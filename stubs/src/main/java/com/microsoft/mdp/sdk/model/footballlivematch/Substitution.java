// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class Substitution implements java.io.Serializable {
    private String idPlayerOff;
    private String idPlayerOn;
    private Integer minute;
    private String playerOnName;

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

}
