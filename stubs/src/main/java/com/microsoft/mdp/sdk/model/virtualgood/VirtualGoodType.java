// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.virtualgood;

public class VirtualGoodType implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String idType;
    private String parentIdType;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getParentIdType() {
        return parentIdType;
    }

    public void setParentIdType(String parentIdType) {
        this.parentIdType = parentIdType;
    }

}
