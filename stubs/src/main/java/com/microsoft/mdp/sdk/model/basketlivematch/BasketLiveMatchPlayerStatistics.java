// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.basketlivematch;

public class BasketLiveMatchPlayerStatistics implements java.io.Serializable {
    private Integer assists;
    private Integer blocks;
    private Integer defensiveRebouns;
    private Integer evaluation;
    private Integer freeShots;
    private Integer freeShotsScored;
    private String idPlayer;
    private Integer offensiveRebounds;
    private Integer personalFouls;
    private String pictureUrl;
    private String playerName;
    private Integer points;
    private Integer receivedBlocks;
    private Integer recivedFouls;
    private Integer secondsPlayed;
    private Integer steals;
    private Integer threePointShots;
    private Integer threePointShotsScored;
    private Integer turnovers;
    private Integer twoPointShots;
    private Integer twoPointShotsScored;

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public Integer getDefensiveRebouns() {
        return defensiveRebouns;
    }

    public void setDefensiveRebouns(Integer defensiveRebouns) {
        this.defensiveRebouns = defensiveRebouns;
    }

    public Integer getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Integer evaluation) {
        this.evaluation = evaluation;
    }

    public Integer getFreeShots() {
        return freeShots;
    }

    public void setFreeShots(Integer freeShots) {
        this.freeShots = freeShots;
    }

    public Integer getFreeShotsScored() {
        return freeShotsScored;
    }

    public void setFreeShotsScored(Integer freeShotsScored) {
        this.freeShotsScored = freeShotsScored;
    }

    public String getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(String idPlayer) {
        this.idPlayer = idPlayer;
    }

    public Integer getOffensiveRebounds() {
        return offensiveRebounds;
    }

    public void setOffensiveRebounds(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    public Integer getPersonalFouls() {
        return personalFouls;
    }

    public void setPersonalFouls(Integer personalFouls) {
        this.personalFouls = personalFouls;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getReceivedBlocks() {
        return receivedBlocks;
    }

    public void setReceivedBlocks(Integer receivedBlocks) {
        this.receivedBlocks = receivedBlocks;
    }

    public Integer getRecivedFouls() {
        return recivedFouls;
    }

    public void setRecivedFouls(Integer recivedFouls) {
        this.recivedFouls = recivedFouls;
    }

    public Integer getSecondsPlayed() {
        return secondsPlayed;
    }

    public void setSecondsPlayed(Integer secondsPlayed) {
        this.secondsPlayed = secondsPlayed;
    }

    public Integer getSteals() {
        return steals;
    }

    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    public Integer getThreePointShots() {
        return threePointShots;
    }

    public void setThreePointShots(Integer threePointShots) {
        this.threePointShots = threePointShots;
    }

    public Integer getThreePointShotsScored() {
        return threePointShotsScored;
    }

    public void setThreePointShotsScored(Integer threePointShotsScored) {
        this.threePointShotsScored = threePointShotsScored;
    }

    public Integer getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    public Integer getTwoPointShots() {
        return twoPointShots;
    }

    public void setTwoPointShots(Integer twoPointShots) {
        this.twoPointShots = twoPointShots;
    }

    public Integer getTwoPointShotsScored() {
        return twoPointShotsScored;
    }

    public void setTwoPointShotsScored(Integer twoPointShotsScored) {
        this.twoPointShotsScored = twoPointShotsScored;
    }

}
