// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.subscriptions;

public class SubscriptionConfigurationType implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name;
    private String idType;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getName() {
        return name;
    }

    public void setName(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name) {
        this.name = name;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

}
