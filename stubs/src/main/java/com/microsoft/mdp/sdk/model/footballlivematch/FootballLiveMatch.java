// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class FootballLiveMatch implements java.io.Serializable {
    private com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData awayTeam;
    private com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData homeTeam;
    private com.microsoft.mdp.sdk.model.player.KeyValueObject period;

    public com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData awayTeam) {
        this.awayTeam = awayTeam;
    }

    public com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData homeTeam) {
        this.homeTeam = homeTeam;
    }

    public com.microsoft.mdp.sdk.model.player.KeyValueObject getPeriod() {
        return period;
    }

    public void setPeriod(com.microsoft.mdp.sdk.model.player.KeyValueObject period) {
        this.period = period;
    }

}
