// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.tag;

public class TagInfo implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name;
    private String tag;
    private boolean enabled;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getName() {
        return name;
    }

    public void setName(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
