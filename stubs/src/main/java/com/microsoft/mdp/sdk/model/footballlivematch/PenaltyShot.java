// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

/** One shot of a penalty shoot-out. */
public class PenaltyShot implements java.io.Serializable {
    private Integer eventNumber;
    private String idPlayer;
    private String playerName;
    private String pictureUrl;
    private Integer shirtNumber;
    private PenaltyShotOutCome outcome;

    public Integer getEventNumber() {
        return eventNumber;
    }

    public void setEventNumber(Integer eventNumber) {
        this.eventNumber = eventNumber;
    }

    public String getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(String idPlayer) {
        this.idPlayer = idPlayer;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Integer getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public PenaltyShotOutCome getOutcome() {
        return outcome;
    }

    public void setOutcome(PenaltyShotOutCome outcome) {
        this.outcome = outcome;
    }

}
