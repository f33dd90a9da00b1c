// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.match;

public class Event implements java.io.Serializable {
    private Integer awayTeamPoints;
    private String comment;
    private java.util.Date date;
    private com.microsoft.mdp.sdk.model.player.PlayerBasicInfo firstPlayer;
    private Integer homeTeamPoints;
    private String idEvent;
    private Integer minute;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;
    private Integer second;
    private com.microsoft.mdp.sdk.model.player.PlayerBasicInfo secondPlayer;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject textEventType;
    private Integer type;
    private String idAdvertisement;

    public Integer getAwayTeamPoints() {
        return awayTeamPoints;
    }

    public void setAwayTeamPoints(Integer awayTeamPoints) {
        this.awayTeamPoints = awayTeamPoints;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public com.microsoft.mdp.sdk.model.player.PlayerBasicInfo getFirstPlayer() {
        return firstPlayer;
    }

    public void setFirstPlayer(com.microsoft.mdp.sdk.model.player.PlayerBasicInfo firstPlayer) {
        this.firstPlayer = firstPlayer;
    }

    public Integer getHomeTeamPoints() {
        return homeTeamPoints;
    }

    public void setHomeTeamPoints(Integer homeTeamPoints) {
        this.homeTeamPoints = homeTeamPoints;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public com.microsoft.mdp.sdk.model.player.PlayerBasicInfo getSecondPlayer() {
        return secondPlayer;
    }

    public void setSecondPlayer(com.microsoft.mdp.sdk.model.player.PlayerBasicInfo secondPlayer) {
        this.secondPlayer = secondPlayer;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getTextEventType() {
        return textEventType;
    }

    public void setTextEventType(com.microsoft.mdp.sdk.model.player.KeyValueObject textEventType) {
        this.textEventType = textEventType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getIdAdvertisement() {
        return idAdvertisement;
    }

    public void setIdAdvertisement(String idAdvertisement) {
        this.idAdvertisement = idAdvertisement;
    }

}
