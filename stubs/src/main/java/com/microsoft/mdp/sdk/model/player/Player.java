// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.player;

public class Player implements java.io.Serializable {
    private String alias;
    private java.util.Date birthDate;
    private java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> content;
    private Integer height;
    private String idPlayer;
    private String idTeam;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject position;
    private Integer sportType;
    private String twitterAccount;
    private Integer weight;
    private Integer followersCount;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> localizedTwitterAccounts;
    private Integer tweetsCount;
    private String twitterBannerUrl;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public java.util.Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(java.util.Date birthDate) {
        this.birthDate = birthDate;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> getContent() {
        return content;
    }

    public void setContent(java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> content) {
        this.content = content;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(String idPlayer) {
        this.idPlayer = idPlayer;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPosition() {
        return position;
    }

    public void setPosition(com.microsoft.mdp.sdk.model.player.KeyValueObject position) {
        this.position = position;
    }

    public Integer getSportType() {
        return sportType;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public String getTwitterAccount() {
        return twitterAccount;
    }

    public void setTwitterAccount(String twitterAccount) {
        this.twitterAccount = twitterAccount;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(Integer followersCount) {
        this.followersCount = followersCount;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getLocalizedTwitterAccounts() {
        return localizedTwitterAccounts;
    }

    public void setLocalizedTwitterAccounts(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> localizedTwitterAccounts) {
        this.localizedTwitterAccounts = localizedTwitterAccounts;
    }

    public Integer getTweetsCount() {
        return tweetsCount;
    }

    public void setTweetsCount(Integer tweetsCount) {
        this.tweetsCount = tweetsCount;
    }

    public String getTwitterBannerUrl() {
        return twitterBannerUrl;
    }

    public void setTwitterBannerUrl(String twitterBannerUrl) {
        this.twitterBannerUrl = twitterBannerUrl;
    }

}
