// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.calendar;

public class CompetitionMatch implements java.io.Serializable {
    private String awayTeamBadgeUrl;
    private Integer awayTeamGoals;
    private String awayTeamName;
    private Integer awayTeamPenaltyGoals;
    private Boolean canBuyTickets;
    private String competitionName;
    private String competitionPictureUrl;
    private java.util.Date date;
    private String homeTeamBadgeThumbnailUrl;
    private String homeTeamBadgeUrl;
    private Integer homeTeamGoals;
    private String homeTeamName;
    private Integer homeTeamPenaltyGoals;
    private String idAwayTeam;
    private String idCompetition;
    private String idHomeTeam;
    private String idMatch;
    private String idSeason;
    private Boolean isHomeMatch;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject leg;
    private Integer matchDay;
    private com.microsoft.mdp.sdk.model.advertisement.Advertisement partner;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;
    private Boolean showBuyTickets;
    private Integer sport;
    private String stadium;
    private com.microsoft.mdp.sdk.model.calendar.Stage stage;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> ticketUrls;
    private String awayTeamBadgeThumbnailUrl;
    private String seasonName;
    private String match;
    private Boolean matchTimeToBeDefined;
    private String group;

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

    public Integer getAwayTeamPenaltyGoals() {
        return awayTeamPenaltyGoals;
    }

    public void setAwayTeamPenaltyGoals(Integer awayTeamPenaltyGoals) {
        this.awayTeamPenaltyGoals = awayTeamPenaltyGoals;
    }

    public Boolean getCanBuyTickets() {
        return canBuyTickets;
    }

    public void setCanBuyTickets(Boolean canBuyTickets) {
        this.canBuyTickets = canBuyTickets;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitionPictureUrl() {
        return competitionPictureUrl;
    }

    public void setCompetitionPictureUrl(String competitionPictureUrl) {
        this.competitionPictureUrl = competitionPictureUrl;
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

    public Integer getHomeTeamPenaltyGoals() {
        return homeTeamPenaltyGoals;
    }

    public void setHomeTeamPenaltyGoals(Integer homeTeamPenaltyGoals) {
        this.homeTeamPenaltyGoals = homeTeamPenaltyGoals;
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

    public Boolean getIsHomeMatch() {
        return isHomeMatch;
    }

    public void setIsHomeMatch(Boolean isHomeMatch) {
        this.isHomeMatch = isHomeMatch;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getLeg() {
        return leg;
    }

    public void setLeg(com.microsoft.mdp.sdk.model.player.KeyValueObject leg) {
        this.leg = leg;
    }

    public Integer getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(Integer matchDay) {
        this.matchDay = matchDay;
    }

    public com.microsoft.mdp.sdk.model.advertisement.Advertisement getPartner() {
        return partner;
    }

    public void setPartner(com.microsoft.mdp.sdk.model.advertisement.Advertisement partner) {
        this.partner = partner;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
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

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public com.microsoft.mdp.sdk.model.calendar.Stage getStage() {
        return stage;
    }

    public void setStage(com.microsoft.mdp.sdk.model.calendar.Stage stage) {
        this.stage = stage;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getTicketUrls() {
        return ticketUrls;
    }

    public void setTicketUrls(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> ticketUrls) {
        this.ticketUrls = ticketUrls;
    }

    public String getAwayTeamBadgeThumbnailUrl() {
        return awayTeamBadgeThumbnailUrl;
    }

    public void setAwayTeamBadgeThumbnailUrl(String awayTeamBadgeThumbnailUrl) {
        this.awayTeamBadgeThumbnailUrl = awayTeamBadgeThumbnailUrl;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public Boolean getMatchTimeToBeDefined() {
        return matchTimeToBeDefined;
    }

    public void setMatchTimeToBeDefined(Boolean matchTimeToBeDefined) {
        this.matchTimeToBeDefined = matchTimeToBeDefined;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

}
