// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class FootballLiveMatchTeamStatistics implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.LiveMatchTeamStat> stats;
    private java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics;

    public java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.LiveMatchTeamStat> getStats() {
        return stats;
    }

    public void setStats(java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.LiveMatchTeamStat> stats) {
        this.stats = stats;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> getStatistics() {
        return statistics;
    }

    public void setStatistics(java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics) {
        this.statistics = statistics;
    }

}
