// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.basketlivematch;

public class BasketLiveMatch implements java.io.Serializable {
    private com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData awayTeam;
    private java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketBoxScore> boxscorePerQuarter;
    private com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData homeTeam;
    private String idCompetition;
    private String idMatch;
    private String idSeason;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;

    public com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData awayTeam) {
        this.awayTeam = awayTeam;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketBoxScore> getBoxscorePerQuarter() {
        return boxscorePerQuarter;
    }

    public void setBoxscorePerQuarter(java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketBoxScore> boxscorePerQuarter) {
        this.boxscorePerQuarter = boxscorePerQuarter;
    }

    public com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData homeTeam) {
        this.homeTeam = homeTeam;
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

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
    }

}
