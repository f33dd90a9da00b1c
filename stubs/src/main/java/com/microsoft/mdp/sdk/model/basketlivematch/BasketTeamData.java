// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.basketlivematch;

public class BasketTeamData implements java.io.Serializable {
    private Integer points;
    private String idTeam;
    private java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketLineUpPlayer> lineUp;
    private String teamName;
    private String shortTeamName;

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketLineUpPlayer> getLineUp() {
        return lineUp;
    }

    public void setLineUp(java.util.List<com.microsoft.mdp.sdk.model.basketlivematch.BasketLineUpPlayer> lineUp) {
        this.lineUp = lineUp;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getShortTeamName() {
        return shortTeamName;
    }

    public void setShortTeamName(String shortTeamName) {
        this.shortTeamName = shortTeamName;
    }

}
