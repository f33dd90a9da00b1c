// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.favorite;

public class FavoriteMatch implements java.io.Serializable {
    private String awayTeamBadgeUrl;
    private Integer awayTeamGoals;
    private String awayTeamName;
    private java.util.Date creationDate;
    private java.util.Date date;
    private String homeTeamBadgeUrl;
    private Integer homeTeamGoals;
    private String homeTeamName;
    private String idCompetition;
    private String idMatch;
    private String idSeason;
    private Boolean showBuyTickets;
    private Integer sport;
    private String awayTeamBadgeThumbnailUrl;
    private Integer awayTeamPenaltyGoals;
    private String competitionName;
    private String group;
    private String homeTeamBadgeThumbnailUrl;
    private String idAwayTeam;
    private String idHomeTeam;
    private Integer matchDay;
    private com.microsoft.mdp.sdk.model.calendar.Stage stage;
    private Integer homeTeamPenaltyGoals;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;

    public String getAwayTeamBadgeUrl() {
        return awayTeamBadgeUrl;
    }

    public void setAwayTeamBadgeUrl(String awayTeamBadgeUrl) {
        this.awayTeamBadgeUrl = awayTeamBadgeUrl;
    }

    public Integer getAwayTeamGoals() {
        return awayTeamGoals;
    }

    public void setAwayTeamGoals(Integer awayTeamGoals) {
        this.awayTeamGoals = awayTeamGoals;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public java.util.Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getHomeTeamBadgeUrl() {
        return homeTeamBadgeUrl;
    }

    public void setHomeTeamBadgeUrl(String homeTeamBadgeUrl) {
        this.homeTeamBadgeUrl = homeTeamBadgeUrl;
    }

    public Integer getHomeTeamGoals() {
        return homeTeamGoals;
    }

    public void setHomeTeamGoals(Integer homeTeamGoals) {
        this.homeTeamGoals = homeTeamGoals;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getIdCompetition() {
        return idCompetition;
    }

    public void setIdCompetition(String idCompetition) {
        this.idCompetition = idCompetition;
    }

    public String getIdMatch() {
        return idMatch;
    }

    public void setIdMatch(String idMatch) {
        this.idMatch = idMatch;
    }

    public String getIdSeason() {
        return idSeason;
    }

    public void setIdSeason(String idSeason) {
        this.idSeason = idSeason;
    }

    public Boolean getShowBuyTickets() {
        return showBuyTickets;
    }

    public void setShowBuyTickets(Boolean showBuyTickets) {
        this.showBuyTickets = showBuyTickets;
    }

    public Integer getSport() {
        return sport;
    }

    public void setSport(Integer sport) {
        this.sport = sport;
    }

    public String getAwayTeamBadgeThumbnailUrl() {
        return awayTeamBadgeThumbnailUrl;
    }

    public void setAwayTeamBadgeThumbnailUrl(String awayTeamBadgeThumbnailUrl) {
        this.awayTeamBadgeThumbnailUrl = awayTeamBadgeThumbnailUrl;
    }

    public Integer getAwayTeamPenaltyGoals() {
        return awayTeamPenaltyGoals;
    }

    public void setAwayTeamPenaltyGoals(Integer awayTeamPenaltyGoals) {
        this.awayTeamPenaltyGoals = awayTeamPenaltyGoals;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getHomeTeamBadgeThumbnailUrl() {
        return homeTeamBadgeThumbnailUrl;
    }

    public void setHomeTeamBadgeThumbnailUrl(String homeTeamBadgeThumbnailUrl) {
        this.homeTeamBadgeThumbnailUrl = homeTeamBadgeThumbnailUrl;
    }

    public String getIdAwayTeam() {
        return idAwayTeam;
    }

    public void setIdAwayTeam(String idAwayTeam) {
        this.idAwayTeam = idAwayTeam;
    }

    public String getIdHomeTeam() {
        return idHomeTeam;
    }

    public void setIdHomeTeam(String idHomeTeam) {
        this.idHomeTeam = idHomeTeam;
    }

    public Integer getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(Integer matchDay) {
        this.matchDay = matchDay;
    }

    public com.microsoft.mdp.sdk.model.calendar.Stage getStage() {
        return stage;
    }

    public void setStage(com.microsoft.mdp.sdk.model.calendar.Stage stage) {
        this.stage = stage;
    }

    public Integer getHomeTeamPenaltyGoals() {
        return homeTeamPenaltyGoals;
    }

    public void setHomeTeamPenaltyGoals(Integer homeTeamPenaltyGoals) {
        this.homeTeamPenaltyGoals = homeTeamPenaltyGoals;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
    }

}
