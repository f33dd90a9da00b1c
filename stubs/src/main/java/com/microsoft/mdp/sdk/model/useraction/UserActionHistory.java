// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.useraction;

public class UserActionHistory implements java.io.Serializable {
    private java.util.Date actionDate;
    private String bodyTemplate;
    private String idUser;
    private String titleTemplate;
    private java.util.List<ActionToken> tokens;
    private Integer fanType;

    public java.util.Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(java.util.Date actionDate) {
        this.actionDate = actionDate;
    }

    public String getBodyTemplate() {
        return bodyTemplate;
    }

    public void setBodyTemplate(String bodyTemplate) {
        this.bodyTemplate = bodyTemplate;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getTitleTemplate() {
        return titleTemplate;
    }

    public void setTitleTemplate(String titleTemplate) {
        this.titleTemplate = titleTemplate;
    }

    public java.util.List<ActionToken> getTokens() {
        return tokens;
    }

    public void setTokens(java.util.List<ActionToken> tokens) {
        this.tokens = tokens;
    }

    public Integer getFanType() {
        return fanType;
    }

    public void setFanType(Integer fanType) {
        this.fanType = fanType;
    }

}
