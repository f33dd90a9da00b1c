// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class PointsTransaction implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> actionDescription;
    private java.util.Date date;
    private Integer numPoints;
    private String idAction;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> actionDescription) {
        this.actionDescription = actionDescription;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public Integer getNumPoints() {
        return numPoints;
    }

    public void setNumPoints(Integer numPoints) {
        this.numPoints = numPoints;
    }

    public String getIdAction() {
        return idAction;
    }

    public void setIdAction(String idAction) {
        this.idAction = idAction;
    }

}
