// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// One side of a Match as the app reads it (Match.getHomeTeam()/getAwayTeam()); only the members the app calls.
package com.microsoft.mdp.sdk.model.match;

public class MatchTeam implements java.io.Serializable {
    private String idTeam;
    private String teamName;
    private String badgeUrl;
    private String badgeThumbnailUrl;
    private Integer score;

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getBadgeThumbnailUrl() {
        return badgeThumbnailUrl;
    }

    public void setBadgeThumbnailUrl(String badgeThumbnailUrl) {
        this.badgeThumbnailUrl = badgeThumbnailUrl;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
