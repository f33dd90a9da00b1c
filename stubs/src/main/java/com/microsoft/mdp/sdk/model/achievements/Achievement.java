// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.achievements;

public class Achievement implements java.io.Serializable {
    private java.util.Date achievedDate;
    private String backgroundImageUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private Integer game;
    private String idAchievement;
    private String idType;
    private String imageUrl;
    private Integer level;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> levelName;
    private String type;

    public java.util.Date getAchievedDate() {
        return achievedDate;
    }

    public void setAchievedDate(java.util.Date achievedDate) {
        this.achievedDate = achievedDate;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public Integer getGame() {
        return game;
    }

    public void setGame(Integer game) {
        this.game = game;
    }

    public String getIdAchievement() {
        return idAchievement;
    }

    public void setIdAchievement(String idAchievement) {
        this.idAchievement = idAchievement;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getLevelName() {
        return levelName;
    }

    public void setLevelName(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> levelName) {
        this.levelName = levelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
