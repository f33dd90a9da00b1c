// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.languages;

public class Language implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> descriptions;
    private String languageCode;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> descriptions) {
        this.descriptions = descriptions;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

}
