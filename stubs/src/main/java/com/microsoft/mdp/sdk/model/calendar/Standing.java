// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.calendar;

public class Standing implements java.io.Serializable {
    private Integer against;
    private Integer drawn;
    private Integer forValue;
    private String idTeam;
    private Integer lost;
    private Integer played;
    private Integer points;
    private Integer position;
    private String teamBadgeUrl;
    private String teamName;
    private Integer won;
    private Integer awayAgainst;
    private Integer awayLost;
    private Integer awayPlayed;
    private Integer awayPoints;
    private Integer awayWon;
    private Integer homeAgainst;
    private Integer homeLost;
    private Integer homePlayed;
    private Integer homePoints;
    private Integer homeWon;
    private String competitionName;
    private String groupName;
    private String idGroup;
    private String matchDay;

    public Integer getAgainst() {
        return against;
    }

    public void setAgainst(Integer against) {
        this.against = against;
    }

    public Integer getDrawn() {
        return drawn;
    }

    public void setDrawn(Integer drawn) {
        this.drawn = drawn;
    }

    public Integer getFor() {
        return forValue;
    }

    public void setFor(Integer forValue) {
        this.forValue = forValue;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public Integer getLost() {
        return lost;
    }

    public void setLost(Integer lost) {
        this.lost = lost;
    }

    public Integer getPlayed() {
        return played;
    }

    public void setPlayed(Integer played) {
        this.played = played;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getTeamBadgeUrl() {
        return teamBadgeUrl;
    }

    public void setTeamBadgeUrl(String teamBadgeUrl) {
        this.teamBadgeUrl = teamBadgeUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Integer getWon() {
        return won;
    }

    public void setWon(Integer won) {
        this.won = won;
    }

    public Integer getAwayAgainst() {
        return awayAgainst;
    }

    public void setAwayAgainst(Integer awayAgainst) {
        this.awayAgainst = awayAgainst;
    }

    public Integer getAwayLost() {
        return awayLost;
    }

    public void setAwayLost(Integer awayLost) {
        this.awayLost = awayLost;
    }

    public Integer getAwayPlayed() {
        return awayPlayed;
    }

    public void setAwayPlayed(Integer awayPlayed) {
        this.awayPlayed = awayPlayed;
    }

    public Integer getAwayPoints() {
        return awayPoints;
    }

    public void setAwayPoints(Integer awayPoints) {
        this.awayPoints = awayPoints;
    }

    public Integer getAwayWon() {
        return awayWon;
    }

    public void setAwayWon(Integer awayWon) {
        this.awayWon = awayWon;
    }

    public Integer getHomeAgainst() {
        return homeAgainst;
    }

    public void setHomeAgainst(Integer homeAgainst) {
        this.homeAgainst = homeAgainst;
    }

    public Integer getHomeLost() {
        return homeLost;
    }

    public void setHomeLost(Integer homeLost) {
        this.homeLost = homeLost;
    }

    public Integer getHomePlayed() {
        return homePlayed;
    }

    public void setHomePlayed(Integer homePlayed) {
        this.homePlayed = homePlayed;
    }

    public Integer getHomePoints() {
        return homePoints;
    }

    public void setHomePoints(Integer homePoints) {
        this.homePoints = homePoints;
    }

    public Integer getHomeWon() {
        return homeWon;
    }

    public void setHomeWon(Integer homeWon) {
        this.homeWon = homeWon;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }

    public String getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

}
