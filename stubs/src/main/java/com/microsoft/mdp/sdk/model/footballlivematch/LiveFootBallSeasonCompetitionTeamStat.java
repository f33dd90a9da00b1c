// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class LiveFootBallSeasonCompetitionTeamStat implements java.io.Serializable {
    private String matchDay;
    private java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics;

    public String getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> getStatistics() {
        return statistics;
    }

    public void setStatistics(java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics) {
        this.statistics = statistics;
    }

}
