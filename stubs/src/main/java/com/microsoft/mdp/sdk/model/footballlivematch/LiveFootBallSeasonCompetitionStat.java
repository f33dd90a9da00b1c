// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class LiveFootBallSeasonCompetitionStat implements java.io.Serializable {
    private String idTeam;
    private java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics;
    private String teamName;

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> getStatistics() {
        return statistics;
    }

    public void setStatistics(java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics) {
        this.statistics = statistics;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

}
