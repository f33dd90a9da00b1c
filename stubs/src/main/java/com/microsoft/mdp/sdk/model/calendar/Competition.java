// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.calendar;

public class Competition implements java.io.Serializable {
    private String idCompetition;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name;
    private Integer type;

    public String getIdCompetition() {
        return idCompetition;
    }

    public void setIdCompetition(String idCompetition) {
        this.idCompetition = idCompetition;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getName() {
        return name;
    }

    public void setName(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
