// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.basketlivematch;

public class BasketSeasonPlayerStatistics implements java.io.Serializable {
    private Integer totalAssists;
    private Integer totalDefensiveRebounds;
    private Integer totalOffensiveRebounds;
    private Integer totalPoints;
    private Integer totalSteals;

    public Integer getTotalAssists() {
        return totalAssists;
    }

    public void setTotalAssists(Integer totalAssists) {
        this.totalAssists = totalAssists;
    }

    public Integer getTotalDefensiveRebounds() {
        return totalDefensiveRebounds;
    }

    public void setTotalDefensiveRebounds(Integer totalDefensiveRebounds) {
        this.totalDefensiveRebounds = totalDefensiveRebounds;
    }

    public Integer getTotalOffensiveRebounds() {
        return totalOffensiveRebounds;
    }

    public void setTotalOffensiveRebounds(Integer totalOffensiveRebounds) {
        this.totalOffensiveRebounds = totalOffensiveRebounds;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Integer getTotalSteals() {
        return totalSteals;
    }

    public void setTotalSteals(Integer totalSteals) {
        this.totalSteals = totalSteals;
    }

}
