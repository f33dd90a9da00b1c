// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.calendar;

public class CompactCompetitionMatch implements java.io.Serializable {
    private String awayTeamBadgeThumbnailUrl;
    private String awayTeamBadgeUrl;
    private Integer awayTeamGoals;
    private String awayTeamName;
    private String competitionName;
    private java.util.Date date;
    private String homeTeamBadgeThumbnailUrl;
    private String homeTeamBadgeUrl;
    private Integer homeTeamGoals;
    private String homeTeamName;
    private String idAwayTeam;
    private String idCompetition;
    private String idHomeTeam;
    private String idMatch;
    private String idSeason;
    private Integer matchDay;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;
    private String seasonName;
    private Integer sport;
    private com.microsoft.mdp.sdk.model.calendar.Stage stage;
    private Integer homeTeamPenaltyGoals;
    private Integer awayTeamPenaltyGoals;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject leg;
    private Boolean showBuyTickets;

    public String getAwayTeamBadgeThumbnailUrl() {
        return awayTeamBadgeThumbnailUrl;
    }

    public void setAwayTeamBadgeThumbnailUrl(String awayTeamBadgeThumbnailUrl) {
        this.awayTeamBadgeThumbnailUrl = awayTeamBadgeThumbnailUrl;
    }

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

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getHomeTeamBadgeThumbnailUrl() {
        return homeTeamBadgeThumbnailUrl;
    }

    public void setHomeTeamBadgeThumbnailUrl(String homeTeamBadgeThumbnailUrl) {
        this.homeTeamBadgeThumbnailUrl = homeTeamBadgeThumbnailUrl;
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

    public String getIdAwayTeam() {
        return idAwayTeam;
    }

    public void setIdAwayTeam(String idAwayTeam) {
        this.idAwayTeam = idAwayTeam;
    }

    public String getIdCompetition() {
        return idCompetition;
    }

    public void setIdCompetition(String idCompetition) {
        this.idCompetition = idCompetition;
    }

    public String getIdHomeTeam() {
        return idHomeTeam;
    }

    public void setIdHomeTeam(String idHomeTeam) {
        this.idHomeTeam = idHomeTeam;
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

    public Integer getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(Integer matchDay) {
        this.matchDay = matchDay;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public Integer getSport() {
        return sport;
    }

    public void setSport(Integer sport) {
        this.sport = sport;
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

    public Integer getAwayTeamPenaltyGoals() {
        return awayTeamPenaltyGoals;
    }

    public void setAwayTeamPenaltyGoals(Integer awayTeamPenaltyGoals) {
        this.awayTeamPenaltyGoals = awayTeamPenaltyGoals;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getLeg() {
        return leg;
    }

    public void setLeg(com.microsoft.mdp.sdk.model.player.KeyValueObject leg) {
        this.leg = leg;
    }

    public Boolean getShowBuyTickets() {
        return showBuyTickets;
    }

    public void setShowBuyTickets(Boolean showBuyTickets) {
        this.showBuyTickets = showBuyTickets;
    }

}
