// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class LiveFootBallSeasonCompetitionTeamPlayersStat implements java.io.Serializable {
    private String idPlayer;
    private String playerName;
    private java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics;

    public String getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(String idPlayer) {
        this.idPlayer = idPlayer;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> getStatistics() {
        return statistics;
    }

    public void setStatistics(java.util.List<com.microsoft.mdp.sdk.model.footballlivematch.StatisticType> statistics) {
        this.statistics = statistics;
    }

}
