// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class PublicGamificationStatus implements java.io.Serializable {
    private Integer achievements;
    private Integer checkIns;
    private Integer friends;
    private Integer gamingScore;
    private Integer virtualGoods;

    public Integer getAchievements() {
        return achievements;
    }

    public void setAchievements(Integer achievements) {
        this.achievements = achievements;
    }

    public Integer getCheckIns() {
        return checkIns;
    }

    public void setCheckIns(Integer checkIns) {
        this.checkIns = checkIns;
    }

    public Integer getFriends() {
        return friends;
    }

    public void setFriends(Integer friends) {
        this.friends = friends;
    }

    public Integer getGamingScore() {
        return gamingScore;
    }

    public void setGamingScore(Integer gamingScore) {
        this.gamingScore = gamingScore;
    }

    public Integer getVirtualGoods() {
        return virtualGoods;
    }

    public void setVirtualGoods(Integer virtualGoods) {
        this.virtualGoods = virtualGoods;
    }

}
