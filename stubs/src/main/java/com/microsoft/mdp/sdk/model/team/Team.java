// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.team;

public class Team implements java.io.Serializable {
    private String idTeam;
    private String name;
    private String teamBadgeName;
    private String teamBadgeThumbnailName;

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamBadgeName() {
        return teamBadgeName;
    }

    public void setTeamBadgeName(String teamBadgeName) {
        this.teamBadgeName = teamBadgeName;
    }

    public String getTeamBadgeThumbnailName() {
        return teamBadgeThumbnailName;
    }

    public void setTeamBadgeThumbnailName(String teamBadgeThumbnailName) {
        this.teamBadgeThumbnailName = teamBadgeThumbnailName;
    }

}
