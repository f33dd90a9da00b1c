// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.basketlivematch;

public class BasketSeasonCompetitionPlayerStatistics implements java.io.Serializable {
    private Integer totalAssits;
    private Integer totalBlocks;
    private Integer totalDefensiveRebounds;
    private Integer totalFreeShots;
    private Integer totalFreeShotsScored;
    private Integer totalOffensiveRebounds;
    private Integer totalPersonalFouls;
    private Integer totalPoints;
    private Integer totalRecivedFouls;
    private Integer totalSteals;
    private Integer totalThreePointShots;
    private Integer totalThreePointShotsScored;
    private Integer totalTurnovers;
    private Integer totalTwoPointShots;
    private Integer totalTwoPointShotsScored;
    private String idPlayer;
    private String playerName;

    public Integer getTotalAssits() {
        return totalAssits;
    }

    public void setTotalAssits(Integer totalAssits) {
        this.totalAssits = totalAssits;
    }

    public Integer getTotalBlocks() {
        return totalBlocks;
    }

    public void setTotalBlocks(Integer totalBlocks) {
        this.totalBlocks = totalBlocks;
    }

    public Integer getTotalDefensiveRebounds() {
        return totalDefensiveRebounds;
    }

    public void setTotalDefensiveRebounds(Integer totalDefensiveRebounds) {
        this.totalDefensiveRebounds = totalDefensiveRebounds;
    }

    public Integer getTotalFreeShots() {
        return totalFreeShots;
    }

    public void setTotalFreeShots(Integer totalFreeShots) {
        this.totalFreeShots = totalFreeShots;
    }

    public Integer getTotalFreeShotsScored() {
        return totalFreeShotsScored;
    }

    public void setTotalFreeShotsScored(Integer totalFreeShotsScored) {
        this.totalFreeShotsScored = totalFreeShotsScored;
    }

    public Integer getTotalOffensiveRebounds() {
        return totalOffensiveRebounds;
    }

    public void setTotalOffensiveRebounds(Integer totalOffensiveRebounds) {
        this.totalOffensiveRebounds = totalOffensiveRebounds;
    }

    public Integer getTotalPersonalFouls() {
        return totalPersonalFouls;
    }

    public void setTotalPersonalFouls(Integer totalPersonalFouls) {
        this.totalPersonalFouls = totalPersonalFouls;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Integer getTotalRecivedFouls() {
        return totalRecivedFouls;
    }

    public void setTotalRecivedFouls(Integer totalRecivedFouls) {
        this.totalRecivedFouls = totalRecivedFouls;
    }

    public Integer getTotalSteals() {
        return totalSteals;
    }

    public void setTotalSteals(Integer totalSteals) {
        this.totalSteals = totalSteals;
    }

    public Integer getTotalThreePointShots() {
        return totalThreePointShots;
    }

    public void setTotalThreePointShots(Integer totalThreePointShots) {
        this.totalThreePointShots = totalThreePointShots;
    }

    public Integer getTotalThreePointShotsScored() {
        return totalThreePointShotsScored;
    }

    public void setTotalThreePointShotsScored(Integer totalThreePointShotsScored) {
        this.totalThreePointShotsScored = totalThreePointShotsScored;
    }

    public Integer getTotalTurnovers() {
        return totalTurnovers;
    }

    public void setTotalTurnovers(Integer totalTurnovers) {
        this.totalTurnovers = totalTurnovers;
    }

    public Integer getTotalTwoPointShots() {
        return totalTwoPointShots;
    }

    public void setTotalTwoPointShots(Integer totalTwoPointShots) {
        this.totalTwoPointShots = totalTwoPointShots;
    }

    public Integer getTotalTwoPointShotsScored() {
        return totalTwoPointShotsScored;
    }

    public void setTotalTwoPointShotsScored(Integer totalTwoPointShotsScored) {
        this.totalTwoPointShotsScored = totalTwoPointShotsScored;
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

}
