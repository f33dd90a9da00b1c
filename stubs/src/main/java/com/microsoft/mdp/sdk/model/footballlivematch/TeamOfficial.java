// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

/** A team's manager, as FootballTeamData.getManager() gives it. */
public class TeamOfficial implements java.io.Serializable {
    private String idTeamOfficial;
    private String name;
    private String pictureUrl;

    public String getIdTeamOfficial() {
        return idTeamOfficial;
    }

    public void setIdTeamOfficial(String idTeamOfficial) {
        this.idTeamOfficial = idTeamOfficial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
