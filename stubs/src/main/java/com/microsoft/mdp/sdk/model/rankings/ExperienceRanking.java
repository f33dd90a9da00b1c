// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.rankings;

public class ExperienceRanking implements java.io.Serializable {
    private String alias;
    private String avatarUrl;
    private Integer gamingScore;
    private String idUser;
    private Boolean isCurrentUser;
    private Integer position;
    private Integer fanType;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getGamingScore() {
        return gamingScore;
    }

    public void setGamingScore(Integer gamingScore) {
        this.gamingScore = gamingScore;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public Boolean getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(Boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

}
