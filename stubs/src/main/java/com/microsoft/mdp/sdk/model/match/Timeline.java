// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.match;

public class Timeline implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.match.Event> matchEvents;
    private String idCompetition;
    private String idMatch;
    private String idSeason;

    public java.util.List<com.microsoft.mdp.sdk.model.match.Event> getMatchEvents() {
        return matchEvents;
    }

    public void setMatchEvents(java.util.List<com.microsoft.mdp.sdk.model.match.Event> matchEvents) {
        this.matchEvents = matchEvents;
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

}
